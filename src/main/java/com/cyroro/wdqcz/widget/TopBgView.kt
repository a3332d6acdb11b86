/*
 * Paints a drawable resource scaled to the view's width. Each size change decodes the bitmap and
 * sets a uniform scale matrix, and onDraw draws through that matrix, so drawing needs a size
 * change first.
 */
package com.cyroro.wdqcz.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyroro.wdqcz.R

open class TopBgView @JvmOverloads constructor(
    context: Context,
    attrs://定义自定义View的属性集合
    AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

   lateinit var bitmap:Bitmap
    val paint = Paint()
    val mMatrix = Matrix()
   var scale=1.0f

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, mMatrix, paint)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val options= BitmapFactory.Options()
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.top_auth,options)
        // For example, a 1080 px view over a 540 px bitmap gives 2.0, which is applied to both
        // axes to keep the aspect ratio.
        scale= w.toFloat()/bitmap.width
        mMatrix.setScale(scale, scale, 0f, 0f) //变换矩阵
    }


}
