/*
 * Computes MD5 digests of a file, read in 8 KB chunks, or of a string's UTF-8 bytes, and renders
 * them as lower-case hex. Any failure returns "" instead of throwing.
 */
package com.lorretec;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    /** The file's md5 in lower-case hex, "" when it can't be read. */
    public static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) digest.update(buffer, 0, n);
            return hex(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A digest is 16 bytes, so a result is 32 hex characters. A null text throws inside the try
     * and so also gives "".
     */
    public static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // "& 0xff" treats each byte as unsigned, so every byte becomes two digits; for example, -1
        // becomes "ff".
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
