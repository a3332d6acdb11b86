package com.mivono.extension.view

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** This many dp in px. */
val Number.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

fun dp2px(dp: Number): Float = dp.dp

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Height of the display in px. */
fun displayHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** Loads [url] into [view] with corners of [radiusDp] dp. */
fun loadRoundImage(view: ImageView, url: String?, radiusDp: Int) {
    Glide.with(view).load(url).transform(CenterCrop(), RoundedCorners(radiusDp.dp.toInt().coerceAtLeast(1))).into(view)
}
