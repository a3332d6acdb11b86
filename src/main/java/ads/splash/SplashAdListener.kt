/*
 * Forwards splash events to the owning SplashAd's listener: a show becomes onShown, while
 * time-over, skip and error each become onClosed. Clicks are ignored.
 */
package ads.splash

import callback.SplashInteractionListener
import crypto.StringDecoder
import app.system.Logger

class SplashAdListener(private val splashAd: SplashAd) : SplashInteractionListener {
    override fun onAdClicked() {
    }

    override fun onAdTimeOver() {
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }

    override fun onAdShow() {
        splashAd.listener?.onShown()
    }

    override fun onAdSkip() {
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }

    /**
     * The error string is not passed on, so an error ends the splash in the same way as a skip.
     */
    override fun onError(s: String?) {
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }
}
