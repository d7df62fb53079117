package com.lorretec;

import java.io.File;

public final class PathUtil {
    private PathUtil() {
    }

    /** The absolute path of dir, "" for none. */
    public static String pathOf(File dir) {
        // Empty rather than null, so callers can use the result directly in a path.
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
