/*
 * Text view that can outline its text: attributes read once at construction decide whether onDraw
 * paints a stroke pass in the stroke colour beneath the normal filled pass, and font padding is
 * always turned off.
 */
package com.cyroro.wdqcz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cyroro.wdqcz.R

class DefaultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    private var hasStroke = false
    private var strokeColor = Color.WHITE
    private var strokeWidth = 1f
    /**
     * Caches the current text colour during a stroked draw so the fill pass can restore it.
     */
    private var originalTextColor = 0


    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DefaultTextView)
        hasStroke = array.getBoolean(R.styleable.DefaultTextView_dtv0_hasStroke, false)
        strokeColor = array.getColor(R.styleable.DefaultTextView_dtv1_strokeColor, Color.WHITE)
        // getDimension returns pixels, so the default 1f is one pixel, not one dp.
        strokeWidth = array.getDimension(R.styleable.DefaultTextView_dtv2_strokeWidth, 1f)
        includeFontPadding = false
        array.recycle()
    }



    override fun onDraw(canvas: Canvas) {
        if (hasStroke) {
            // Draw the outline first, then the filled text on top of it
            originalTextColor = currentTextColor
            // paint is the view's own text paint, so these settings persist until they are reset
            // below.
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeMiter = 10f
            setTextColor(strokeColor)
            paint.strokeWidth = strokeWidth
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            // Clears the stroke width so the shared paint keeps nothing from the outline pass.
            paint.strokeWidth = 0f
            setTextColor(originalTextColor)
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }

    }
}
