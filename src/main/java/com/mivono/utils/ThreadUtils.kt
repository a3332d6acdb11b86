package com.mivono.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    @JvmStatic
    val thread: Thread
        get() = Thread.currentThread()

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
