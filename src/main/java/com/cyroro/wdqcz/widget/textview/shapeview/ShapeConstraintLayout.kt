/*
 * ConstraintLayout that exposes a ViewShapeStyler through shapeBuilder; the getter asserts the
 * styler is non-null, so reading it throws unless a styler has been assigned.
 */
package com.cyroro.wdqcz.widget.textview.shapeview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.style.ViewShapeStyler

/**
 * 一个继承自ConstraintLayout，能够改变自己形状的布局
 * @see ViewShapeStyler
 * @see ConstraintLayout
 */
class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var shapeStyler: ViewShapeStyler? = null

    val shapeBuilder: ViewShapeStyler
        get() = shapeStyler!!

}
