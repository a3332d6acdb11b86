/*
 * Stores itself in instance at onCreate, so getContext works anywhere afterwards; before that, the
 * lateinit read throws.
 */
package com.mivono.base.ui

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
