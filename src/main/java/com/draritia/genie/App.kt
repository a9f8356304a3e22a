package com.draritia.genie

import app.core.BaseApplication

/**
 * The application; its DI graph comes from BaseApplication.
 */
class App : BaseApplication() {

    override fun onCreate() {
        application = this
        super.onCreate()
    }

    companion object {
        lateinit var application: App
    }
}
