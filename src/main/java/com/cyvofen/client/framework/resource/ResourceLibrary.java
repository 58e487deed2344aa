/*
 * Stores files by key in one directory and evicts the oldest ones by last-modified time after each
 * put. open must succeed before getFile or putFile do anything; close makes them return null or
 * false again. putFile copies or renames the source in, stamps it as newest and calls trim. trim
 * deletes from the oldest end and skips the file just stored.
 */
package com.cyvofen.client.framework.resource;

import com.cyvofen.client.framework.util.AbstractFileTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files kept under one folder by key, at most maxBytes and maxEntries in all: putting a file drops
 * the least recently used others (by last-modified time, which getFile refreshes) until both fit.
 */
public class ResourceLibrary {
    private final String rootPath;
    private final long maxBytes;
    private final int maxEntries;
    private File root;

    public ResourceLibrary(String rootPath, long maxBytes, int maxEntries) {
        this.rootPath = rootPath;
        this.maxBytes = maxBytes;
        this.maxEntries = maxEntries;
    }

    /** Opens the folder, creating it when create is set; false when it cannot be used. */
    public boolean open(boolean create) {
        if (rootPath == null) {
            return false;
        }
        File dir = new File(rootPath);
        if (create) {
            dir.mkdirs();
        }
        // root stays null when the path is not a directory, for example a missing folder opened
        // with create false.
        root = dir.isDirectory() ? dir : null;
        return root != null;
    }

    /** The library's file for key, which may not exist yet; null when the library is not open. */
    public File getFile(String key) {
        if (root == null) {
            return null;
        }
        // Every character outside letters, digits, dot, underscore and hyphen becomes an
        // underscore: key "a/b c" maps to file "a_b_c".
        File file = new File(root, key.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    /**
     * Stores source under key, moving it into the library when move is set (copying otherwise),
     * then trims the library; false when the library is not open or the file cannot be stored.
     */
    public boolean putFile(String key, File source, boolean move) {
        File target = getFile(key);
        if (target == null || !source.isFile()) {
            return false;
        }
        if (!target.equals(source)) {
            target.delete();
            // A rename is tried only when moving. If it fails, or when copying, the bytes are
            // copied, and false is returned only if that copy fails too.
            if (!(move && source.renameTo(target)) && !copy(source, target)) {
                return false;
            }
            if (move) {
                // After a successful rename the source no longer exists; after a fallback copy
                // this removes the original.
                source.delete();
            }
        }
        target.setLastModified(System.currentTimeMillis());
        trim(target);
        return true;
    }

    public void close() {
        root = null;
    }

    private static boolean copy(File source, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // A partial copy is removed so no truncated file stays under the key.
            target.delete();
            return false;
        } finally {
            AbstractFileTask.closeQuietly(in);
            AbstractFileTask.closeQuietly(out);
        }
    }

    private void trim(File keep) {
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long bytes = 0;
        for (File file : files) {
            bytes += file.length();
        }
        int count = files.length;
        // Walks oldest first until both limits hold. With maxBytes 100 and files of 60, 30 and 50
        // bytes (oldest first), the total of 140 drops to 80 after the first delete and the loop
        // stops. A file that fails to delete leaves the totals unchanged.
        for (int i = 0; i < files.length && (bytes > maxBytes || count > maxEntries); i++) {
            long length = files[i].length();
            if (!files[i].equals(keep) && files[i].delete()) {
                bytes -= length;
                count--;
            }
        }
    }
}
