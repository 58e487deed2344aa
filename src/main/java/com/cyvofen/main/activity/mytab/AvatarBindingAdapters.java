/*
 * Data-binding adapters that put a user avatar into an ImageView, showing the bundled default
 * picture for a null or empty URL and otherwise handing off to AvatarCache.
 */
package com.cyvofen.main.activity.mytab;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.veldetro.andriod.care.R;

public class AvatarBindingAdapters {

    @BindingAdapter("avatar")
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        // TextUtils.isEmpty also covers null, so an unset binding shows the default picture
        // without reading or touching the cached avatar file.
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(R.drawable.defaultavatarbig_normal_default);
            return;
        }

        AvatarCache.loadAvatarUrl(imageView, avatarUrl);
    }

    @BindingAdapter("avatarLocal")
    public static void loadLocalAvatar(ImageView imageView, String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(R.drawable.defaultavatarbig_normal_default);
            return;
        }
        // Passing true means an existing cached file wins and no download starts.
        AvatarCache.loadAvatarWithCache(imageView, avatarUrl, true);
    }
}
