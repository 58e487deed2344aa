/*
 * Stores each poster as three entries in a ResourceLibrary under the poster directory: the raw
 * package, a full-screen blurred image and a blurred bar strip, each keyed by the id plus a
 * suffix. The static initializer sizes the derived images from the screen once, when the class is
 * first used. savePoster, completePoster, isPosterMissing and getPosterFile each open a fresh
 * library and close it in a finally block. savePoster builds all three entries from a downloaded
 * package, completePoster rebuilds missing derived entries from a stored raw entry, and
 * isPosterMissing checks that all three exist.
 */
package com.cyvofen.client.wordlock.poster;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.util.PosterZPackUtils;
import com.cyvofen.client.business.util.blur.FastBlur;
import com.cyvofen.client.framework.resource.ResourceLibrary;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.BitmapUtils;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.wordlock.lcs.TextHighlighter;

import java.io.File;

public final class PosterStorage {
    public static final String POSTER_DIR_NAME = "res/wordlock_poster";

    public static final int MAX_WIDTH = 720;

    private static String posterRootPath;

    /**
     * The short side of the screen, capped at MAX_WIDTH; final, and assigned once in the static
     * initializer.
     */
    public static final int targetWidth;

    /**
     * The long side of the screen scaled by the same ratio as targetWidth, minus the status bar
     * height unless the device check in TextHighlighter returns true.
     */
    public static int targetHeight;

    /**
     * Height of the bar strip cut from the full-screen crop, scaled by the same ratio as the
     * width.
     */
    public static int barHeight;

    private static final int BLUR_RADIUS = 6;
    private static final int BLUR_SCALE = 16;
    private static final int BLUR_COLOR = 0xC0000000;

    private static final String RAW_SUFFIX = "_raw";
    private static final String BLUR_SUFFIX = "_blur";
    private static final String BAR_SUFFIX = "_bar";

    /**
     * 200 * 1024 * 1024 is 209715200 bytes; the int product fits and is widened to long.
     */
    private static final long CACHE_MAX_BYTES = 200 * 1024 * 1024;

    private static final int CACHE_MAX_ENTRIES = 3020;

    public static final String LOG_TAG = "PosterIO";

    public static final int TYPE_RAW = 0;
    public static final int TYPE_BLUR = 1;
    public static final int TYPE_BAR = 2;

    private PosterStorage() {}

    static {
        // posterRootPath stays null when PathUtil returns no directory, and that null is then
        // passed to every ResourceLibrary.
        File posterRoot = PathUtil.getCyvofenFile(POSTER_DIR_NAME);
        if (posterRoot == null) {
            posterRootPath = null;
        } else {
            posterRootPath = posterRoot.getAbsolutePath();
        }

        Context context = AppModule.getContext();

        int barSize = context.getResources().getDimensionPixelSize(R.dimen.wordlock_bar_size);
        int width = DensityUtil.getScreenWidth(context);
        int height = DensityUtil.getScreenHeight(context);
        int minDimen = Math.min(width, height);
        int maxDimen = Math.max(width, height);

        // For example, a 1080x1920 screen gives maxDimen = 720 * 1920 / 1080 = 1280, targetWidth
        // 720 and barHeight = barSize * 720 / 1080, so a 150 px bar becomes 100 px. A 720x1280
        // screen keeps 720, 1280 and barSize unchanged. Integer division rounds down.
        if (minDimen > MAX_WIDTH) {
            maxDimen = MAX_WIDTH * maxDimen / minDimen;
            targetWidth = MAX_WIDTH;
            // The bar is scaled down with the width, like the long side.
            barHeight = barSize * MAX_WIDTH / minDimen;
        } else {
            targetWidth = minDimen;
            barHeight = barSize;
        }

        if (TextHighlighter.isXiaomiDevice()) {
            targetHeight = maxDimen;
        } else {
            targetHeight = maxDimen - DensityUtil.getStatusBarHeight(context);
        }
    }

    /**
     * wordId is the key prefix and posterZpk is the path of the downloaded package. The raw file
     * is stored as it is. The decoded image is then cropped at the center to targetWidth by
     * targetHeight, blurred and stored as the blur entry. Next, a targetWidth by barHeight strip
     * is cut from that crop with cropAligned, blurred with color 0 and stored as the bar entry.
     * Returns false at the first put that fails or on any exception.
     */
    public static boolean savePoster(String wordId, String posterZpk) {
        ResourceLibrary library = openResourceLibrary();
        try {
            if (!library.open(true)) {
                Logger2.error("", "open resource lib failed when save poster files, id [%s]", wordId);
                return false;
            }

            // Decoded before the raw file is stored, so a package that cannot be decoded fails
            // before anything is put into the library.
            Bitmap raw = PosterZPackUtils.decodePoster(posterZpk);
            if (!library.putFile(wordId + RAW_SUFFIX, new File(posterZpk), true)) {
                Logger2.error("", "save raw poster file failed, id [%s]", wordId);

                raw.recycle();
                return false;
            }

            // This crop is the source of both the blur entry and the bar strip, so it is recycled
            // only after both have been stored.
            Bitmap cornerCropped = BitmapUtils.cropCenter(raw, targetWidth, targetHeight);
            Bitmap blurBitmap = FastBlur.blur(cornerCropped, false, (float) BLUR_RADIUS, BLUR_SCALE, BLUR_COLOR);
            // The derived images are written next to the package, as its path plus a suffix, and
            // then put into the library from there.
            String blurPath = posterZpk + BLUR_SUFFIX;
            BitmapUtils.saveBitmap(blurBitmap, blurPath, true);
            if (!library.putFile(wordId + BLUR_SUFFIX, new File(blurPath), true)) {
                Logger2.error("", "save raw poster file failed, id [%s]", wordId);

                raw.recycle();
                cornerCropped.recycle();
                blurBitmap.recycle();
                return false;
            }

            Bitmap barCropped = BitmapUtils.cropAligned(cornerCropped, targetWidth, barHeight, 1);
            Bitmap barBlurBitmap = FastBlur.blur(barCropped, false, (float) BLUR_RADIUS, BLUR_SCALE, 0);
            String barPath = posterZpk + BAR_SUFFIX;
            BitmapUtils.saveBitmap(barBlurBitmap, barPath, true);
            if (!library.putFile(wordId + BAR_SUFFIX, new File(barPath), true)) {
                Logger2.error("", "save raw poster file failed, id [%s]", wordId);

                raw.recycle();
                cornerCropped.recycle();
                blurBitmap.recycle();
                barCropped.recycle();
                barBlurBitmap.recycle();
                return false;
            }

            raw.recycle();
            cornerCropped.recycle();
            blurBitmap.recycle();
            barCropped.recycle();
            barBlurBitmap.recycle();
            return true;
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "error occured when write poster bitmap into disk.", e);
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every return path, including the early failures and the catch.
            library.close();
        }
    }

    /**
     * Maps type to the suffixed entry name. Returns null for an unknown type, when the library
     * cannot be opened, or when the lookup throws; otherwise returns whatever getFile gives, which
     * may name a file that does not exist yet.
     */
    public static File getPosterFile(String wordId, int type) {
        final String fileName;
        switch (type) {
            case TYPE_RAW:
                fileName = wordId + RAW_SUFFIX;
                break;
            case TYPE_BLUR:
                fileName = wordId + BLUR_SUFFIX;
                break;
            case TYPE_BAR:
                fileName = wordId + BAR_SUFFIX;
                break;
            default:
                fileName = null;
        }

        if (fileName == null) {
            return null;
        }

        ResourceLibrary library = openResourceLibrary();
        try {
            if (!library.open(true)) {
                return null;
            }

            return library.getFile(fileName);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "error occured when read poster path from disk.", e);
            e.printStackTrace();
            return null;
        } finally {
            library.close();
        }
    }

    /**
     * Any doubt counts as missing: a library that cannot be opened, an exception, or any of the
     * three entries being null, absent or a directory returns true. Only when all three are
     * present regular files does it return false.
     */
    public static boolean isPosterMissing(String wordId) {
        ResourceLibrary library = openResourceLibrary();
        try {
            if (!library.open(true)) {
                Logger2.error("", "check poster missed failed for resource lib open failed. id [%s]", wordId);
                return true;
            }

            File rawFile = library.getFile(wordId + RAW_SUFFIX);
            if (rawFile == null || !rawFile.exists() || rawFile.isDirectory()) {
                return true;
            }

            File blurFile = library.getFile(wordId + BLUR_SUFFIX);
            if (blurFile == null || !blurFile.exists() || blurFile.isDirectory()) {
                return true;
            }

            File barFile = library.getFile(wordId + BAR_SUFFIX);
            if (barFile == null || !barFile.exists() || barFile.isDirectory()) {
                return true;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "error occured when check poster missed.", e);
            e.printStackTrace();
            return true;
        } finally {
            library.close();
        }

        return false;
    }

    /**
     * Needs a stored raw entry; without one it returns false, which makes the callers download the
     * package. Otherwise it regenerates only the blur or bar entry that is absent, writing to the
     * path getFile returned, and returns true without checking the putFile results. Also returns
     * false if the library cannot be opened, if getFile gives null for a needed entry, or if an
     * exception occurs.
     */
    public static boolean completePoster(String wordId) {
        ResourceLibrary library = openResourceLibrary();
        try {
            if (!library.open(true)) {
                Logger2.error("", "self complete poster failed for resource lib open failed.");
                return false;
            }

            File rawFile = library.getFile(wordId + RAW_SUFFIX);
            if (rawFile == null || !rawFile.exists() || rawFile.isDirectory()) {
                if (rawFile != null) {
                    Logger2.error("", "self complete poster failed for raw poster not exists, raw file [%s], id [%s]", rawFile.getAbsolutePath(), wordId);
                }

                return false;
            }

            // Decoded and cropped at most once and shared by the blur and bar steps; it stays null
            // when neither step is needed.
            Bitmap rawBitmap = null;

            File blurFile = library.getFile(wordId + BLUR_SUFFIX);
            if (blurFile == null || !blurFile.exists() || blurFile.isDirectory()) {
                if (blurFile == null) {
                    Logger2.error("", "self complete poster failed for blur file create failed, id [%s]", wordId);
                    return false;
                }

                // Cropped to the screen-sized target first, as savePoster does.
                rawBitmap = BitmapUtils.cropCenter(PosterZPackUtils.decodePoster(rawFile.getAbsolutePath()), targetWidth, targetHeight);

                Bitmap blurBitmap = FastBlur.blur(rawBitmap, false, (float) BLUR_RADIUS, BLUR_SCALE, BLUR_COLOR);
                BitmapUtils.saveBitmap(blurBitmap, blurFile.getAbsolutePath(), true);
                library.putFile(wordId + BLUR_SUFFIX, blurFile, true);
                blurBitmap.recycle();
            }

            File barFile = library.getFile(wordId + BAR_SUFFIX);
            if (barFile == null || !barFile.exists() || barFile.isDirectory()) {
                if (barFile == null) {
                    Logger2.error("", "self complete poster failed for bar file create failed, id [%s]", wordId);
                    return false;
                }

                // When the blur entry already existed the raw poster has not been decoded yet, so
                // it is decoded and cropped here.
                if (rawBitmap == null) {
                    rawBitmap = BitmapUtils.cropCenter(PosterZPackUtils.decodePoster(rawFile.getAbsolutePath()), targetWidth, targetHeight);
                }

                Bitmap barCropped = BitmapUtils.cropAligned(rawBitmap, targetWidth, barHeight, 1);
                Bitmap barBlurBitmap = FastBlur.blur(barCropped, false, (float) BLUR_RADIUS, BLUR_SCALE, 0);
                BitmapUtils.saveBitmap(barBlurBitmap, barFile.getAbsolutePath(), true);
                library.putFile(wordId + BAR_SUFFIX, barFile, true);
                barCropped.recycle();
                barBlurBitmap.recycle();
            }

            if (rawBitmap != null) {
                rawBitmap.recycle();
            }

            return true;
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "error occured when complete poster.", e);
            e.printStackTrace();
            return false;
        } finally {
            library.close();
        }
    }

    /**
     * Returns a new instance on each call; every caller opens and closes its own.
     */
    private static ResourceLibrary openResourceLibrary() {
        return new ResourceLibrary(posterRootPath, CACHE_MAX_BYTES, CACHE_MAX_ENTRIES);
    }
}
