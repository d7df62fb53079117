package com.lorretec;

import com.github.tvbox.osc.AppDatabase;

import java.io.File;
import java.io.IOException;

/** Puts a backup's database file in place of the app's database. */
public final class DbRestore {
    private DbRestore() {
    }

    public static void restore(File source) throws IOException {
        // A missing backup file leaves the database untouched.
        if (!source.isFile()) return;
        AppDatabase.closeAll();
        File db = AppDatabase.file();
        FileUtils.copy(source, db);
        // The old journal is removed so it is not applied to the restored file.
        new File(db.getPath() + "-journal").delete();
    }
}
