/*
 * Decides whether a user is an adult and sends the activity to the matching real-name tips screen.
 * The birth date comes from an ID number or from a status reply. Locally, the ID's birth date is
 * checked against a cutoff 18 years before now, and the result goes into App.isAdult. Remotely, a
 * lazily built use case sends request parameters built from Common.headers, and the reply picks
 * one of three tips fragments. A flag persisted in MMKV stops the finish tips from showing again
 * once it has been set.
 */
package realname

import androidx.lifecycle.lifecycleScope
import app.account.AppRepository
import app.usecase.RealNameUseCase
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.business.realname.RealNameFinishTips
import com.cyroro.wdqcz.business.realname.RealNameMinorTips
import com.cyroro.wdqcz.business.realname.RealNameTips
import crypto.StringDecoder
import java.util.Calendar
import java.util.HashMap

/**
 * RealNameVerifier — centralized real-name logic: age check, status request and tips routing.
 */
object RealNameVerifier {

    /**
     * The repository is read only on the first access to api, so AppRepository's holder must be
     * ready before any call that uses it.
     */
    private val apiLazy = lazy {
        RealNameUseCase(AppRepository.RepositoryHolder.repository)
    }
    val api: RealNameUseCase by apiLazy

    /**
     * Parses a yyyyMMdd birth date and checks if it is at least 18 years ago.
     */
    fun isAdult(birthDate: String): Boolean {
        // Any input that is not exactly 8 characters, or that fails integer parsing (caught
        // below), gives false.
        var adult = false
        if (birthDate.length == 8) {
            try {
                val year = birthDate.substring(0, 4).toInt()
                val month = birthDate.substring(4, 6).toInt()
                val day = birthDate.substring(6).toInt()
                val calendarStart = Calendar.getInstance()
                // Calendar months are zero-based
                calendarStart[year, month - 1] = day
                // The cutoff is the current moment minus 18 years; calendarStart was created
                // first, so on the exact 18th birthday its time is not later and the user counts
                // as adult.
                val calendarEnd = Calendar.getInstance()
                calendarEnd.add(Calendar.YEAR, -18)
                // Calendar is lenient by default, so a month value of 13 rolls into the next year
                // instead of throwing.
                if (!calendarEnd.before(calendarStart)) {
                    adult = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return adult
    }

    /**
     * Calls network API to check minor status, then routes to appropriate UI.
     */
    fun fetchRealNameStatus(activity: NoBindActivity) {
        // The callback runs in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        api(
            HashMap<String, String?>().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // A value is null when the header is absent from Common.headers.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
            },
            activity.lifecycleScope
        ) {
            // Failures go to handleFailure. On success only the first matching branch runs: isShow
            // wins, and a null adultSymbol does not match the second branch.
            it.fold(activity::handleFailure) {
                if (it.isShow) {
                    showMinorTips(activity)
                } else if (it.adultSymbol == false) {
                    //未实名认证
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
                } else if (it.isChannelMatch &&
                    !CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                ) {
                    //已经实名认证
                    activity.navigateFragment(RealNameFinishTips::class.java.name, {
                        RealNameFinishTips()
                    })
                    // The flag is written after navigating, so later calls skip the finish tips.
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                }
            }
        }
    }

    fun showMinorTips(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name, {
            RealNameMinorTips()
        })
    }

    /** Returns true when a real-name tips page was shown. */
    fun checkRealNameAndNavigate(idNumber: String, activity: NoBindActivity): Boolean {
        // For 15-character IDs, characters 6–11 get a decoded prefix; for 18-character IDs,
        // characters 6–13 are used; any other length gives a decoded fallback for isAdult to
        // judge.
        val birthDate = when (idNumber.length) {
            15 -> StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idNumber.substring(6, 12)
            18 -> idNumber.substring(6, 14)
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        App.isAdult = isAdult(birthDate)
        if (!App.isAdult) {
            // During hour 20 a minor sees tips only when checkMinor() is false; at any other hour
            // tips always show.
            if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] == 20) {
                if (!RealNameTips.checkMinor()) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
                    return true
                }
            } else {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                return true
            }
        }
        // Adults, and minors whose hour-20 checkMinor() passes, get false with no navigation.
        return false
    }
}
