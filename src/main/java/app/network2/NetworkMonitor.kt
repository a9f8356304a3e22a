/*
 * Exposes the system ConnectivityManager, obtained from KitCommManager's app context and null if
 * unavailable, plus a NetworkCallback that only defers to the default handling; a single instance
 * is made on first access to instanceLazy.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.talmevan.kitcommon.manager.KitCommManager

class NetworkMonitor {
    val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(KitCommManager.appContext, ConnectivityManager::class.java)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    init {
        // 检查网络是否已连接
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        /**
         * SYNCHRONIZED locks the first initialisation, so concurrent callers all receive the same
         * NetworkMonitor.
         */
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkMonitor()
        }
    }
}
