/*
 * Builds the request URL for attempt i of N as host, base path, "/", path, "/" and the current
 * time in milliseconds. The host comes from DnsHosts unless given or set.
 */
package com.cyvofen.client.business.thrift;

import java.util.Locale;

public class HostUrlBuilder implements UrlProvider {

    private static final String URL_FORMAT = "%s%s/%s/%d";

    private String primaryHost;
    private String backupHost;
    private String baseUrl;
    private String path;

    public HostUrlBuilder(String basePath) {
        // basePath must be one that DnsHosts maps or care.server must be set; otherwise the hosts
        // are null and pref[0] throws.
        this(basePath, DnsHosts.getInstance().hostsForPath(basePath));
    }

    public HostUrlBuilder(String basePath, String... pref) {
        baseUrl = basePath;
        primaryHost = pref[0];
        // With a single host, the backup is the primary, so every attempt goes to it.
        backupHost = (pref.length > 1 ? pref[1] : primaryHost);
    }

    public void setPrimaryHost(String primaryHost) {
        this.primaryHost = primaryHost;
    }

    public void setBackupHost(String backupHost) {
        this.backupHost = backupHost;
    }

    public void setPath(String p) {
        path = p;
    }

    // The last of N attempts goes to the backup host when one is set.
    @Override
    public String buildUrl(int i, int N) {
        final long ts = System.currentTimeMillis();
        String host;
        // With N = 3, attempts 0 and 1 use the primary and attempt 2 the backup; with N = 1 the
        // only attempt uses the backup.
        if (i == (N - 1) && backupHost != null) {
            host = backupHost;
        } else {
            host = primaryHost;
        }
        return String.format(Locale.US, URL_FORMAT, host, baseUrl, path, ts);
    }
}
