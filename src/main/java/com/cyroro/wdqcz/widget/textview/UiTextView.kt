/*
 * Text view styled from XML attributes. Construction reads the UiTextView attribute set into a
 * shape styler and a text applier that share one font configuration. When the applier reports a
 * gradient or shadow, every setText call passes through it to build styled text; otherwise it is
 * applied once. The stroke setters act only in the gradient or shadow case.
 */
package com.cyroro.wdqcz.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.cyroro.wdqcz.R
import crypto.StringDecoder
import app.model.DefaultSettings
import app.style.ViewShapeStyler
import app.textstyle.StyledTextApplier

class UiTextView @JvmOverloads constructor(context: Context?, attrs://定义自定义View的属性集合
    AttributeSet? = null,defStyleAttr: Int = 0 ): AppCompatTextView(context!!, attrs, defStyleAttr) {
    /**
     * Font asset names keyed 0 to 4 plus a default, decoded at runtime and passed to both the
     * styler and the applier.
     */
    private val styleConfig = DefaultSettings().apply {
        setFontAssets(
            mapOf(
                0 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                3 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                4 to StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        setDefaultFontAsset(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    private var shapeStyler: ViewShapeStyler? = null
    val shapeBuilder: ViewShapeStyler
        get() = shapeStyler!!
    var textColorBuilder: StyledTextApplier? = null
        private set

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (context == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiTextView)
        // Both helpers must read the typed array here, before it is recycled two lines below.
        shapeStyler = ViewShapeStyler(this, typedArray, styleConfig)
        textColorBuilder = StyledTextApplier(this, typedArray, styleConfig)
        typedArray.recycle()
        shapeStyler?.apply()
        // 有渐变或阴影时重新设置文本，使其按样式重建
        if (textColorBuilder != null) {
            if(textColorBuilder!!.hasGradient() || textColorBuilder!!.hasShadow()) {
                // Setting the current text again goes through the overridden setText, which now
                // finds the applier and builds the styled version.
                setText(text)
            } else{
                textColorBuilder!!.apply()
            }
        }
    }

    fun setStrokeColor(parseColor:Int){
        if(textColorBuilder==null)
            return

        if(!textColorBuilder!!.hasGradient() && !textColorBuilder!!.hasShadow())
            return

        textColorBuilder!!.setShadowColor(parseColor)
        textColorBuilder!!.apply()
    }

   fun setStrokeEnble(enble:Boolean){
       if(textColorBuilder==null)
           return

       if(!textColorBuilder!!.hasGradient() && !textColorBuilder!!.hasShadow())
           return

       textColorBuilder!!.setShadowEnabled(enble)
       textColorBuilder!!.apply()
    }


    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The null check is needed because TextView's constructor calls setText before this
        // class's init block has created the applier.
        if (textColorBuilder != null && (textColorBuilder!!.hasGradient() || textColorBuilder!!.hasShadow())) {
            val spannableString = textColorBuilder!!.buildStyledText(text ?: "")
            super.setText(spannableString, type)
        } else {
            super.setText(text, type)
        }
    }

     override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // This is also called from the superclass constructor, hence the null check; later calls
        // record the color as the applier's default.
        if (textColorBuilder != null)
            textColorBuilder!!.setDefaultColor(color)
    }
}
