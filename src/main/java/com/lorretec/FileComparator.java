package com.lorretec;

import java.io.File;
import java.util.Comparator;

/** Orders files; kind 1 puts the newest backup first (folder names are their dates). */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return kind == 1 ? b.getName().compareTo(a.getName()) : a.getName().compareTo(b.getName());
    }
}
