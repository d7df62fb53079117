/*
 * Migration hook whose only action is checking that the database handle is non-null.
 */
package com.lorretec;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MigrationValidator {
    public static void validateMigration(AutoMigrationSpec autoMigrationSpec, SupportSQLiteDatabase db) {
        KotlinUtils.checkNotNullParameter(db, "db");
    }
}
