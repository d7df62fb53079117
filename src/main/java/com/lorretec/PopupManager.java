package com.lorretec;

import java.util.HashMap;
import java.util.Map;

/** Records still held for popups, keyed by the popup's string form. */
public final class PopupManager {
    /**
     * Keyed by toString, so two popups with equal strings share one record.
     */
    public static final Map<String, Object> records = new HashMap<>();

    private PopupManager() {
    }
}
