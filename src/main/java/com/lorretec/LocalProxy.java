package com.lorretec;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The app's local server, whose port is the "server_port" setting (9978 by default). */
public final class LocalProxy {
    private static final LocalProxy INSTANCE = new LocalProxy();

    public static LocalProxy get() {
        return INSTANCE;
    }

    /** "http://host:port/": the loopback address when local, else this device's LAN address. */
    public String getAddress(boolean local) {
        int port = Integer.parseInt(ActivityUtils.getString("server_port", "9978"));
        return "http://" + (local ? "127.0.0.1" : lanAddress()) + ":" + port + "/";
    }

    private static String lanAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }
}
