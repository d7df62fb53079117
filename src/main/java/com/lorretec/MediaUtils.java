/*
 * Checks a file extension case-insensitively against a fixed set of upper-case video types.
 */
package com.lorretec;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/** Tells video files by their type (extension). */
public final class MediaUtils {
    private static final HashSet<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "MP4", "MKV", "AVI", "RMVB", "RM", "FLV", "TS", "M3U8", "MOV", "WMV", "3GP", "MPG", "MPEG", "WEBM", "M4V"));

    private MediaUtils() {
    }

    public static boolean isVideo(String fileType) {
        // Locale.ROOT keeps "mp4" matching in any locale; a null type, or one with a leading dot,
        // is not a video.
        return fileType != null && VIDEO_TYPES.contains(fileType.toUpperCase(Locale.ROOT));
    }
}
