/*
 * A checked exception with a message, plus a factory for the fixed failed-HTTP-status message.
 */
package com.lorretec;

public final class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }

    /** A 404 or server error. */
    public static NetworkException NET_ERROR() {
        return new NetworkException("network error! http response code is 404 or 5xx!");
    }
}
