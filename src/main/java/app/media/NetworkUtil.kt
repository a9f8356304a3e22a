package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.draritia.genie.App

/** Whether the device has a network that reaches the internet, asked of Android's ConnectivityManager. */
object NetworkUtil {
    fun isNetworkAvailable(): Boolean {
        val manager = App.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(): Boolean = isNetworkAvailable()
}
