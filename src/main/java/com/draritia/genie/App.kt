package com.draritia.genie

import app.core.BaseApplication
import app.info.AppInfo
import app.network.OkHttpHelper

/**
 * The application.
 */
class App : BaseApplication() {

    override fun onCreate() {
        application = this
        // The API clients sign their requests with what the app tells them about itself.
        OkHttpHelper.application = this
        OkHttpHelper.params = AppInfo(packageName, packageManager.getPackageInfo(packageName, 0).versionName ?: "", "")
        super.onCreate()
    }

    companion object {
        lateinit var application: App
    }
}
