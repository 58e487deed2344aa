/*
 * Builds file paths under the app's private files folder and picks resource and page hosts from
 * the rpc host table in DnsHosts. It takes the first host of a path's list and, for the backup,
 * its last.
 */
package com.cyvofen.client.business.util;

import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.framework.module.AppModule;

import java.io.File;

/**
 * Where the app keeps its files (BCZ_HOME, under the app's files folder) and the hosts its pages
 * and resource files come from (the same host table as the rpc services).
 */
public final class PathUtil {

    /** The app's files root, ending in "/". */
    public static final String BCZ_HOME = getCyvofenAppRoot() + "/";

    private PathUtil() {
    }

    public static String getCyvofenAppRoot() {
        // Reads AppModule's context on each call; BCZ_HOME calls this during class initialization,
        // so the context must be set before this class is first loaded.
        return new File(AppModule.getContext().getFilesDir(), "cyvofen").getAbsolutePath();
    }

    public static File getCyvofenFile(String name) {
        return new File(getCyvofenAppRoot(), name);
    }

    /** The web pages' host, e.g. http://www.host-a.example. */
    public static String getDataDns() {
        return DnsHosts.getInstance().hostsForPath("/rpc/users")[0];
    }

    /** The resource files' base URL on the resource host, ending in "/". */
    public static String getResDns() {
        return DnsHosts.getInstance().hostsForPath("/rpc/resource_api")[0] + "/files/";
    }

    /** The same on the backup resource host. */
    public static String getCandResDns() {
        String[] hosts = DnsHosts.getInstance().hostsForPath("/rpc/resource_api");
        // With a single host, the backup and main URLs are the same.
        return hosts[hosts.length - 1] + "/files/";
    }

    /**
     * The path, once its folder exists; null when the folder cannot be made.
     */
    public static String reformFmPath(String path) {
        File parent = new File(path).getParentFile();
        // A path with no folder part, such as b.txt, has no parent and gives null.
        return parent != null && (parent.isDirectory() || parent.mkdirs()) ? path : null;
    }

    /**
     * The path with its file suffix replaced, e.g. ("a/b.png", ".jpg") gives "a/b.jpg".
     */
    public static String reformSuffix(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        // A dot counts only after the last slash; for example, ("a.b/c", ".jpg") gives
        // "a.b/c.jpg".
        return (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + suffix;
    }
}
