package com.lorretec;

import com.github.tvbox.osc.AppDatabase;

import java.io.File;
import java.io.IOException;

/** Copies the app's database file into a backup. */
public final class DbBackupUtils {
    private DbBackupUtils() {
    }

    /** False when there is no database file yet. */
    public static boolean backupTo(File target) throws IOException {
        File db = AppDatabase.file();
        if (!db.isFile()) return false;
        // Closed before copying, so no connection writes to the file while it is read.
        AppDatabase.closeAll();
        FileUtils.copy(db, target);
        return true;
    }
}
