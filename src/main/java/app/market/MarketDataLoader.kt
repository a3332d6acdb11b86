/*
 * Keeps one shared video reference and reads four JSON market lists from app assets in a
 * background coroutine. loadAssets opens the assets one after another. It reads each as UTF-8
 * text, maps it to MarketList with GsonHelper and hands the result to the matching load hook
 * before opening the next asset. getVideo and setVideo share the private video field without
 * synchronization, so the last setVideo call wins. Timestamps are passed to
 * Preconditions.checkSingle before and after the reads.
 */
package app.market

import android.content.Context
import app.system.Preconditions
import com.mivono.data_core.helper.GsonHelper
import com.cyroro.wdqcz.entity.MarketList
import com.cyroro.wdqcz.entity.SimpleVideoBean
import crypto.StringDecoder
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MarketDataLoader {

    /**
     * Stays null until setVideo is called, and setVideo(null) clears it again.
     */
    private var video: SimpleVideoBean? = null

    fun getVideo(): SimpleVideoBean? {
        return video
    }

    fun onPrimaryListLoaded(market: MarketList?) {

    }

    fun onFirstListLoaded(market: MarketList?) {

    }

    fun onSecondListLoaded(market: MarketList?) {

    }

    fun onThirdListLoaded(market: MarketList?) {

    }

    // Reads the four bundled market lists on the IO dispatcher and logs how long it took.
    fun loadAssets(context: Context) {
        // GlobalScope ties the coroutine to no lifecycle, so loadAssets returns at once. Calling
        // it twice starts two independent loads.
        GlobalScope.launch(Dispatchers.IO) {
            val launchStart = System.currentTimeMillis()
            Preconditions.checkSingle(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchStart
            )
            // The streams are declared outside try so that finally can close whichever ones were
            // opened. Streams never reached stay null and are skipped by the safe calls.
            var fin0: InputStream? = null
            var fin1: InputStream? = null
            var fin2: InputStream? = null
            var fin3: InputStream? = null
            try {
                // If an IOException occurs here or in a later open, control jumps to catch. The
                // remaining lists are not read and their hooks never run.
                fin0 = context.applicationContext.assets.open(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val primary =
                    String(fin0.readBytes(), Charsets.UTF_8)
                // Only IOException is caught below, so other exceptions from parsing or the hooks
                // escape the coroutine, though finally still runs first.
                val marketList =
                    GsonHelper.toEntity(primary, MarketList::class.java)
                onPrimaryListLoaded(marketList)
                fin1 = context.applicationContext.assets.open(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val first = String(fin1.readBytes(), Charsets.UTF_8)
                val firstList = GsonHelper.toEntity(first, MarketList::class.java)
                onFirstListLoaded(firstList)
                fin2 = context.applicationContext.assets.open(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val second = String(fin2.readBytes(), Charsets.UTF_8)
                val secondList = GsonHelper.toEntity(second, MarketList::class.java)
                onSecondListLoaded(secondList)
                fin3 = context.applicationContext.assets.open(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val third = String(fin3.readBytes(), Charsets.UTF_8)
                val thirdList = GsonHelper.toEntity(third, MarketList::class.java)
                onThirdListLoaded(thirdList)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fin0?.close()
                    fin1?.close()
                    fin2?.close()
                    fin3?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                // Because the end markers sit in finally, they are emitted even after a failure.
                // If start is 1000 and end is 1350, the last call receives the prefix plus 350.
                val launchEnd = System.currentTimeMillis()
                Preconditions.checkSingle(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchEnd
                )
                Preconditions.checkSingle(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (launchEnd - launchStart)
                )
            }
        }
    }


    /**
     * The new value replaces the shared reference and is visible to later getVideo calls.
     */
    fun setVideo(video: SimpleVideoBean?) {
        this.video = video
    }
}
