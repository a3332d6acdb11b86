/*
 * Starts MMKV and keeps its default store; init must run before mmkv is read.
 */
package com.mivono.data_core.share

import android.content.Context
import com.tencent.mmkv.MMKV

/** The app's key/value store. */
object CoreMMKV {
    lateinit var mmkv: MMKV
        private set

    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }
}
