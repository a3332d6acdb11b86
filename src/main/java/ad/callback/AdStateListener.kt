/*
 * Abstract callback told when an ad is shown and when it closes.
 */
package ad.callback

/**
 * 广告状态的监听回调
 */
abstract class AdStateListener {

    abstract fun onShown()

    abstract fun onClosed()
}
