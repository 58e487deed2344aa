/*
 * Keeps one avatar image per signed-in user as a PNG in the app's files directory and fills
 * ImageViews either from that file or from a URL. loadAvatarWithCache chooses between the file and
 * a PicParser download. A downloaded bitmap is written back to the file on a background thread, so
 * a later local load finds it. getAvatarFile is the one place that names the file, keyed by the
 * current user's unique id.
 */
package com.cyvofen.main.activity.mytab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.FileUtils;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.common.picparser.PicParser;
import com.veldetro.andriod.care.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

public class AvatarCache {

    private static final String TAG = "b";

    /**
     * Rebuilt on every call from UserManager's current user, so switching users switches the file
     * that is read and written.
     */
    public static File getAvatarFile(Context context) {
        final UserRecord rr = UserManager.getInstance().getCurrentUser();
        return new File(context.getFilesDir(), rr == null ? "" : rr.getUniqueId() + "_avatar.png");
    }

    public static void showCachedAvatar(ImageView imageView) {
        File avatar = getAvatarFile(imageView.getContext());
        if (avatar.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(avatar.getAbsolutePath()));
        }
    }

    public static void loadAvatarUrl(ImageView imageView, String url) {
        loadAvatarWithCache(imageView, url, false);
    }

    /**
     * Example: with onlyLocal true and the file present, the file is shown and no download starts;
     * with onlyLocal true and no file, or with onlyLocal false, the url is downloaded.
     */
    public static void loadAvatarWithCache(ImageView imageView, String url, boolean onlyLocal) {
        final File avatar = getAvatarFile(imageView.getContext());

        Drawable localOrDefaultAvatar;
        localOrDefaultAvatar = imageView.getContext().getDrawable(R.drawable.defaultavatarbig_normal_default);

        // The file is decoded before the delete below, so the old picture still serves as
        // placeholder and error image while the new one loads.
        if (avatar.exists()) {
            localOrDefaultAvatar = new BitmapDrawable(
                    imageView.getResources(),
                    BitmapFactory.decodeFile(avatar.getAbsolutePath())
            );
        }

        if (onlyLocal && avatar.exists()) {
            imageView.setImageDrawable(localOrDefaultAvatar);
        } else {
            // Removing the file first means a failed download leaves no old avatar on disk for
            // later local loads.
            Logger2.log(TAG, "new avatar: " + avatar.delete());
            PicParser.loadAsBitmap(url)
                    .placeholder(localOrDefaultAvatar)
                    .error(localOrDefaultAvatar)
                    .into(bitmap -> saveBitmapAsync(avatar, bitmap), null, imageView);
        }
    }

    private static Unit saveBitmapAsync(File target, Bitmap bitmap) {
        AsyncTask.execute(() -> writeBitmapToFile(target, bitmap));
        return null;
    }

    /**
     * Encodes into a sibling "_tmp" file and only then copies it over target, so an exception
     * while opening or compressing leaves target as it was.
     */
    private static void writeBitmapToFile(File target, Bitmap bitmap) {
        try {
            File tmp = new File(target.getAbsolutePath() + "_tmp");
            FileOutputStream fos = new FileOutputStream(tmp);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            FileUtils.copyFile(tmp, target);
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
