/*
 * Records at construction whether the active network has internet capability; this class never
 * refreshes connected afterwards. The shared instance is created once, under synchronization, the
 * first time instance is read.
 */
package phonelogin.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStatus {
    public static final Lazy<NetworkStatus> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactoryLambda.Companion.getINSTANCE());
    public boolean connected;

    public NetworkStatus() {
        ConnectivityManager manager = ContextCompat.getSystemService(PhoneLoginHelper.INSTANCE.getApplication(),
                ConnectivityManager.class);
        NetworkCapabilities capabilities;
        boolean isConnected;
        // 12 = NET_CAPABILITY_INTERNET
        if (manager != null
                && (capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork())) != null
                && capabilities.hasCapability(12)) {
            isConnected = true;
        } else {
            // A missing ConnectivityManager, no active network or no capabilities all count as
            // disconnected.
            isConnected = false;
        }

        this.connected = isConnected;
    }

}
