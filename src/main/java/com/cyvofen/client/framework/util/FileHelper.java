/*
 * Wraps file work on app-specific external storage: turning a directory and file name into a path,
 * then creating, reading, writing, appending, copying, renaming and deleting files, plus
 * storage-state and free-space checks and a few GIF byte helpers. A null directory resolves to
 * downloadDir, and each method with Root in its name passes exactly that null. Most methods taking
 * a directory and file name go through ensureDirExists or getFile, which require mounted storage
 * and create the directory on demand, so even a read or existence check can create directories.
 * Failures mostly come back as false, null or 0, logged when LogConfig enables logging, rather
 * than thrown.
 */
package com.cyvofen.client.framework.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.cyvofen.client.framework.FrameworkStartupModule;
import com.cyvofen.client.framework.log.LogConfig;
import com.cyvofen.client.framework.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Codes returned by getExternalStorageState, which folds the platform's storage state strings
     * into these few buckets.
     */
    public static final int STATE_MOUNTED = 0;

    public static final int STATE_UNMOUNTED = 1;

    public static final int STATE_SHARED = 2;

    /**
     * Holds the same value 2 as STATE_SHARED, so a result compared against either constant matches
     * the shared state.
     */
    public static final int STATE_SHARED_ALT = 2;

    public static final int STATE_OTHER = 3;

    /**
     * Base directory for every null dir argument. It is computed once in the static initializer,
     * so FrameworkStartupModule.getContext() must already be usable when FileHelper is first
     * touched.
     */
    public static final File downloadDir =
            FrameworkStartupModule.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Only MEDIA_MOUNTED counts, so read-only mounted storage reports false and every write path
     * that checks this bails out.
     */
    public static boolean isExternalStorageMounted() {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * MEDIA_MOUNTED_READ_ONLY, MEDIA_CHECKING and any other state string land in STATE_OTHER.
     */
    public static int getExternalStorageState() {
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return STATE_MOUNTED;
        } else if (state.equals(Environment.MEDIA_UNMOUNTED) ||
                state.equals(Environment.MEDIA_UNMOUNTABLE) ||
                state.equals(Environment.MEDIA_REMOVED)) {
            return STATE_UNMOUNTED;
        } else if (state.equals(Environment.MEDIA_SHARED)) {
            return STATE_SHARED_ALT;
        } else {
            return STATE_OTHER;
        }
    }

    /**
     * A non-null dir is returned unchanged, with no trailing slash added; only the null case ends
     * in a slash.
     */
    public static String resolveDirPath(String dir) {
        return dir != null ? dir : downloadDir + "/";
    }

    /**
     * Example: ("/data/x", "a.txt") gives "/data/x/a.txt", and (null, "a.txt") gives downloadDir
     * followed by "/a.txt". fileName may itself contain slashes, such as "sub/a.txt".
     */
    public static String resolveFilePath(String dir, String fileName) {
        return dir != null ? dir + '/' + fileName : downloadDir + "/" + fileName;
    }

    /**
     * Checks the shared external storage root rather than downloadDir, and any exception, such as
     * an unreadable path, yields false.
     */
    public static boolean isSdcardSpaceEnough() {
        StatFs statFs = null;
        try {
            statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Both helpers return long, so the product is computed in long before the integer
            // divisions to megabytes. Example: 1000 free blocks of 4096 bytes is 4,096,000 bytes,
            // which is 4000 KB and truncates to 3 MB.
            long availableSize = (getAvailableBlockCount(statFs) * getBlockSizeCompat(statFs)) / 1024 / 1024;
            // Strictly greater than 2, so after truncation at least 3 whole megabytes must be
            // free.
            if (availableSize > 2) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }

    /**
     * The long accessors exist from API 18 (JELLY_BEAN_MR2). Older releases fall back to the int
     * accessors, whose values are widened to long.
     */
    private static long getAvailableBlockCount(StatFs statFs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return getAvailableBlockCountLong(statFs);
        } else {
            return getAvailableBlockCountLegacy(statFs);
        }
    }

    private static long getAvailableBlockCountLegacy(StatFs statFs) {
        return statFs.getAvailableBlocks();
    }

    @TargetApi(18)
    private static long getAvailableBlockCountLong(StatFs statFs) {
        return statFs.getAvailableBlocksLong();
    }

    /**
     * Same version split as getAvailableBlockCount, so both factors always come from the same API
     * generation.
     */
    private static long getBlockSizeCompat(StatFs statFs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return getBlockSizeLong(statFs);
        } else {
            return getBlockSizeLegacy(statFs);
        }
    }

    private static long getBlockSizeLegacy(StatFs statFs) {
        return statFs.getBlockSize();
    }

    @TargetApi(18)
    private static long getBlockSizeLong(StatFs statFs) {
        return statFs.getBlockSizeLong();
    }

    public static String resolveRootFilePath(String fileName) {
        return resolveFilePath(null, fileName);
    }

    /**
     * Null resolves to downloadDir. The method returns true as soon as the path exists, whether it
     * is a directory or a file, and returns false without touching the file system when storage is
     * not mounted.
     */
    public static boolean ensureDirExists(String fullDir) {
        fullDir = resolveDirPath(fullDir);
        if (!isExternalStorageMounted()) {
            return false;
        }

        File fulldirObj = new File(fullDir);
        if (!fulldirObj.exists()) {
            if (!fulldirObj.mkdirs()) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "error fulldirObj.mkdirs:" + fullDir);
                }
                return false;
            }

        }
        return true;
    }

    /**
     * Example: "/a/b/c.txt" gives "/a/b". A path with no slash, or whose only slash is the leading
     * one, gives null.
     */
    private static String getParentPath(String filepath) {
        int indexSepRight = filepath.lastIndexOf("/");
        if (indexSepRight > 0 && indexSepRight < filepath.length()) {
            String fulldir = filepath.substring(0, indexSepRight);
            return fulldir;
        }
        return null;
    }

    /**
     * Creates intermediate folders carried inside fileName. Example: dir "/x" and fileName
     * "sub/f.bin" create "/x/sub". Unlike ensureDirExists, it does not check whether storage is
     * mounted.
     */
    public static boolean ensureParentDirExists(String dir, String fileName) {
        String fullFilePath = resolveFilePath(dir, fileName);
        String fulldir = getParentPath(fullFilePath);

        File fulldirObj = new File(fulldir);
        if (!fulldirObj.exists()) {
            try {
                if (!fulldirObj.mkdirs()) {
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", "error fulldirObj.mkdirs:" + fulldir);
                    }
                    return false;
                }
            } catch (Exception e) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "error fulldirObj.mkdirs error:" + e.getMessage() + " " + fulldir);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Because getFile runs ensureDirExists, checking a file can create its directory as a side
     * effect.
     */
    public static boolean isFileExists(String dir, String fileName) {
        if (!isExternalStorageMounted()) {
            return false;
        }
        try {
            File f = getFile(dir, fileName);
            return null == f ? false : f.exists();
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
            return false;
        }
    }

    public static boolean isRootFileExists(String fileName) {
        return isFileExists(null, fileName);
    }

    /**
     * Returns null when storage is unmounted or the directory cannot be made. Otherwise it only
     * builds the File object and does not create the file.
     */
    public static File getFile(String dir, String fileName) {
        if (!ensureDirExists(dir)) {
            return null;
        }

        try {
            String fullFilePath = resolveFilePath(dir, fileName);
            File f = new File(fullFilePath);
            return f;
        } catch (SecurityException e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }

            return null;
        }
    }

    public static File getRootFile(String fileName) {
        return getFile(null, fileName);
    }

    /**
     * Always yields a fresh empty file. An existing file is deleted first, because createNewFile
     * returns false when the file is already there. The steps run in order: directory, nested
     * parent directories, delete, create.
     */
    public static File createNewFile(String dir, String fileName) {
        if (!ensureDirExists(dir)) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error checkDir");
            }
            return null;
        }

        try {
            if (!ensureParentDirExists(dir, fileName)) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "error checkAndMkdirs");
                }
                return null;
            }

            File file = getFile(dir, fileName);
            if (file.exists()) {
                if (!file.delete()) {
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", "error file.delete");
                    }
                    return null;
                }
            }

            if (file.createNewFile()) {
                return file;
            } else {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "error createNewFile" + dir + fileName);
                }
                return null;
            }

        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage() + " input:" + dir + fileName);
            }
            return null;
        }
    }

    public static File createRootFile(String fileName) {
        return createNewFile(null, fileName);
    }

    /**
     * An existing file is returned untouched, so its contents survive, unlike createNewFile.
     */
    public static File createFileIfAbsent(String dir, String fileName) {
        if (!ensureDirExists(dir)) {
            return null;
        }

        try {
            File file = getFile(dir, fileName);
            if (file.exists()) {
                return file;
            }

            // The boolean from createNewFile is only logged, unconditionally and not gated by
            // LogConfig. The File is returned either way.
            Logger2.info("FileHelper", "create " + file.createNewFile());
            return file;
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("FileHelper", "", e);
            }
            return null;
        }
    }

    /**
     * Splits at the last slash. Example: "logs/app.txt" gives dir "logs" and name "app.txt", while
     * "app.txt" gives a null dir and resolves under downloadDir.
     */
    public static File getFileByPath(String file) {
        String dir = null;
        String name = null;

        int idx = file.lastIndexOf("/");
        if (idx >= 0) {
            name = file.substring(idx + 1);
            dir = file.substring(0, idx);
        } else {
            name = file;
        }

        return FileHelper.createFileIfAbsent(dir, name);
    }

    /**
     * Null bytes give false after the directory check has already run. The target file is created
     * if absent, and earlier contents are kept.
     */
    public static boolean appendBytes(String dir, String fileName, byte[] bytes) {
        if (!ensureDirExists(dir)) {
            return false;
        }
        if (bytes == null) {
            return false;
        }
        boolean result = true;
        FileOutputStream fOut = null;
        try {
            File file = createFileIfAbsent(dir, fileName);
            if (file == null) {
                return false;
            }
            // The second argument true opens in append mode, so the bytes go after any existing
            // content.
            fOut = new FileOutputStream(file, true);
            fOut.write(bytes);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", e.getMessage());
            }
            result = false;
        } finally {
            // This close covers the path where write or flush throws. After the earlier successful
            // close, calling it again has no effect on an already closed stream.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", e.getMessage());
                    }
                    result = false;
                }
            }
        }
        return result;
    }

    public static boolean appendBytesToRoot(String fileName, byte[] bytes) {
        return appendBytes(null, fileName, bytes);
    }

    /**
     * Only the first six bytes are read into a seven-byte buffer. A file shorter than six bytes,
     * or one read that returns fewer, leaves the result false.
     */
    public static boolean isGifFile(String dir, String fileName) {
        byte gf[] = new byte[7];

        int k = 0;
        FileInputStream instream = null;
        boolean isgif = false;
        File file = getFile(dir, fileName);
        if (file == null) {
            return false;
        }

        try {
            instream = new FileInputStream(file);
            k = instream.read(gf, 0, 6);
            if (k == 6) {
                isgif = isGifHeader(gf);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return isgif;
    }

    public static boolean isGifFileInRoot(String fileName) {
        return isGifFile(null, fileName);
    }

    /**
     * Compares only the three signature bytes, ASCII 'G', 'I', 'F', and ignores the version bytes
     * after them. A null or too-short array raises an exception that is swallowed, giving false.
     */
    public static boolean isGifHeader(byte[] headerbytes) {
        boolean isgif = false;
        try {
            byte head0 = headerbytes[0];
            if ((head0 == 0x47) && (headerbytes[1] == 0x49) && (headerbytes[2] == 0x46)) {
                isgif = true;
            }
        } catch (Exception e) {

        }

        return isgif;
    }

    /**
     * Replaces the whole file. Any old file is deleted, then recreated and written in one call, so
     * callers never see the old and new contents mixed.
     */
    public static boolean writeBytes(String dir, String fileName, byte[] bytes) {
        if (!ensureDirExists(dir)) {
            return false;
        }
        if (!ensureParentDirExists(dir, fileName)) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "checkAndMkdirs fail:" + dir + fileName);
            }
            return false;
        }

        File file = getFile(dir, fileName);
        boolean result = true;
        FileOutputStream fOut = null;
        try {
            if (file.exists()) {
                if (!file.delete()) {
                    // Returns false without logging when an existing file cannot be removed.
                    return false;
                }
            }

            if (file.createNewFile()) {
                try {
                    fOut = new FileOutputStream(file);
                    // Writes the entire array. Any exception other than IOException is not caught
                    // by this method.
                    fOut.write(bytes, 0, bytes.length);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", "error = " + e.getMessage());
                    }
                    result = false;
                }
            } else {
                result = false;
            }
        } catch (IOException e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
            result = false;

        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    result = false;
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", "error = " + e.getMessage());
                    }
                }
            }
        }
        return result;
    }

    public static boolean writeBytesToRoot(String fileName, byte[] bytes) {
        return writeBytes(null, fileName, bytes);
    }

    /**
     * Returns null when the file is missing or a read fails, and an empty array for an existing
     * empty file.
     */
    public static byte[] readBytes(String dir, String fileName) {
        if (!ensureDirExists(dir)) {
            return null;
        }
        File file = getFile(dir, fileName);
        byte[] bytes = null;
        try {
            if (!file.exists()) {
                return null;
            }

            FileInputStream fin = new FileInputStream(file);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int ch = 0;
            // Reads in 1024-byte chunks until read returns -1. The ByteArrayOutputStream grows as
            // needed, so the file size is not limited by the buffer size.
            while ((ch = fin.read(buffer, 0, 1024)) != -1) {
                bytestream.write(buffer, 0, ch);
            }
            fin.close();
            bytes = bytestream.toByteArray();
        } catch (IOException e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
            return null;
        }

        return bytes;
    }

    public static byte[] readBytesFromRoot(String fileName) {
        return readBytes(null, fileName);
    }

    /**
     * The destination is truncated and overwritten if it exists. Both getFile calls create their
     * directories, but nested folders inside dstName are not created, so those must already exist.
     */
    public static boolean copyFile(String srcDir, String srcName, String dstDir, String dstName) {
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            File srcFile = FileHelper.getFile(srcDir, srcName);
            File dstFile = FileHelper.getFile(dstDir, dstName);
            if (!srcFile.exists()) {
                return false;
            }
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);

            byte[] buf = new byte[1024];
            int len;
            // Reading stops when read returns 0 or -1. A FileInputStream given a non-empty buffer
            // returns -1 at end of file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            result = true;
        } catch (Exception e) {
            result = false;
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", e.toString());
            }
        } finally {
            // Also runs after the explicit in.close in the try block. That close also guarded the
            // path where out.write threw.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    result = false;
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", e.toString());
                    }
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    result = false;
                    if (LogConfig.isLogEnabled()) {
                        Logger2.error("", e.toString());
                    }
                }
            }
        }
        return result;
    }

    public static boolean copyFileFromRoot(String srcName, String dstName) {
        return copyFile(null, srcName, null, dstName);
    }

    /**
     * Refuses to overwrite: an existing destination gives false. Parent folders inside dstfilename
     * are created before the move.
     */
    public static boolean renameFile(String srcdir, String srcfilename, String dstdir, String dstfilename) {
        boolean result = true;
        try {
            if (!ensureParentDirExists(dstdir, dstfilename)) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "error checkAndMkdirs");
                }
                return false;
            }

            File sfile = FileHelper.getFile(srcdir, srcfilename);
            File dfile = FileHelper.getFile(dstdir, dstfilename);

            if (!sfile.exists()) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "src File not exist:" + srcdir + srcfilename + " " + dstdir + dstfilename);
                }
                return false;
            }
            if (dfile.exists()) {
                if (LogConfig.isLogEnabled()) {
                    Logger2.error("", "dst File exist:" + srcdir + srcfilename + " " + dstdir + dstfilename);
                }
                return false;
            }

            // The outcome is whatever File.renameTo reports. It can be false, for example, when
            // source and destination lie on different file systems.
            result = sfile.renameTo(dfile);
        } catch (Exception e) {
            result = false;
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", e.toString());
            }
        }
        return result;
    }

    public static boolean renameFileFromRoot(String srcfilename, String dstfilename) {
        return renameFile(null, srcfilename, null, dstfilename);
    }

    public static InputStream openInputStream(String dir, String fileName) {
        return openInputStream(getFile(dir, fileName));
    }

    /**
     * Returns null for a null file or one that cannot be opened. The caller owns a returned stream
     * and must close it.
     */
    public static InputStream openInputStream(File file) {
        InputStream inputStream = null;
        try {
            if (file != null) {
                inputStream = new FileInputStream(file);
            }
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
        }
        return inputStream;
    }

    public static OutputStream openOutputStream(String dir, String fileName) {
        return openOutputStream(getFile(dir, fileName));
    }

    /**
     * Opens without append, so an existing file is truncated as soon as the stream is created. The
     * caller must close the returned stream.
     */
    public static OutputStream openOutputStream(File file) {
        OutputStream outputStream = null;
        try {
            if (file != null) {
                outputStream = new FileOutputStream(file);
            }
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
        }
        return outputStream;
    }

    /**
     * A missing file gives false, the same result as a failed delete.
     */
    public static boolean deleteFile(String dir, String fileName) {
        if (!ensureDirExists(dir)) {
            return false;
        }
        File file = getFile(dir, fileName);
        boolean result = false;
        try {
            if (file.exists()) {
                result = file.delete();
            }
        } catch (Exception e) {
            result = false;
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
        }

        return result;
    }

    public static boolean deleteRootFile(String fileName) {
        return deleteFile(null, fileName);
    }

    /**
     * getFile can point at a directory here, such as (null, "cache"), and the whole tree beneath
     * it is removed.
     */
    public static boolean deleteFileOrDirectory(String dir, String fileName) {
        if (LogConfig.isLogEnabled()) {
            Logger2.info("", "*********Note del:" + dir + fileName);
        }
        return deleteRecursively(getFile(dir, fileName));
    }

    /**
     * Works depth-first because File.delete fails on a non-empty directory. It stops at the first
     * failure, so a false result can leave the tree partly deleted.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir == null) {
            return false;
        }

        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(dir, children[i]))) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    // Without recursive, the files below a directory are deleted but the directories themselves are kept.
    public static boolean deleteFileMaybeRecursive(File dir, boolean recursive) {
        // The recursive case passes null and missing files straight to deleteRecursively. There a
        // missing file fails at delete and gives false.
        if (recursive) {
            return deleteRecursively(dir);
        }

        if (dir == null || !dir.exists()) {
            return false;
        }

        if (dir.isDirectory()) {
            String[] children = dir.list();
            // Stops at the first child whose deletion fails. Siblings after it are left in place
            // and the call returns false.
            for (int i = 0; i < children.length; i++) {
                if (!deleteFileMaybeRecursive(new File(dir, children[i]), false)) {
                    return false;
                }
            }
            return true;
        }

        return dir.delete();
    }

    public static void writeGifHeader(OutputStream out) throws IOException {

        // Writes the six-byte GIF signature and version, which isGifHeader recognises by its first
        // three bytes.
        out.write("GIF89a".getBytes("US-ASCII"), 0, 6);

    }

    public static void writeImageDescriptor(DataOutputStream dos, long imageLeftPosition, long imageTopPosition,
                                            long imageWidth, int imageHeight, long colorTableSize)

        throws IOException

    {
        // Separator 0x2C, then left, top, width and height as little-endian 16-bit values, then
        // the packed byte: local color table flag plus log2(entries) - 1 for a table of
        // colorTableSize entries (2..256), or 0 without a local table.
        dos.writeByte(0x2C);
        // Each value keeps only its low 16 bits, low byte first. Example: width 640 (0x0280) is
        // written as 0x80 then 0x02, and values of 65536 or more wrap.
        for (long v : new long[] {imageLeftPosition, imageTopPosition, imageWidth, imageHeight}) {
            dos.writeByte((int) v & 0xFF);
            dos.writeByte((int) (v >> 8) & 0xFF);
        }
        // Worked values: 256 entries gives 62 - 55 = 7, so 0x87; 2 entries gives 62 - 62 = 0, so
        // 0x80. A size that is not a power of two rounds down, so 5 gives 1, the code for a
        // 4-entry table.
        dos.writeByte(colorTableSize > 1 ? 0x80 | ((62 - Long.numberOfLeadingZeros(colorTableSize)) & 7) : 0);
    }

    /**
     * The path is used exactly as given. It is not resolved against downloadDir and is not checked
     * for mounted storage.
     */
    public static long getDirSize(String dir, boolean isRecursive) {
        File dirfile = new File(dir);
        return computeDirSize(dirfile, isRecursive);
    }

    /**
     * listFiles returns null for a non-directory or an I/O error, giving 0. Example: a.txt of 100
     * bytes plus sub/b.txt of 50 bytes gives 150 when recursive. Non-recursive gives 100 plus the
     * length File reports for the sub directory entry itself.
     */
    public static long computeDirSize(File dir, boolean recursive) {
        File[] files = dir.listFiles();

        if (files == null) {
            return 0;
        }

        long dirSize = 0;
        for (int i = 0; i < files.length; ++i) {
            if (files[i].isDirectory() && recursive) {
                dirSize += computeDirSize(files[i], true);
            } else {
                dirSize += files[i].length();
            }
        }

        return dirSize;
    }

    /**
     * mkdir creates only the last path component. A missing parent makes it quietly do nothing,
     * and its result is ignored.
     */
    public static void makeDir(String path) {
        try {
            File destDir = new File(path);
            if (!destDir.exists())
                destDir.mkdir();
        } catch (Exception e) {
            if (LogConfig.isLogEnabled()) {
                Logger2.error("", "error = " + e.getMessage());
            }
        }
    }

    /**
     * For a freshly opened FileInputStream, available() reports the bytes left to read, normally
     * the file length. A missing file or any exception gives 0.
     */
    public static long getAvailableBytes(File sdfile) {
        long filesize = 0L;
        FileInputStream fis = null;
        try {
            if (sdfile.exists()) {
                fis = new FileInputStream(sdfile);
                filesize = fis.available();
            }
        } catch (Exception e) {
        } finally {
            // The stream is handed off here whether or not opening succeeded, so fis may still be
            // null at this point.
            AbstractFileTask.closeQuietly(fis);
        }

        return filesize;
    }

}
