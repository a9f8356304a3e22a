/*
 * Works out the current network as an index understood by NetworkCodes. It reads NetworkInfo
 * through CachedValueLoader and maps a mobile subtype back to an index.
 */
package app.report;

import android.content.Context;
import android.net.NetworkInfo;

import app.callback.Callback;
import app.net.CachedValueLoader;
import app.net.NetworkInfoCallable;
import app.net.NetworkInfoValidator;
import app.types.RuleTypes;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class NetworkTypeProvider implements Callback {
    public static NetworkTypeProvider instance;

    public static int getNetworkType(Context context) {
        NetworkInfo info;
        // 16 对应 NetworkCodes 中的 "none"
        int networkType = 16;
        try {
            ConcurrentHashMap cache = CachedValueLoader.cache;
            Context appContext = context == null ? null : context.getApplicationContext();
            TimeUnit unit = TimeUnit.SECONDS;
            info = CachedValueLoader.load(2, 10L, unit, new NetworkInfoValidator(), new NetworkInfoCallable(appContext), false, 10L, unit, null, false);
            // Type 0 is ConnectivityManager.TYPE_MOBILE. The first candidate whose code equals the
            // subtype wins: subtype 13 matches index 10 because toNetworkCode(10) is 13. If
            // nothing matches, the result stays 16.
            if (info != null && info.getType() == 0) {
                int subType = info.getSubtype();
                for (int i : RuleTypes.values(networkType)) {
                    if (NetworkCodes.toNetworkCode(i) == subType) {
                        networkType = i;
                        break;
                    }
                }
            } else if (info != null && info.getType() == 1) {
                networkType = 1;
            }
        } catch (Exception e) {
            return networkType;
        }
        return networkType;
    }
}
