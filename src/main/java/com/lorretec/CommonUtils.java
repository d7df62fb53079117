package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Shared state and helpers. */
public final class CommonUtils {
    /** True while an Ali token refresh is in flight. */
    public static volatile boolean tokenRefreshing;
    public static final ActivityWatcher activityWatcher = new ActivityWatcher();

    private CommonUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The activity a view's context belongs to, or null. */
    public static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity; an application context or a plain context
        // ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Writes the whole stream to the file, replacing it, and closes the stream. */
    public static void writeToFile(File file, InputStream in) throws IOException {
        File parent = file.getParentFile();
        // Missing folders are created; if that fails, opening the file throws.
        if (parent != null) parent.mkdirs();
        // Both streams close even when a read or write fails; an existing file is truncated first.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    /** The element when the key is its key (or a sub-key it casts to), else null. */
    public static ContextElement getElement(ContextElement element, ContextKey key) {
        if (key instanceof AbstractContextKey) {
            AbstractContextKey subKey = (AbstractContextKey) key;
            ContextKey own = element.getKey();
            // A sub-key matches its own key or its topmost key; the result is whatever safeCast
            // gives.
            return own == subKey || own == subKey.topmostKey ? (ContextElement) subKey.safeCast.invoke(element) : null;
        }
        return element.getKey() == key ? element : null;
    }

    /** The empty context when the element is under the key, else the element. */
    public static ExecutionContext removeKey(ContextElement element, ContextKey key) {
        // Removing the key of a lone element leaves the empty context.
        return getElement(element, key) != null ? CoroutineHelpers.EMPTY : element;
    }
}
