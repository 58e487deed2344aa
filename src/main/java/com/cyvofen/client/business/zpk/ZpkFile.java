/*
 * Wraps a ZipFile opened in the constructor. openEntry returns a stream for each named entry, and
 * close releases the archive.
 */
package com.cyvofen.client.business.zpk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zpk resource pack (a zip archive of named entries, e.g. a poster's meta.json and image),
 * opened for reading.
 */
public class ZpkFile {

    /** The only mode there is: read the entries. */
    public static final int MODE_READ = 1;

    private final ZipFile zip;

    public ZpkFile(String path, int mode) throws IOException {
        // Any mode other than MODE_READ is rejected before the file is opened.
        if (mode != MODE_READ) {
            throw new IllegalArgumentException("unsupported zpk mode " + mode);
        }
        zip = new ZipFile(path);
    }

    public InputStream openEntry(String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            // A missing entry raises FileNotFoundException with the entry name instead of
            // returning null.
            throw new FileNotFoundException(name);
        }
        // The caller owns the returned stream and should close it.
        return zip.getInputStream(entry);
    }

    /** Closing twice, or failing to close, does nothing. */
    public void close() {
        try {
            zip.close();
        } catch (IOException ignored) {
        }
    }
}
