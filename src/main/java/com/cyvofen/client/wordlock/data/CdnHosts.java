/*
 * Supplies base URLs for media downloads from a replaceable static host list, unless
 * DnsHosts.server() returns a server, in which case that server's /files path is the only host.
 * Both pickers read through hosts(), so the server override wins over anything passed to setHosts.
 */
package com.cyvofen.client.wordlock.data;

import com.cyvofen.client.business.thrift.DnsHosts;

public final class CdnHosts {

    public static final String TOP_N_REFRESHED_ACTION = "com.cyvofen.client.wordlock.ACTION_TOP_N_REFRESHED";

    public static final int TOP_N_BATCH_SIZE = 30;      // top n 抓取大小

    private static final String[] CDN_HOSTS = {
            "http://media-a.cdn.example",
            "http://media-b.cdn.example"
    };

    private static String[] cdnHosts = CDN_HOSTS;

    public static void setHosts(String... hosts) {
        if (hosts != null && hosts.length > 0) {
            cdnHosts = hosts;
        }
    }

    public static String randomHost() {
        String[] cdnHosts = hosts();
        double r = Math.random();
        // Rounds r times (length - 1); with two hosts, r below 0.5 picks index 0 and anything
        // higher picks index 1.
        int idx = (int) (r * (cdnHosts.length - 1) + 0.5);
        return cdnHosts[idx];
    }

    public static String primaryHost() {
        return hosts()[0];
    }

    /**
     * With the setting care.server, the files of that server are the only CDN host.
     */
    private static String[] hosts() {
        return DnsHosts.server() != null ? new String[]{DnsHosts.server() + "/files"} : cdnHosts;
    }

    private CdnHosts() {
    }
}
