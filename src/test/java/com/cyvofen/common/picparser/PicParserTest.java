/*
 * Checks that PicParser.load(file).into(callback, null) hands its callback a Bitmap with the
 * file's width and height, for a PNG and for a GIF written into the app's cache directory. Native
 * graphics mode makes Bitmap encoding and decoding work on real pixels. The load helper idles the
 * main looper while waiting, because the callback is delivered there after Glide has decoded the
 * file on its own threads.
 */
package com.cyvofen.common.picparser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicParserTest {

    /** With the app started (its business module sets up PicParser), a local PNG goes through Glide and arrives as a bitmap of its size. */
    @Test
    public void loadsLocalFileAsBitmap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "pic.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // A blank 7 x 5 bitmap is enough, since only the size is checked. The stream is closed
            // in finally so the whole file is on disk before it is loaded.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }

        Bitmap loaded = load(file);
        assertEquals(7, loaded.getWidth());
        assertEquals(5, loaded.getHeight());
    }

    /** A GIF arrives from Glide as an animated drawable, and still reaches a bitmap callback, as its first frame. */
    @Test
    public void loadsGifFileAsBitmap() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.gif");
        // Written with the JVM's ImageIO because Android's Bitmap.CompressFormat has no GIF
        // encoder.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "gif", file);

        Bitmap loaded = load(file);
        assertEquals(7, loaded.getWidth());
        assertEquals(5, loaded.getHeight());
    }

    /** The bitmap that PicParser hands its callback for the file, once Glide has loaded it. */
    private static Bitmap load(File file) throws InterruptedException {
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        // into takes a Kotlin function type, so the lambda returns Unit.INSTANCE; the second
        // argument is passed as null.
        PicParser.load(file).into(bitmap -> {
            loaded.set(bitmap);
            return Unit.INSTANCE;
        }, null);
        // Up to 2000 rounds of 10 ms, about 20 seconds. If nothing arrives, null is returned and
        // the caller's getWidth throws.
        for (int i = 0; i < 2000 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return loaded.get();
    }
}
