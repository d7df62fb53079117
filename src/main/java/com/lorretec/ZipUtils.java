package com.lorretec;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unzipping helpers. */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Writes one entry as dir/name and adds its file to files; false stops the extraction. */
    public static boolean unzipEntry(File dir, List<File> files, ZipFile zip, ZipEntry entry, String name) {
        File file = new File(dir, name);
        // Listed before any write, so files also holds the entry that failed.
        files.add(file);
        // An existing directory counts as success; otherwise a failed mkdirs stops the extraction.
        if (entry.isDirectory()) return file.isDirectory() || file.mkdirs();
        try {
            CommonUtils.writeToFile(file, zip.getInputStream(entry));
            return true;
        } catch (IOException e) {
            Log.e("ZipUtils", "unzip " + name, e);
            return false;
        }
    }
}
