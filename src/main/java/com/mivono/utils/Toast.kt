package com.mivono.utils

import com.mivono.base.ui.BaseApplication

object Toast {
    @JvmStatic
    fun show(msg: CharSequence?) {
        ThreadUtils.runOnUiThread {
            android.widget.Toast.makeText(BaseApplication.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
