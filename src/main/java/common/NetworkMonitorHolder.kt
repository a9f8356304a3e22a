/*
 * One app-wide holder whose callback sets isAvailable as the default network is gained or lost.
 * The flag reads true until a loss is reported.
 */
package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import phonelogin.ui.AppContextHolder

/** Follows whether the default network is up, once SubInitManager registers its callback. */
class NetworkMonitorHolder private constructor() {
    /**
     * Volatile so that a write from the callback's thread is seen by readers on other threads.
     */
    @Volatile
    var isAvailable = true
        private set

    /**
     * Looked up from the application context on each access; null if the service is not a
     * ConnectivityManager.
     */
    val connectivityManager: ConnectivityManager?
        get() = AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val networkCallback: ConnectivityManager.NetworkCallback? = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) { isAvailable = true }
        override fun onLost(network: Network) { isAvailable = false }
    }

    companion object {
        private val instance by lazy { NetworkMonitorHolder() }

        @JvmStatic
        fun get(): NetworkMonitorHolder = instance
    }
}
