package network

import android.net.ConnectivityManager

/**
 * The connectivity service, looked up once by the first caller that needs it (OneKeyLogin).
 */
object NetworkMonitor {
    /**
     * Null until a caller stores it; readers must handle null.
     */
    var connectivityManager: ConnectivityManager? = null
}
