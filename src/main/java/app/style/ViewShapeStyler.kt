package app.style

import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.attrs.StyleableAttrs

/**
 * Reads a view's shape attributes (corners, stroke, dash, fill or gradient, shape type) from [typedArray] at once,
 * and [apply] sets the shape they give as the view's background. Without any shape attribute the background stays.
 */
class ViewShapeStyler(private val view: View, typedArray: TypedArray, attrs: StyleableAttrs) {
    private val hasShape: Boolean
    private val corner = typedArray.getDimension(attrs.cornerRadius, typedArray.getDimension(attrs.cornerDefault, 0f))
    private val corners = floatArrayOf(
        typedArray.getDimension(attrs.cornerTopLeft, corner), typedArray.getDimension(attrs.cornerTopRight, corner),
        typedArray.getDimension(attrs.cornerBottomRight, corner), typedArray.getDimension(attrs.cornerBottomLeft, corner)
    )
    private val strokeColor = typedArray.getColor(attrs.strokeColor, 0)
    private val strokeWidth = typedArray.getDimensionPixelSize(attrs.strokeWidth, 0)
    private val dashWidth = typedArray.getDimension(attrs.dashWidth, 0f)
    private val dashGap = typedArray.getDimension(attrs.dashGap, 0f)
    private val fillColor = typedArray.getColor(attrs.fillColor, typedArray.getColor(attrs.backgroundColor, 0))
    private val gradient: IntArray?
    private val gradientAngle = typedArray.getInt(attrs.gradientAngle, 0)
    private val gradientType = typedArray.getInt(attrs.gradientType, GradientDrawable.LINEAR_GRADIENT)
    private val shapeType = typedArray.getInt(attrs.shapeType, GradientDrawable.RECTANGLE)

    init {
        val start = attrs.gradientStartColor
        val end = attrs.gradientEndColor
        gradient = if (typedArray.hasValue(start) && typedArray.hasValue(end)) {
            if (typedArray.hasValue(attrs.gradientCenterColor)) intArrayOf(
                typedArray.getColor(start, 0), typedArray.getColor(attrs.gradientCenterColor, 0), typedArray.getColor(end, 0)
            ) else intArrayOf(typedArray.getColor(start, 0), typedArray.getColor(end, 0))
        } else null
        hasShape = (0 until typedArray.length()).any {
            it in listOf(
                attrs.cornerDefault, attrs.cornerBottomLeft, attrs.cornerBottomRight, attrs.cornerTopLeft, attrs.cornerTopRight,
                attrs.strokeColor, attrs.dashWidth, attrs.dashGap, attrs.strokeWidth, attrs.backgroundColor, attrs.gradientCenterColor,
                attrs.gradientEndColor, attrs.gradientAngle, attrs.gradientStartColor, attrs.gradientType, attrs.fillColor,
                attrs.cornerRadius, attrs.shapeType
            ) && typedArray.hasValue(it)
        }
    }

    fun apply() {
        if (!hasShape) return
        view.background = GradientDrawable().apply {
            shape = shapeType
            cornerRadii = floatArrayOf(
                corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]
            )
            if (gradient != null) {
                colors = gradient
                gradientType = this@ViewShapeStyler.gradientType
                orientation = when (((gradientAngle % 360) + 360) % 360 / 45) {
                    1 -> GradientDrawable.Orientation.BL_TR
                    2 -> GradientDrawable.Orientation.BOTTOM_TOP
                    3 -> GradientDrawable.Orientation.BR_TL
                    4 -> GradientDrawable.Orientation.RIGHT_LEFT
                    5 -> GradientDrawable.Orientation.TR_BL
                    6 -> GradientDrawable.Orientation.TOP_BOTTOM
                    7 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
            } else {
                setColor(fillColor)
            }
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        }
    }
}
