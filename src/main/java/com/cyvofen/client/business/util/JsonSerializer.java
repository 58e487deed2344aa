/*
 * Stores one Gson-mapped value of a fixed reflected type as JSON text, read from a file resolved
 * by PathUtil.getCyvofenFile or from an app asset, and written back to such a file. Both read
 * paths join the text lines and pass them to readFromJson, while write converts with writeToJson
 * and stores the string through FileUtils.stringToFile. The Type given at construction is the only
 * state and drives every conversion.
 */
package com.cyvofen.client.business.util;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

/**
 * Reads and writes one JSON value of the given type, stored in a file under
 * PathUtil.getCyvofenFile or in an asset. Failures return null or silently skip the write.
 */
public class JsonSerializer<T> {

    /**
     * Target type for every fromJson and toJson call made by an instance.
     */
    private final Type mType;

    public JsonSerializer(Type type) {
        mType = type;
    }

    public T read(String file) {
        File f = PathUtil.getCyvofenFile(file);
        // A missing file counts as a failed read and yields null instead of an exception.
        if (f == null || !f.exists()) {
            return null;
        }
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(f));
            String tempString;
            // Lines are appended without separators, so the file's line breaks are not kept in the
            // text passed to Gson.
            while ((tempString = reader.readLine()) != null) {
                builder.append(tempString);
            }
            return readFromJson(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Decodes the asset explicitly as UTF-8; only IOException is caught here, so a
     * JsonParseException from the asset's content reaches the caller.
     */
    public T read(final AssetManager am, final String path) {
        BufferedReader reader = null;
        final StringBuilder builder = new StringBuilder();
        try {
            final InputStream is = am.open(path);
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                builder.append(tempString);
            }
            return readFromJson(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
        return null;
    }

    public T readFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, mType);
    }

    public void write(T o, String file) {

        if (o == null) {
            return;
        }
        try {
            File f = PathUtil.getCyvofenFile(file);
            // A new file needs its parent directories first; any step that reports failure
            // abandons the write without notice.
            if (!f.exists()) {
                File parent = f.getParentFile();
                if (!parent.exists()) {
                    if (!parent.mkdirs()) {
                        return;
                    }
                }
                if (!f.createNewFile()) {
                    return;
                }
            } else {
                // An existing file is deleted and recreated, so the write starts from a new empty
                // file.
                if (!f.delete()) {
                    return;
                }
                if (!f.createNewFile()) {
                    return;
                }
            }
            String json = writeToJson(o);

            FileUtils.stringToFile(f.getAbsolutePath(), json);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public String writeToJson(T o) {
        Gson gson = new Gson();
        return gson.toJson(o, mType);
    }

    /**
     * One value of the given type as JSON, without a serializer at hand.
     */
    public static String writeToJson(Object o, Type type) {
        return new Gson().toJson(o, type);
    }
}
