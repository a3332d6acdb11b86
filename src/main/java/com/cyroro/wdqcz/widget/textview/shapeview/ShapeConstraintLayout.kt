package com.cyroro.wdqcz.widget.textview.shapeview

import androidx.constraintlayout.widget.ConstraintLayout
import app.style.ViewShapeStyler

/**
 * 一个继承自ConstraintLayout，能够改变自己形状的布局
 * @see ViewShapeStyler
 * @see ConstraintLayout
 */
class ShapeConstraintLayout protected constructor() : ConstraintLayout(null) {

    private var shapeStyler: ViewShapeStyler? = null

    val shapeBuilder: ViewShapeStyler
        get() = shapeStyler!!

}
