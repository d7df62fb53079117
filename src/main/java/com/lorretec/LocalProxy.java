package com.lorretec;

/** The app's local server, whose port is the "server_port" setting (9978 by default). */
public final class LocalProxy {
    private static final LocalProxy INSTANCE = new LocalProxy();

    public static LocalProxy get() {
        return INSTANCE;
    }

    /** "http://127.0.0.1:port/". */
    public String getAddress(boolean local) {
        // The port is read on every call, so a changed setting takes effect at once. A non-numeric
        // value throws NumberFormatException.
        int port = Integer.parseInt(ActivityUtils.getString("server_port", "9978"));
        return "http://127.0.0.1:" + port + "/";
    }
}
