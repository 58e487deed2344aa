/*
 * Keeps two process-wide static bitmap caches: one keyed by drawable resource id, filled lazily by
 * getBitmap or ahead of time by preload, and one keyed by URL that callers fill and read through
 * put and get. clear() empties both.
 */
package com.cyvofen.main.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.ArrayMap;
import android.widget.ImageView;

import com.veldetro.andriod.care.R;

import java.util.Map;

public class BitmapCache {

    /**
     * Holds only successfully decoded bitmaps, so an id whose decode failed is tried again on the
     * next request.
     */
    private static Map<Integer, Bitmap> bitmaps = new ArrayMap<>();

    // 需要预加载的资源的id
    public static final int[] preloadDrawableIds = {
            R.drawable.ic_result_mid_right, R.drawable.ic_result_mid_wrong,
            R.drawable.right_big_normal_default, R.drawable.wrong_big_normal_default,

            R.drawable.ic_state_check, R.drawable.ic_state_slash,
            R.drawable.ic_state_right, R.drawable.ic_state_wrong,
            R.drawable.image_broke_normal_default
    };

    /**
     * Ids already cached are skipped. Example: preload(context, preloadDrawableIds) decodes all
     * nine drawables on the first call and none on a repeat call.
     */
    public static void preload(Context context, int... imageResIds) {
        Resources resources = context.getResources();

        for (int id : imageResIds) {
            if (!bitmaps.containsKey(id)) {
                loadBitmap(resources, id);
            }
        }
    }

    private static void loadBitmap(Resources resources, int id) {
        // decodeResource returns null when decoding fails; nothing is stored then.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        if (bitmap != null) {
            bitmaps.put(id, bitmap);
        }
    }

    public static void clear() {
        bitmaps.clear();
        urlBitmaps.clear();
    }

    /** Bitmaps loaded from the network, keyed by their URL. */
    private static Map<String, Bitmap> urlBitmaps = new ArrayMap<>();

    public static Bitmap get(String url) {
        return urlBitmaps.get(url);
    }

    /**
     * A second put for the same URL replaces the earlier bitmap.
     */
    public static void put(String url, Bitmap bitmap) {
        urlBitmaps.put(url, bitmap);
    }

    public static void setCachedImage(ImageView imageView, int imageResId) {
        imageView.setImageBitmap(getBitmap(imageView.getContext(), imageResId));
    }

    /**
     * Returns null if the resource cannot be decoded, and setCachedImage then passes that null to
     * the image view.
     */
    public static Bitmap getBitmap(Context context, int imageResId) {
        Bitmap bitmap = bitmaps.get(imageResId);
        if (bitmap == null) {
            loadBitmap(context.getResources(), imageResId);
            bitmap = bitmaps.get(imageResId);
        }
        return bitmap;
    }
}
