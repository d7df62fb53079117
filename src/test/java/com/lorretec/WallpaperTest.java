/*
 * Checks that the wallpaper load task sets the window background to the drawable it caches. A
 * custom "wp" file in the app's files directory is scaled down, and the default path stores its
 * drawable under "reset".
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.github.tvbox.osc.AppHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Runs the task and waits for its drawable under key to become the decor background, then
     * returns that drawable.
     */
    private static BitmapDrawable load(Activity activity, WallpaperCache cache, boolean useDefault, String key) throws Exception {
        new WallpaperLoadTask(cache, useDefault, activity.getWindow()).execute();
        // The loop polls at most 500 times, 10 ms apart (about 5 s). Each pass idles the main
        // looper so that work posted back from the task can set the background.
        for (int i = 0; i < 500 && activity.getWindow().getDecorView().getBackground() != cache.drawables.get(key); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one cached drawable is expected after each load, so the second load must replace
        // the custom entry rather than add to it.
        assertEquals(1, cache.drawables.size());
        assertSame(cache.drawables.get(key), activity.getWindow().getDecorView().getBackground());
        return (BitmapDrawable) cache.drawables.get(key);
    }

    @Test
    public void wallpaperIsTheScaledWpFileOrTheBlurredDefault() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        WallpaperCache cache = new WallpaperCache();
        // A 2160 by 720 image is saved as PNG; the expected width of 1080 means the task halves
        // it.
        Bitmap image = Bitmap.createBitmap(2160, 720, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "wp"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(1080, load(activity, cache, false, "custom").getBitmap().getWidth());
        load(activity, cache, true, "reset");
    }
}
