package com.draritia.genie

import android.app.Application

/**
 * The Application, as far as the writing tools need it (the "start" part writes the whole of it,
 * on app.core.BaseApplication).
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        fun getApplication(): App = instance
    }
}
