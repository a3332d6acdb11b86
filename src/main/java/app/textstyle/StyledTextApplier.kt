/*
 * Reads gradient, shadow and font settings from a TypedArray once, at construction, using the
 * attribute indices held by a Settings object, and then paints a TextView with them. The
 * constructor fills the gradient and shadow fields and may set the typeface at once. The setters
 * can change the default color and the shadow before apply() runs. apply() sets the plain text
 * color and, when hasGradient() or hasShadow() holds, replaces the text with the output of
 * buildStyledText().
 */
package app.textstyle

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import app.model.Settings
import app.span.CombinedSpan
import app.span.GradientSpan
import app.span.ShadowSpan
import app.span.SolidColorSpan

class StyledTextApplier(
    private val textView: TextView,
    private val typedArray: TypedArray,
    private val attributes: Settings
) {

    /**
     * Starts as the view's current default text color. It is the fallback for each gradient color
     * lookup in init and the fill used by apply() and by the shadow-only span. Calling
     * setDefaultColor later does not change gradientColors that were already read.
     */
    private var defaultColor: Int = textView.textColors.defaultColor

    /**
     * Stays null unless the gradient is enabled and both the start and end colors are present. It
     * then holds two colors, or three when a middle color attribute exists, in start, middle, end
     * order.
     */
    private var gradientColors: IntArray? = null
    private var gradientAngle: Int = 0

    private var shadowColor: Int = 0
    private var shadowRadius: Int = 0

    private var gradientEnabled: Boolean = false
    private var shadowEnabled: Boolean = false

    init {
        // Both hasValue and getBoolean must hold, so a missing attribute and an explicit false
        // both leave the gradient off.
        gradientEnabled = typedArray.hasValue(attributes.textGradientEnabled)
                && typedArray.getBoolean(attributes.textGradientEnabled, false)

        if (typedArray.hasValue(attributes.textGradientStartColor)
            && typedArray.hasValue(attributes.textGradientEndColor)
            && gradientEnabled
        ) {
            gradientColors = if (typedArray.hasValue(attributes.textGradientMiddleColor)) {
                intArrayOf(
                    typedArray.getColor(attributes.textGradientStartColor, defaultColor),
                    typedArray.getColor(attributes.textGradientMiddleColor, defaultColor),
                    typedArray.getColor(attributes.textGradientEndColor, defaultColor)
                )
            } else {
                intArrayOf(
                    typedArray.getColor(attributes.textGradientStartColor, defaultColor),
                    typedArray.getColor(attributes.textGradientEndColor, defaultColor)
                )
            }
        }
        gradientAngle = typedArray.getColor(attributes.textGradientAngle, 1)

        shadowEnabled = typedArray.hasValue(attributes.textShadowEnabled)
                && typedArray.getBoolean(attributes.textShadowEnabled, false)
        // Color and radius are read only when the shadow is enabled; otherwise both stay 0 and
        // hasShadow() is false. The radius has no setter, so setShadowEnabled(true) alone cannot
        // turn a shadow on.
        if (shadowEnabled) {
            if (typedArray.hasValue(attributes.textShadowColor)) {
                shadowColor = typedArray.getColor(attributes.textShadowColor, Color.TRANSPARENT)
            }
            if (typedArray.hasValue(attributes.textShadowRadius)) {
                shadowRadius = typedArray.getDimensionPixelSize(attributes.textShadowRadius, 0)
            }
        }
        if (typedArray.hasValue(attributes.textFont)) {
            // An index found in fontAssets loads that asset. -1 keeps the current typeface. Any
            // other value, for example 7 when fontAssets does not contain it, loads
            // defaultFontAsset instead.
            val fontIndices = typedArray.getInteger(attributes.textFont, 0)
            val fontAssets = attributes.fontAssets
            if (fontIndices in fontAssets) {
                val assets = textView.context.assets
                textView.typeface =Typeface.createFromAsset(assets, fontAssets[fontIndices]!!)
            } else if (fontIndices != -1) {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, attributes.defaultFontAsset)
            }
        }
    }

    fun setDefaultColor(color: Int) = apply {
        this.defaultColor = color
    }

    fun setShadowColor(color: Int) = apply {
        this.shadowColor = color
    }

    fun setShadowEnabled(status: Boolean) = apply {
        this.shadowEnabled = status
    }

    fun defaultColorStateList(): ColorStateList {
        return ColorStateList.valueOf(defaultColor)
    }

    /**
     * Gradient and shadow together give one CombinedSpan(shadow, gradient). A gradient alone gives
     * the gradient span itself. A shadow alone is paired with a SolidColorSpan in defaultColor.
     * With neither, an unstyled copy is returned. Every span covers 0 to length with
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun buildStyledText(text: CharSequence): SpannableString {
        val spannable = SpannableString(text)

        var gradientSpan : GradientSpan? = null
        var shadowSpan : ShadowSpan? = null

        if (hasGradient()) {
            gradientSpan = GradientSpan().apply {
                colors(gradientColors)
                angle(gradientAngle)
                positions(null)
            }
        }

        if (hasShadow()) {
            shadowSpan = ShadowSpan().apply {
                color(shadowColor)
                radius(shadowRadius)
            }
        }

        when {
            gradientSpan != null && shadowSpan != null -> spannable.setSpan(
                CombinedSpan(shadowSpan, gradientSpan),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            gradientSpan != null -> spannable.setSpan(
                gradientSpan, 0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            shadowSpan != null -> spannable.setSpan(
                CombinedSpan(shadowSpan, SolidColorSpan().apply { color(defaultColor) }),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * The text color is set even when no effect applies. textView.text is read at call time, so
     * any text must be set before calling this.
     */
    fun apply() {
        textView.setTextColor(defaultColorStateList())
        if (hasGradient() || hasShadow()) {
            val styledText = buildStyledText(textView.text)
            textView.text = styledText
        }
    }

    fun hasGradient(): Boolean = gradientColors?.isNotEmpty() == true && gradientEnabled

    /**
     * Color.TRANSPARENT is 0, so a transparent shadow color counts as no shadow.
     */
    fun hasShadow(): Boolean = shadowColor != 0 && shadowRadius > 0 && shadowEnabled
}
