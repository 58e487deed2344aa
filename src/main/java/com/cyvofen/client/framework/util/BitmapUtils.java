/*
 * Bitmap helpers for aspect-ratio crops aligned to start, end or center, quarter-turn rotation
 * onto a new canvas with swapped dimensions, and writing a bitmap to a file. cropCenter and
 * cropAligned share computeCropRect, which finds the largest source rectangle of the desired
 * shape, while rotate and saveBitmap delegate with fixed defaults.
 */
package com.cyvofen.client.framework.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapUtils {
    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;
    public static final int ALIGN_CENTER = 2;

    private BitmapUtils() {
    }

    /**
     * 按照宽度和高度裁剪
     *
     * @param bmp         图片
     * @param desiredWith 宽度
     * @return 截取后的图片
     */
    public static Bitmap cropCenter(Bitmap bmp, int desiredWith, int desiredHeight) {
        return cropAligned(bmp, desiredWith, desiredHeight, ALIGN_CENTER);
    }

    /**
     * Returns null for a null bitmap or a non-positive size. The result keeps the source's full
     * width or height and is not scaled to the desired size. When a new bitmap is produced the
     * source is recycled, so callers must not use bmp afterwards.
     */
    public static Bitmap cropAligned(Bitmap bmp, int desiredWidth, int desiredHeight, int align) {
        if (bmp == null || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }

        // Any value outside 0..2 falls back to center.
        if (align < ALIGN_START || align > ALIGN_CENTER) {
            align = ALIGN_CENTER;
        }

        CropRect rect = computeCropRect(bmp.getWidth(), bmp.getHeight(),
                desiredWidth, desiredHeight, align);
        if (rect == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(bmp, rect.left, rect.top, rect.width, rect.height);
        // createBitmap can return the source itself when the rectangle covers all of it, and
        // recycling it would then destroy the result.
        if (bitmap != bmp) {
            bmp.recycle();
        }

        return bitmap;
    }

    private static CropRect computeCropRect(int width, int height, int desiredWidth, int desiredHeight, int align) {
        if (width == 0 || height == 0 || desiredWidth == 0 || desiredHeight == 0) {
            return null;
        }

        CropRect rect = new CropRect();
        // A desired shape wider than the source keeps the full width and shortens the height.
        // Example: a 400x300 source with 200x100 desired gives 2.0 > 1.33, cropHeight =
        // 100*400/200 = 200, and a centered top of (300-200)/2 = 50.
        if ((float) desiredWidth / desiredHeight > (float) width / height) {
            // crop the height
            int cropHeight = desiredHeight * width / desiredWidth;
            rect.left = 0;
            switch (align) {
                case ALIGN_START:
                    rect.top = 0;
                    break;

                case ALIGN_END:
                    rect.top = height - cropHeight;
                    break;

                default:
                    rect.top = (height - cropHeight) / 2;
            }
            rect.width = width;
            rect.height = cropHeight;
        } else {
            // crop the width
            int cropWidth = desiredWidth * height / desiredHeight;
            switch (align) {
                case ALIGN_START:
                    rect.left = 0;
                    break;

                case ALIGN_END:
                    rect.left = width - cropWidth;
                    break;

                default:
                    rect.left = (width - cropWidth) / 2;
            }
            rect.top = 0;
            rect.width = cropWidth;
            rect.height = height;
        }

        return rect;
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        return rotateWithConfig(bitmap, degree, Bitmap.Config.ARGB_8888);
    }

    /**
     * @param bitmap 旋转的图片
     * @param degree 角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateWithConfig(Bitmap bitmap, int degree, Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // Rotates about the center, and the translation below then moves the result into a canvas
        // of height x width. Example: for 90 on 200x100, the origin maps to (150,-50), which v[2]
        // and v[5] hold. postTranslate(100-150, 0+50) therefore puts it at (100,0), the top-right
        // of the 100x200 output.
        matrix.setRotate(degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

        float xMove, yMove;
        if (90 == degree) {
            xMove = bitmap.getHeight();
            yMove = 0;
        } else {
            // Any degree other than 90 puts the source origin at (0, width), the bottom-left
            // corner, as a 270-degree turn needs.
            xMove = 0;
            yMove = bitmap.getWidth();
        }
        float[] v = new float[9];
        matrix.getValues(v);
        matrix.postTranslate(xMove - v[2], yMove - v[5]);

        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), config);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);

        return canvasBitmap;
    }

    public static void saveBitmap(Bitmap b, String path, boolean overWrite) {
        BitmapUtils.saveBitmapWithFormat(b, path, overWrite, Bitmap.CompressFormat.PNG, 100);
    }

    public static void saveBitmapWithFormat(Bitmap b, String path, boolean overWrite, Bitmap.CompressFormat format, int quality) {
        if (b == null) {
            return;
        }
        File file = new File(path);
        // An existing file is replaced only when overWrite is set and delete succeeds, and the
        // recursive call then takes the write branch once. Otherwise nothing is written and
        // nothing is reported.
        if (file.exists()) { //如果文件已经存在
            if (overWrite && file.delete()) {
                saveBitmapWithFormat(b, path, true, format, quality);
            }
        } else {
            try {
                OutputStream stream = new FileOutputStream(file);
                b.compress(format, quality, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Crop rectangle in source pixel coordinates, filled by computeCropRect.
     */
    static class CropRect {
        int left, top;
        int width, height;
    }
}
