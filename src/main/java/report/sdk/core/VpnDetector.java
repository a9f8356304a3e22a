/*
 * Treats a VPN as active when a network interface name contains "tun", "ppp" or "pptp". The first
 * match returns true. A SocketException is printed and yields false, as does having no interfaces.
 */
package report.sdk.core;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public final class VpnDetector {
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                NetworkInterface intf;
                String name = "";
                // Collections.list copies the enumeration into a list before iterating.
                for (Iterator<NetworkInterface> iter = Collections.list(interfaces).iterator(); iter.hasNext(); ) {
                    intf = iter.next();
                    if (intf.isUp()) {
                        name = intf.getName();
                    }
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }
}
