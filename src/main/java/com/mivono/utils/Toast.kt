package com.mivono.utils

import android.view.View
import com.mivono.base.ui.BaseApplication

object Toast {
    @JvmStatic
    fun show(msg: CharSequence?) {
        ThreadUtils.runOnUiThread {
            android.widget.Toast.makeText(BaseApplication.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows [view] (a toast view that has no parent) as a short toast. */
    @JvmStatic
    fun showView(view: View) {
        ThreadUtils.runOnUiThread {
            android.widget.Toast(BaseApplication.getContext()).apply {
                this.view = view
                duration = android.widget.Toast.LENGTH_SHORT
            }.show()
        }
    }
}
