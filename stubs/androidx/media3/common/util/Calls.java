// Not a media3 type: where the media3 stand-ins leave the name and arguments of the last handler they ran.
package androidx.media3.common.util;

public final class Calls {
    public static String name;
    public static Object[] args;

    /** Records the call; returns its last argument, the value of a handler that hands one back. */
    public static Object ran(String handler, Object... arguments) {
        name = handler;
        args = arguments;
        return arguments[arguments.length - 1];
    }
}
