/*
 * Loads the window wallpaper: doInBackground decodes the image stored as wp in the files
 * directory, or a blurred vod_thum2 when useDefault is set or the file is missing, and records it
 * in the cache; onPostExecute sets the result as the window background.
 */
package com.lorretec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.R;

import java.io.File;
import java.util.Map;

public final class WallpaperLoadTask
extends BackgroundTask {
    public final WallpaperCache cache;
    public final boolean useDefault;
    public final Window window;

    public WallpaperLoadTask(WallpaperCache cache, boolean useDefault, Window window) {
        this.cache = cache;
        this.useDefault = useDefault;
        this.window = window;
    }

    @Override
    public final void onPostExecute(Object object) {
        Drawable drawable = (Drawable)object;
        this.window.setBackgroundDrawable(drawable);
    }

    @Override
    public final Object doInBackground() {
        BitmapDrawable drawable;
        // Cleared first, so after each load the cache holds one entry, under reset for the
        // fallback or custom for the file.
        this.cache.drawables.clear();
        Map map = this.cache.drawables;
        if (this.useDefault) {
            drawable = ImageUtils.toDrawable(ImageUtils.blur(ImageUtils.drawableToBitmap(ContextCompat.getDrawable(AppContext.get(), R.drawable.vod_thum2)), 20));
            map.put("reset", drawable);
            return drawable;
        }
        File file = new File(PathUtil.pathOf(AppContext.get().getFilesDir()) + "/wp");
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode reads only the image size without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            float height = options.outHeight;
            float width = options.outWidth;
            // Sample size relative to a 1080x720 target
            float widthRatio = width / 1080.0f;
            float heightRatio = height / 720.0f;
            // The larger ratio wins when they differ and the smaller is at least 1, else 2:
            // 3240x1440 gives ratios 3 and 2, so 3; 2160x1440 gives 2 and 2, so 2; 540x1440 also
            // gives 2.
            float sample = widthRatio >= 1.0f && widthRatio < heightRatio ? heightRatio : (heightRatio >= 1.0f && heightRatio < widthRatio ? widthRatio : 2.0f);
            options.inJustDecodeBounds = false;
            // The float is truncated, so a ratio of 2.7 samples by 2.
            options.inSampleSize = (int)sample;
            Resources resources = AppContext.get().getResources();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = null;
        }
        // Only a missing file reaches the fallback here, since an existing file always yields a
        // BitmapDrawable.
        if (drawable == null) {
            drawable = ImageUtils.toDrawable(ImageUtils.blur(ImageUtils.drawableToBitmap(ContextCompat.getDrawable(AppContext.get(), R.drawable.vod_thum2)), 20));
            map.put("reset", drawable);
        } else {
            map.put("custom", drawable);
        }
        return drawable;
    }
}
