package com.lorretec;

import java.io.File;
import java.util.Comparator;

/** Puts the newest backup first (folder names are their dates). */
public final class FileComparator implements Comparator<File> {
    public FileComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        // Descending by name, so names that sort by date put the newest first.
        return b.getName().compareTo(a.getName());
    }
}
