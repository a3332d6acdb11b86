/*
 * Holds settings for a styled view: a font-asset map and a default font name that callers can
 * replace through setters, plus 27 style properties whose getters each return a fixed integer. The
 * fixed values are distinct and together cover 0 through 26, so no two properties share one.
 */
package app.model

import app.attrs.StyleableAttrs

class DefaultSettings : Settings, StyleableAttrs {

    private var _fontAssets: Map<Int, String>? = null
    /**
     * A null backing map, whether never set or cleared with setFontAssets(null), is replaced by an
     * empty map on the next read, so this getter never returns null.
     */
    override val fontAssets: Map<Int, String>
        get() {
            if (_fontAssets == null) {
                _fontAssets = emptyMap()
            }
            return _fontAssets!!
        }

    fun setFontAssets(value: Map<Int, String>?) {
        _fontAssets = value
    }

    private var _defaultFontAsset: String = ""
    override val defaultFontAsset: String
        get() = _defaultFontAsset

    /**
     * The name is stored as given, with no check.
     */
    fun setDefaultFontAsset(value: String) {
        _defaultFontAsset = value
    }

    /**
     * Each constant below is unique, so reusing a value here would make two properties report the
     * same number.
     */
    override val cornerBottomLeft: Int
        get() = 1

    override val textGradientStartColor: Int
        get() = 0x16

    override val cornerTopRight: Int
        get() = 4

    override val cornerTopLeft: Int
        get() = 3

    override val textShadowColor: Int
        get() = 0x17

    override val shapeType: Int
        get() = 0x11

    override val gradientType: Int
        get() = 14

    override val dashGap: Int
        get() = 7

    override val strokeWidth: Int
        get() = 8

    override val textFont: Int
        get() = 0x1a

    override val textGradientEndColor: Int
        get() = 19

    override val cornerDefault: Int
        get() = 0

    override val textGradientEnabled: Int
        get() = 0x14

    override val textShadowEnabled: Int
        get() = 24

    override val cornerBottomRight: Int
        get() = 2

    override val cornerRadius: Int
        get() = 0x10

    override val fillColor: Int
        get() = 15

    override val dashWidth: Int
        get() = 6

    override val gradientCenterColor: Int
        get() = 10

    override val textGradientAngle: Int
        get() = 0x15

    override val gradientAngle: Int
        get() = 12

    override val textShadowRadius: Int
        get() = 0x19

    override val textGradientMiddleColor: Int
        get() = 18

    override val gradientEndColor: Int
        get() = 11

    override val backgroundColor: Int
        get() = 9

    override val gradientStartColor: Int
        get() = 13

    override val strokeColor: Int
        get() = 5
}
