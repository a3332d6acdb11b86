package ads.splash

import callback.SplashInteractionListener
import crypto.StringDecoder
import log.Logger

class SplashAdListener(private val splashAd: SplashAd) : SplashInteractionListener {
    override fun onAdClicked() {
        splashAd.listener?.onShown()
    }

    override fun onAdTimeOver() {
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }

    override fun onAdShow() {

    }

    override fun onAdSkip() {
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }

    override fun onError(s: String?) {
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        splashAd.listener?.onClosed()
    }
}
