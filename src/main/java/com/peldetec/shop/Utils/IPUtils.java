/*
 * Searches the interfaces in the order the system lists them, and each interface's addresses in
 * turn, returning the first match as dotted text.
 */
package com.peldetec.shop.Utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's IPv4 address (first non-loopback interface), sent with SMS-code requests.
 */
public class IPUtils {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // This is the fallback when no interface has a non-loopback IPv4 address or when listing
        // the interfaces threw a SocketException.
        return "127.0.0.1";
    }
}
