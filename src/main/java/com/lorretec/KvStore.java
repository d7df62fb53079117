/*
 * Loads one JSON object from the file into an insertion-ordered map at construction and serves
 * typed reads from that map. After every change it rewrites the whole file from the map. Reads and
 * writes lock on the store, so each save writes the map as the change left it. A missing file, an
 * unreadable one or one that is not JSON leaves the store empty.
 */
package com.lorretec;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's key-value store: one JSON object in one file, written through on every change. */
public final class KvStore {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public KvStore(File file) {
        this.file = file;
        if (file.isFile()) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values keep the types org.json parsed them to, which is why getInt accepts
                    // any Number.
                    values.put(key, json.get(key));
                }
            } catch (IOException | JSONException e) {
                LogUtils.logError(e);
            }
        }
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** The stored text of a key, "" when absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        // Example: a stored "TRUE" string gives true and "yes" gives false; a Boolean is returned
        // as it is.
        return value instanceof Boolean ? (Boolean) value : value == null ? defValue : Boolean.parseBoolean(value.toString());
    }

    public synchronized int getInt(String key, int defValue) {
        Object value = values.get(key);
        // Strings are not parsed: a stored "5" gives defValue, while a stored 5.9 gives 5.
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public synchronized void put(String key, Object value) {
        // A null value deletes the key, so null is never stored.
        if (value == null) values.remove(key);
        else values.put(key, value);
        save();
    }

    public synchronized void putAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            // Unlike put, null values here are skipped and leave any existing entry untouched.
            if (e.getValue() != null) values.put(e.getKey(), e.getValue());
        }
        save();
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    /** A copy of every entry. */
    public synchronized HashMap<String, Object> getAll() {
        return new HashMap<>(values);
    }

    public void close() {
    }

    private void save() {
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            // A failed write is only logged, and the in-memory change stays.
            Files.write(file.toPath(), new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.logError(e);
        }
    }
}
