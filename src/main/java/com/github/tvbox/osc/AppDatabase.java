package com.github.tvbox.osc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorretec.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's database: play history and favourites, one row per item of a source. */
public final class AppDatabase extends SQLiteOpenHelper {
    /**
     * The same name is used to open the database and to find its file in file().
     */
    public static final String NAME = "app.db";
    public static final String HISTORY = "history";
    public static final String COLLECT = "collect";
    private static AppDatabase instance;
    private final Context context;

    /** One stored item: the video {@code vodId} of the source {@code sourceKey}. */
    public static final class Record {
        public long id;
        public String sourceKey;
        public String vodId;
        public String name;
        /** The episode last played (history only). */
        public String playNote;
        public long updateTime;
    }

    private AppDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
        // Every change goes straight to the one file that backups copy.
        setWriteAheadLoggingEnabled(false);
    }

    public static synchronized AppDatabase get() {
        // Rebuilt when AppContext.get() returns a different context from the one the instance
        // holds, and after closeAll().
        if (instance == null || instance.context != AppContext.get()) instance = new AppDatabase(AppContext.get());
        return instance;
    }

    /** The database file; it exists once the database has been opened. */
    public static File file() {
        return AppContext.get().getDatabasePath(NAME);
    }

    /** Closes the database so that its file can be copied or replaced; the next get() reopens it. */
    public static synchronized void closeAll() {
        if (instance != null) instance.close();
        // Until the next get(), no helper holds the file open.
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[] {HISTORY, COLLECT}) {
            // UNIQUE(sourceKey, vodId) keeps one row per item of a source, which save() relies on
            // to replace rather than duplicate.
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, sourceKey TEXT, vodId TEXT, name TEXT, playNote TEXT, updateTime INTEGER, UNIQUE(sourceKey, vodId))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows of HISTORY or COLLECT, the latest first. */
    public List<Record> list(String table) {
        List<Record> list = new ArrayList<>();
        // Newest updateTime first; an empty table gives an empty list.
        try (Cursor c = getReadableDatabase().query(table, null, null, null, null, null, "updateTime DESC")) {
            while (c.moveToNext()) {
                Record r = new Record();
                r.id = c.getLong(c.getColumnIndexOrThrow("id"));
                r.sourceKey = c.getString(c.getColumnIndexOrThrow("sourceKey"));
                r.vodId = c.getString(c.getColumnIndexOrThrow("vodId"));
                r.name = c.getString(c.getColumnIndexOrThrow("name"));
                r.playNote = c.getString(c.getColumnIndexOrThrow("playNote"));
                r.updateTime = c.getLong(c.getColumnIndexOrThrow("updateTime"));
                list.add(r);
            }
        }
        return list;
    }

    /** Adds the item, or updates the row it already has, and makes it the latest. */
    public void save(String table, Record r) {
        ContentValues v = new ContentValues();
        v.put("sourceKey", r.sourceKey);
        v.put("vodId", r.vodId);
        v.put("name", r.name);
        v.put("playNote", r.playNote);
        // The save time, not r.updateTime, is stored, so a just-saved item sorts at the top of
        // list().
        v.put("updateTime", System.currentTimeMillis());
        // REPLACE deletes the clashing row and inserts a new one. The item gets a new id, which is
        // written back to r, and a null field overwrites the old value. A failed insert returns
        // -1.
        r.id = getWritableDatabase().insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String table, long id) {
        // Ids change on every save, so the id must have been read after the item's last save.
        getWritableDatabase().delete(table, "id = ?", new String[] {String.valueOf(id)});
    }

    public void clear(String table) {
        getWritableDatabase().delete(table, null, null);
    }
}
