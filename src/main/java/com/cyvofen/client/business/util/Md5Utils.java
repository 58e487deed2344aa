/*
 * Computes MD5 digests of files, streams and strings as hexadecimal text, returning an empty
 * string on every failure.
 */
package com.cyvofen.client.business.util;

import com.cyvofen.client.framework.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    public static final String TAG = "Md5Utils";

    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return "";
        }
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            // The stream overload closes the stream once it reads to the end.
            return getFileMD5(inputStream);
        } catch (IOException e) {
            Logger2.error(TAG, "Exception + " + e.getMessage());
        }
        return "";
    }

    public static String getFileMD5(InputStream is) {
        byte[] buffer = new byte[1024];
        MessageDigest digest ;
        try {
            digest = MessageDigest.getInstance("MD5");
            int len = 0;
            // Reads 1024-byte chunks until end of stream, feeding only the bytes actually read
            // into the digest.
            while ( (len = is.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            is.close();
        } catch(Exception e) {
            Logger2.error(TAG, "Exception + " + e.getMessage());
            return "";
        }
        // Signum 1 keeps the value positive; toString(16) drops leading zero digits, so a digest
        // starting with a zero byte gives fewer than 32 characters.
        String tmp = new BigInteger(1, digest.digest()).toString(16);
        return tmp == null ? "" : tmp;
    }

    public static String getStringMD5(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on it.
        ByteArrayInputStream bis = new ByteArrayInputStream(str.getBytes());
        String tmp = getFileMD5(bis);
        return tmp;
    }
}
