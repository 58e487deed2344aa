/*
 * Reads a poster package through ZpkFile: its meta.json entry is parsed into PosterMeta, whose
 * poster_file field names the entry that decodePoster turns into a Bitmap. Each method closes the
 * package in a finally block and returns null after logging any failure.
 */
package com.cyvofen.client.business.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvofen.client.business.zpk.ZpkFile;
import com.cyvofen.client.framework.log.Logger2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class PosterZPackUtils {

    public static class PosterMeta {

        @Override
        public String toString() {
            // Serializes this object's public fields as JSON, so logging a PosterMeta shows its
            // word, mean_cn and poster_file values.
            String json = new JsonSerializer<>(POSTER_META_TYPE).writeToJson(this);
            return json;
        }

        public String word;

        public String mean_cn;

        public String poster_file;
    }

    private static final String META_JSON = "meta.json";
    private static final Type POSTER_META_TYPE = new TypeToken<PosterMeta>() {
    }.getType();
    private static Gson META_GSON = new GsonBuilder().create();

    private PosterZPackUtils() {
    }

    public static PosterMeta readPosterMeta(String path) {
        final ZpkFile zpk_f;
        try {
            // An opening failure returns here, so the finally block below runs only for an opened
            // package.
            zpk_f = new ZpkFile(path, 1);
        } catch (Exception e) {
            Logger2.error("", "poster zpk meta failed, path: " + path, e);
            return null;
        }

        try {
            InputStream s = zpk_f.openEntry(META_JSON);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s));
            // Gson reads straight from the stream; the reader has no explicit charset, so the
            // platform default applies.
            PosterMeta posterMeta = META_GSON.fromJson(reader, POSTER_META_TYPE);
            s.close();
            reader.close();
            return posterMeta;
        } catch (Exception e) {
            Logger2.error("", "poster zpk meta failed, path: " + path, e);
        } finally {
            if (zpk_f != null) {
                zpk_f.close();
            }
        }

        return null;
    }

    public static Bitmap decodePoster(String zpkFilePath) {
        // Metadata is read first to learn the image entry name; that call opens and closes the
        // package itself, so it is opened again below.
        final PosterMeta posterMeta = readPosterMeta(zpkFilePath);
        if (posterMeta == null) {
            return null;
        }

        ZpkFile zpk_f = null;
        try {
            zpk_f = new ZpkFile(zpkFilePath, 1);
            // A null result from decodeStream, such as for data that is not an image, is returned
            // as is.
            return BitmapFactory.decodeStream(zpk_f.openEntry(posterMeta.poster_file), null, null);
        } catch (Exception e) {
            Logger2.error("", "poster zpk read poster bitmap failed.", e);
        } finally {
            if (zpk_f != null) {
                zpk_f.close();
            }
        }

        return null;
    }
}
