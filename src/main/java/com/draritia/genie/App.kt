package com.draritia.genie

import android.app.Application

/**
 * The application.
 */
class App : Application() {

    override fun onCreate() {
        application = this
        super.onCreate()
    }

    companion object {
        lateinit var application: App
    }
}
