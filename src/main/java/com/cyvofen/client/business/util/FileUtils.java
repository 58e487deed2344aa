/*
 * Static file helpers: UTF-8 text to a file, a file copy, and unpacking a zip raw resource entry
 * by entry into a folder, all through one shared buffered copy loop.
 */
package com.cyvofen.client.business.util;

import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files: text written to a path, copies, and zip resources bundled in res/raw unpacked to a folder.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static void stringToFile(String path, String text) throws IOException {
        // Creates or truncates the file, so existing content is replaced.
        OutputStream out = new FileOutputStream(path);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        // The source is opened first, so a missing source fails before the target is created; the
        // nested finally blocks close both streams even if the copy throws.
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * True when dir/name is missing or empty, so the bundled copy has to be unpacked.
     */
    public static boolean needUnzipRawFileToSDCard(Resources res, int rawId, String dir, String name) {
        File file = new File(dir, name);
        // Decided from the file alone; for example, a zero-length file counts as missing.
        return !file.exists() || file.length() == 0;
    }

    /**
     * Unpacks the zip resource rawId into dir (which should then hold name); entries that would
     * land outside dir are skipped.
     */
    public static void unzipRawFileToSDCard(Resources res, int rawId, String dir, String name) throws IOException {
        File root = new File(dir).getCanonicalFile();
        ZipInputStream zip = new ZipInputStream(res.openRawResource(rawId));
        try {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Canonical paths resolve .. parts and symlinks, so an entry named ../x resolves
                // outside root and is caught by the check below.
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The trailing separator keeps a sibling such as dir2 from passing as inside dir,
                // and also skips an entry that resolves to root itself.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parents are made here because a zip need not list directory entries before
                    // their files.
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        // Reads only the current entry, since ZipInputStream reports end of stream
                        // at the entry's end; the zip itself stays open.
                        copy(zip, out);
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            zip.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
