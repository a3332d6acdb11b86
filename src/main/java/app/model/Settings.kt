/*
 * Declares the text-styling values, the integer-keyed font-asset map and the default font name
 * that a settings implementation must provide.
 */
package app.model

interface Settings {
    val textGradientStartColor: Int
    val textShadowColor: Int
    val textGradientEndColor: Int

    val textFont: Int
    val textGradientEnabled: Int

    val textShadowEnabled: Int

    val fontAssets: Map<Int, String>

    val defaultFontAsset: String

    val textGradientAngle: Int
    val textShadowRadius: Int

    val textGradientMiddleColor: Int
}
