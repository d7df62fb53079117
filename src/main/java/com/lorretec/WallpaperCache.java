package com.lorretec;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** The last wallpaper loaded, keyed "custom" (the app's wp file) or "reset" (the default). */
public final class WallpaperCache {
    /**
     * A plain HashMap: use it from one thread or guard it.
     */
    public final Map<String, Drawable> drawables = new HashMap<>();
}
