/*
 * Blurs by first shrinking the bitmap, then running three horizontal-plus-vertical box-blur passes
 * over an int ARGB array, and finally painting an optional overlay colour. Shrinking cuts the work
 * and widens the blur, so the radius is divided by the same scale.
 */
package com.cyvofen.client.business.util.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Blurs a bitmap: scaled down, box-blurred three times (close to a Gaussian), then tinted.
 */
public final class FastBlur {

    private FastBlur() {
    }

    /**
     * A new bitmap of the source's size divided by scale; the source is recycled when asked.
     * overlayColor 0 leaves the colours as they are.
     */
    public static Bitmap blur(Bitmap source, boolean recycleSource, float radius, int scale, int overlayColor) {
        // A scale below 1 counts as 1, and each side stays at least 1 px: 1080×720 at scale 4
        // gives 270×180.
        int w = Math.max(1, source.getWidth() / Math.max(1, scale));
        int h = Math.max(1, source.getHeight() / Math.max(1, scale));
        // copy gives a mutable ARGB_8888 bitmap, which setPixels and the Canvas overlay both need.
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        if (recycleSource && out != source) {
            source.recycle();
        }
        // The radius is in scaled pixels and is at least 1: radius 10 at scale 4 rounds 2.5 up to
        // 3.
        int r = Math.max(1, Math.round(radius / Math.max(1, scale)));
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        if (overlayColor != 0) {
            new Canvas(out).drawColor(overlayColor);
        }
        return out;
    }

    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] result = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels actually
                // summed, so border pixels average over fewer neighbours instead of darkening.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++, n++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                // Each channel is averaged on its own and packed back; a sum is at most 255 times
                // the window width, far below the int range.
                result[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return result;
    }
}
