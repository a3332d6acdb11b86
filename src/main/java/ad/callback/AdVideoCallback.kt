/*
 * Abstract callback for a finished video ad; only ecpm is required, other values default.
 */
package ad.callback

abstract class AdVideoCallback {
    abstract fun videoComplete(ecpm: Int, sdkVersion: String = "", adId: Int = 0, hitId: String? = null)
}
