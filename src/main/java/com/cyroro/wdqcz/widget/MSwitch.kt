/*
 * Image toggle: each accepted tap on the inflated icon flips isChecked, whose setter swaps between
 * the open and close drawables and reports the new state to a listener once one is set. Both
 * drawables come from XML attributes at construction.
 */
package com.cyroro.wdqcz.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.util.ClickHelper
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.LayoutSwitchBinding

class MSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var switchOpenRes: Drawable? = null
    var switchCloseRes: Drawable? = null
    /**
     * Stays uninitialised until setOnCheckedChangeListener is called, so earlier state changes are
     * not reported.
     */
    lateinit var checkCall: (ischecked: Boolean) -> Unit

    /**
     * Declared above the init block so the binding exists when initAttributes reaches mBind.icon.
     */
    val mBind: LayoutSwitchBinding =
        LayoutSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MSwitch)
        switchCloseRes = array.getDrawable(R.styleable.MSwitch_msw0_closeRes)
        switchOpenRes = array.getDrawable(R.styleable.MSwitch_msw1_openRes)
        with(ClickHelper) {
            setDebouncedClickListener(mBind.icon) { isChecked = !isChecked }
        }
        // The default true is assigned without running the setter, so the open image is applied
        // here by hand.
        if (switchOpenRes != null) {
            mBind.icon.setImageDrawable(switchOpenRes)
        }
        array.recycle()
    }

    var isChecked: Boolean = true
        set(value) {
            // A missing drawable leaves the current image in place; setting the same value still
            // invokes the listener.
            if (value) {
                switchOpenRes?.let { mBind.icon.setImageDrawable(it) }
            } else {
                switchCloseRes?.let { mBind.icon.setImageDrawable(it) }
            }
            field = value
            if (this::checkCall.isInitialized) {
                checkCall.invoke(value)
            }
        }

    fun setOnCheckedChangeListener(call: (ischecked: Boolean) -> Unit) {
        this.checkCall = call
    }
}
