/*
 * Runs blocks on the main thread or on a shared cached thread pool; both the handler and the pool
 * are made on first use.
 */
package com.mivono.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    @JvmStatic
    val thread: Thread
        get() = Thread.currentThread()

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        // On the main thread the block runs at once, before this returns; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    /** Runs [block] on a background thread. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
