/*
 * Singleton holding process-wide settings: init stores both callbacks and the app's display label,
 * and initCommManager separately passes the Application to KitCommManager.
 */
package com.solrodor.kmzs

import android.app.Application

import androidx.annotation.Keep

import com.solrodor.kmzs.manager.UserVerifyCallback
import com.solrodor.kmzs.report.SessionReportCallback
import com.talmevan.kitcommon.manager.KitCommManager

@Keep
object SessionManager {
    var appName: String = ""
    var reportCallback: SessionReportCallback? = null
    var userVerifyCallback: UserVerifyCallback? = null

    fun init(
        app: Application,
        reportCallback: SessionReportCallback,
        userVerifyCallback: UserVerifyCallback? = null
    ) {
        SessionManager.reportCallback = reportCallback
        SessionManager.userVerifyCallback = userVerifyCallback
        // Until init runs, appName stays empty and reportCallback null; getApplicationLabel yields
        // the manifest label, or the package name when none is set.
        appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
    }

    fun initCommManager(app: Application) {
        KitCommManager.init(app)
    }
}
