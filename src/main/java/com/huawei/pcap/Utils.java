/*
 * Helper for the VPN setup that picks the DNS server the tunnel forwards to.
 */
package com.huawei.pcap;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

/**
 * Operation Utils on Vpn
 */

public class Utils {
    /**
     * Returns the first IPv4 address in the network's DNS list. It returns null when the network
     * has no link properties or lists only non-IPv4 servers.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String getDnsServer(ConnectivityManager connectivityManager, Network network) {
        LinkProperties lp = connectivityManager.getLinkProperties(network);
        if (lp != null) {
            List<InetAddress> dns = lp.getDnsServers();
            for (InetAddress inetAddress : dns) {
                if (inetAddress instanceof Inet4Address) {
                    return inetAddress.getHostAddress();
                }
            }
        }

        return null;
    }
}
