/*
 * Converts drawables to bitmaps, blurs a bitmap with a separable box blur, and wraps a bitmap back
 * into a drawable. blur reads the pixels once, runs boxPass along the rows and then down the
 * columns, and writes the result into a new bitmap, leaving the source unchanged.
 */
package com.lorretec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Drawable to bitmap, blur, and back. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned rather than a copy, so changes to it show in
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A box blur of the given radius (one pass across, one down) into a new bitmap. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Row pass: lines are w pixels long, each line starts w pixels after the last, and
        // neighbours are 1 apart.
        pixels = boxPass(pixels, w, h, radius, 1, w);
        // Column pass: lines are h pixels long, each starts 1 pixel after the last, and neighbours
        // are w apart.
        pixels = boxPass(pixels, h, w, radius, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with its neighbours within radius along lines of length len. */
    private static int[] boxPass(int[] in, int len, int lines, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                // Near the edges the window is cut rather than padded; with radius 2 at i=0 it
                // covers 0..2, so n=3. Radius 0 copies each pixel unchanged.
                int from = Math.max(0, i - radius), to = Math.min(len - 1, i + radius);
                long a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int p = in[base + j * step];
                    // ">>>" keeps alpha unsigned; with ">>" an opaque alpha of 255 would become
                    // negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                int n = to - from + 1;
                // Each channel is the truncated mean; for example, red values 10, 20 and 31 give
                // 61/3 = 20.
                out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    public static BitmapDrawable toDrawable(Bitmap bitmap) {
        // Uses the app context's resources, so the drawable takes the app's display density.
        return new BitmapDrawable(AppContext.get().getResources(), bitmap);
    }
}
