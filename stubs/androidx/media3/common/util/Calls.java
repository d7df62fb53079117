// Not a media3 type: where the media3 stand-ins leave the last handler they ran ("Class.method") and its arguments.
package androidx.media3.common.util;

public final class Calls {
    public static String name;
    public static Object[] args;

    /** Records the calling handler; returns its last argument, the value of a handler that hands one back. */
    public static Object ran(Object... arguments) {
        StackTraceElement at = new Throwable().getStackTrace()[1];
        String type = at.getClassName();
        name = type.substring(type.lastIndexOf('.') + 1) + "." + at.getMethodName();
        args = arguments;
        return arguments[arguments.length - 1];
    }
}
