package com.lorretec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File helpers of the backups. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        // Counts as done when the file is already gone.
        return file.delete() || !file.exists();
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    /** Makes dir an empty folder. */
    public static void createOrEmptyDir(File dir) {
        deleteRecursively(dir);
        // The folder is made again even if deletion left some of its files.
        dir.mkdirs();
    }

    public static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) parent.mkdirs();
        // Replaces any existing target.
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The file name without its extension ("a/b.zip" gives "b"). */
    public static String nameWithoutExtension(String name) {
        // Only "/" separates folders; e.g. "a/b.tar.gz" gives "b.tar".
        String base = name.substring(name.lastIndexOf('/') + 1);
        int dot = base.lastIndexOf('.');
        // A name without a dot stays whole; ".profile" gives "".
        return dot < 0 ? base : base.substring(0, dot);
    }
}
