package api

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.location.LocationTracker
import app.security.AppLogManager
import com.cyroro.wdqcz.entity.PermissionConf
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.device.DeviceInfo
import crypto.StringDecoder

/** Starts the third-party SDKs once the user has agreed to the privacy policy, and asks the runtime permissions. */
object PrivacyManager {
    @Volatile
    private var initialized = false

    @Volatile
    var isAnalyticsStarted = false
        private set

    fun isInitialized() = initialized

    /** Starts analytics, AppLog and location (once), then [onDone]. */
    fun initSdk(activity: Activity, onDone: () -> Unit) {
        if (!initialized) {
            AnalyticsTracker.initAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isAnalyticsStarted = true
            AppLogManager.initAppLog()
            LocationTracker.startLocation()
            initialized = true
        }
        onDone()
    }

    /** Asks the permissions that the server's config applies to this channel, then [onDone] whatever the answer. */
    fun ensurePermissions(activity: Activity, onDone: () -> Unit) {
        val conf = GlobalInstance.getCommonConfig()?.permissions?.find {
            it.channel.split(',').contains(DeviceInfo.channel)
        } ?: GlobalInstance.getCommonConfig()?.permissions?.firstOrNull()
        val missing = permissionsOf(conf).filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty() || activity !is ComponentActivity) {
            onDone()
            return
        }
        activity.activityResultRegistry.register(
            PrivacyManager::class.java.name, ActivityResultContracts.RequestMultiplePermissions()
        ) { onDone() }.launch(missing.toTypedArray())
    }

    private fun permissionsOf(conf: PermissionConf?): List<String> {
        if (conf == null) return emptyList()
        val list = ArrayList<String>()
        if (conf.location.apply) list += listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (conf.storage.apply) list += listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (conf.phone.apply) list += Manifest.permission.READ_PHONE_STATE
        return list
    }

    /** The device's advertising id (none without an OAID provider). */
    fun fetchOaid(context: Context, onResult: (String?) -> Unit) {
        onResult(DeviceInfo.getOaid().ifEmpty { null })
    }
}
