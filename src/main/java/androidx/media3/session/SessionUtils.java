/*
 * Gathers unrelated static helpers: level checks and event builders that fall back to a no-op
 * builder when a level is off, finding a message TextView, reading a controller binder from a
 * Parcel, string and StringBuilder joins, filling a map with four keys, hashing, queuing a player
 * info event, and a few empty or throwing stubs. The methods share no state and may be called in
 * any order.
 */
package androidx.media3.session;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.util.ListenerSet;

import com.lorretec.CharFormatter;
import com.lorretec.LevelLogger;
import com.lorretec.ListResultCallback;
import com.lorretec.LogEventBuilder;
import com.lorretec.LogLevel;
import com.lorretec.NoOpLogEventBuilder;
import com.lorretec.OptionalStubTarget;
import com.lorretec.StubTarget;

import java.util.ArrayList;
import java.util.HashMap;

import okio.Path;

/**
 * Declared abstract and holds only static members, so callers never need an instance.
 */
public abstract class SessionUtils {
    /**
     * Maps the numeric level to the matching check: 0 trace, 10 debug, 20 info, 30 warn, 40 error;
     * any other number throws IllegalArgumentException. A level of 30 fails the first three tests,
     * skips the intValue != 30 branch and returns isWarnEnabled.
     */
    public static boolean isEnabledForLevel(LevelLogger logger, LogLevel level) {
        int intValue = level.toInt();
        if (intValue == 0) {
            return logger.isTraceEnabled();
        }
        if (intValue == 10) {
            return logger.isDebugEnabled();
        }
        if (intValue == 20) {
            return logger.isInfoEnabled();
        }
        if (intValue != 30) {
            if (intValue == 40) {
                return logger.isErrorEnabled();
            }
            throw new IllegalArgumentException("Level [" + level + "] not recognized.");
        }
        return logger.isWarnEnabled();
    }

    /**
     * Each at-level helper checks the logger first, so a disabled level gets the shared no-op
     * builder and no event is made.
     */
    public static LogEventBuilder atDebug(LevelLogger logger) {
        return logger.isDebugEnabled() ? logger.makeLoggingEventBuilder(LogLevel.DEBUG) : NoOpLogEventBuilder.INSTANCE;
    }

    public static LogEventBuilder atError(LevelLogger logger) {
        return logger.isErrorEnabled() ? logger.makeLoggingEventBuilder(LogLevel.ERROR) : NoOpLogEventBuilder.INSTANCE;
    }

    public static LogEventBuilder atInfo(LevelLogger logger) {
        return logger.isInfoEnabled() ? logger.makeLoggingEventBuilder(LogLevel.INFO) : NoOpLogEventBuilder.INSTANCE;
    }

    /**
     * Relies on the logger's own isEnabledForLevel rather than the static helper above.
     */
    public static LogEventBuilder atLevel(LevelLogger logger, LogLevel level) {
        return logger.isEnabledForLevel(level) ? logger.makeLoggingEventBuilder(level) : NoOpLogEventBuilder.INSTANCE;
    }

    public static LogEventBuilder atWarn(LevelLogger logger) {
        return logger.isWarnEnabled() ? logger.makeLoggingEventBuilder(LogLevel.WARN) : NoOpLogEventBuilder.INSTANCE;
    }

    public static LogEventBuilder atTrace(LevelLogger logger) {
        return logger.isTraceEnabled() ? logger.makeLoggingEventBuilder(LogLevel.TRACE) : NoOpLogEventBuilder.INSTANCE;
    }

    /**
     * A bare TextView without an id is given android.R.id.message; one with another id is
     * rejected. Otherwise the view tree is searched and the match must be a TextView.
     */
    public static TextView findMessageTextView(View view) {
        if (view instanceof TextView) {
            if (view.getId() == View.NO_ID) {
                view.setId(android.R.id.message);
            } else if (view.getId() != android.R.id.message) {
                throw new IllegalArgumentException("You must set the ID value of TextView to android.R.id.message");
            }
            return (TextView) view;
        }
        View messageView = view.findViewById(android.R.id.message);
        if (!(messageView instanceof TextView)) {
            throw new IllegalArgumentException("You must include a TextView with an ID value of message (xml code: android:id=\"@android:id/message\", java code: view.setId(android.R.id.message))");
        }
        return (TextView) messageView;
    }

    public static IMediaController readMediaController(Parcel parcel, String str) {
        // The interface token must be read before the binder so the read starts at the right
        // parcel position.
        parcel.enforceInterface(str);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    /**
     * Returns the whole buffer as text, including anything appended earlier.
     */
    public static String appendChar(char c, StringBuffer buffer) {
        buffer.append(CharFormatter.format(c));
        return buffer.toString();
    }

    /**
     * new StringBuilder(prefix) throws NullPointerException for a null prefix, while later appends
     * print null as the text null; joinWithInt("id=", 5, ";") gives "id=5;".
     */
    public static String joinWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinTwoInts(String prefix, int first, String middle, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    /**
     * The fragment is appended through its string form.
     */
    public static String joinWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String appendPath(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * Returns the builder unfinished so callers can keep appending, for example with
     * finishWithLong.
     */
    public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Mutates the caller's builder before returning its text.
     */
    public static String finishWithLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        // Starts from an empty builder, so a null first appends as the text null instead of
        // throwing.
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Values go in pair order, so a repeated key keeps the later value: putFour(1, m, "a", 2, "a",
     * 3, "b", 4, "c") leaves "a" mapped to 2.
     */
    public static void putFour(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
        hashMap.put(str3, Integer.valueOf(i3));
        hashMap.put(str4, Integer.valueOf(i4));
    }

    public static String buildTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String buildThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * A null callback is skipped; otherwise the list and flag pass through unchanged.
     */
    public static void notifyListCallback(ArrayList list, boolean z, ListResultCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onListResult(list, z);
    }

    /**
     * hashWith("a", 3, 2) gives (97 + 3) * 2 = 200; int overflow wraps without error.
     */
    public static int hashWith(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Wraps the player info and i in an event queued under code i2; queued events reach listeners
     * only when the set is flushed.
     */
    public static void queuePlayerInfoEvent(PlayerInfo playerInfo, int i, ListenerSet listenerSet, int i2) {
        listenerSet.queueEvent(i2, new PlayerInfoListenerEvent(playerInfo, i));
    }

    public static void emptyStep() {}

    // Always fails: the argument can never be of the expected type.
    public static void throwCastError(StubTarget target) {
        throw new ClassCastException();
    }

    // Fails for any non-null argument.
    public static void throwCastErrorIfPresent(OptionalStubTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    public static void emptyCallback() {}

    public static void emptyAction() {}
}
