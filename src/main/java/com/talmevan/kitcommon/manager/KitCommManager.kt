/*
 * Process-wide holder set up once by init with the Application. It keeps the application and its
 * context, registers the network monitor's callback for the default network, and configures toasts
 * to show at the bottom. Reading appContext or application before init throws, since both are
 * lateinit.
 */
package com.talmevan.kitcommon.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.annotation.Keep
import com.hjq.toast.Toaster
import layout.dpToPx
import app.network2.NetworkMonitor

@SuppressLint("StaticFieldLeak")
@Keep
object KitCommManager {

    private lateinit var mContext: Context
    val appContext: Context get() = mContext

    private lateinit var mApplication: Application
    val application: Application get() = mApplication

    fun init(app: Application) {
        mApplication = app
        mContext = app.applicationContext
        NetworkMonitor.instanceLazy.value.apply {
            val callback = networkCallback
            if (callback != null) {
                connectivityManager?.registerDefaultNetworkCallback(callback)
            }
        }
        Toaster.init(app)
        Toaster.setGravity(Gravity.BOTTOM, 0, 50.dpToPx)

    }

}
