/*
 * Text view that loads a typeface from an asset named at runtime each time it is constructed,
 * stores it in a companion field shared by all instances, and applies it.
 */
package com.cyroro.wdqcz.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import crypto.StringDecoder

class WechatTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    companion object {
        private var typeface: Typeface? = null
    }

    init {
        WechatTextView.typeface = Typeface.createFromAsset(
            context.assets,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        setTypeface(WechatTextView.typeface) //加载字体
    }
}
