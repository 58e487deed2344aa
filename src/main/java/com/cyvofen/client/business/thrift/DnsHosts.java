/*
 * Keeps one process-wide table from RPC service path to candidate host URLs, starting from
 * built-in defaults. applySystemInfos replaces a group's hosts with the lists sent by the server,
 * and hostsForPath reads the current table. Lists applied later change what later lookups and
 * newly built URLs see; earlier results keep the arrays they got. The care.server system property
 * overrides every lookup with a single host, and follow moves page URLs on built-in web hosts onto
 * the current main host.
 */
package com.cyvofen.client.business.thrift;

import com.cyvofen.online.bcz_system_api.BczSystemInfos;
import com.cyvofen.client.framework.util.CollectionUtils2;

import java.util.List;
import java.util.Map;

public final class DnsHosts {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static DnsHosts instance;

    public static final String[] WWW_HOSTS = new String[]{"http://www.host-a.example", "http://www.host-b.example"};

    /** The store's web host (NewMallActivity.mallUrl). */
    public static final String MALL_HOST = "http://mall.shop.example";

    public static final String[] CONAN_HOSTS = new String[]{"http://conan.host-a.example"};

    public static final String[] NOTIFY_HOSTS = new String[]{"http://notify.host-a.example", "http://notify.host-b.example"};

    public static final String[] PASSPORT_HOSTS = new String[]{"http://passport.host-a.example", "http://passport.host-b.example"};

    public static final String[] LEARN_HOSTS = new String[]{"http://learn.host-a.example", "http://learn.host-b.example"};

    public static final String[] ASSISTANT_HOSTS = new String[]{"http://assistant.host-a.example", "http://assistant.host-b.example"};

    public static final String[] SYSTEM_HOSTS = new String[]{"http://system.host-a.example", "http://system.host-b.example"};

    public static final String[] ADVERTISE_HOSTS = new String[]{"http://advertise.host-a.example", "http://advertise.host-b.example"};

    public static final String[] RESOURCE_HOSTS = new String[]{"http://resource.host-a.example", "http://resource.host-b.example"};

    public static final String[] PK_HOSTS = new String[]{"http://pk.host-a.example", "http://pk.host-b.example"};

    /**
     * Hero services map to these placeholders until the server supplies a "hero" list.
     */
    public static final String[] EMPTY_HOSTS = new String[]{"", ""};

    /**
     * Each group starts at its built-in default and is only ever replaced by a non-empty server
     * list; nothing resets it.
     */
    private String[] mainHosts = WWW_HOSTS;
    private String[] statsHosts = CONAN_HOSTS;
    private String[] notifyHosts = NOTIFY_HOSTS;
    private String[] passportHosts = PASSPORT_HOSTS;
    private String[] learnHosts = LEARN_HOSTS;
    private String[] assistantHosts = ASSISTANT_HOSTS;
    private String[] systemHosts = SYSTEM_HOSTS;
    private String[] advertiseHosts = ADVERTISE_HOSTS;
    private String[] resourceHosts = RESOURCE_HOSTS;
    private String[] pkHosts = PK_HOSTS;
    private String[] heroHosts = EMPTY_HOSTS;

    private DnsHosts() {}

    /**
     * The second null check inside the lock keeps two racing first callers from creating two
     * instances.
     */
    public static DnsHosts getInstance() {
        if (instance == null) {
            synchronized (DnsHosts.class) {
                if (instance == null) {
                    instance = new DnsHosts();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored array itself, not a copy, or null for a null or unmapped path; with
     * care.server set, every non-null path, mapped or not, gets a one-element array holding that
     * server.
     */
    public String[] hostsForPath(String path) {
        if (path == null) {
            return null;
        }
        // The setting care.server (e.g. http://127.0.0.1:8765) sends every service to that server.
        if (server() != null) {
            return new String[]{server()};
        }

        // These five paths share the main hosts, which the server's data_dns list replaces.
        switch (path) {
            case "/rpc/users":
            case "/rpc/words":
            case "/rpc/fights":
            case "/rpc/studys":
            case "/rpc/socials":
                return mainHosts;
            case "/rpc/stats":
                return statsHosts;
            case "/rpc/notify":
                return notifyHosts;
            case "/rpc/unified_user_service":
                return passportHosts;
            case "/rpc/user_study":
                return learnHosts;
            case "/rpc/assistant":
                return assistantHosts;
            case "/rpc/bcz_system":
                return systemHosts;
            case "/rpc/advertise":
                return advertiseHosts;
            case "/rpc/resource_api":
                return resourceHosts;
            case "/rpc/pk":
                return pkHosts;
            case "/rpc/hero_api":
                return heroHosts;
            default:
                return null;
        }
    }

    /**
     * A page URL on a built-in web host (WWW_HOSTS, as strings.xml names them) moved to the current
     * main host, so that web pages follow care.server and the server's data_dns as the services do;
     * the store's page (MALL_HOST) follows care.server.
     */
    public static String follow(String url) {
        if (url != null && server() != null && url.startsWith(MALL_HOST)) {
            return server() + url.substring(MALL_HOST.length());
        }
        // Matching is by prefix; the first WWW host that matches wins and the rest of the URL is
        // kept.
        for (String host : WWW_HOSTS) {
            if (url != null && url.startsWith(host)) {
                // Index 0 is always present, because main hosts start at two entries and are
                // replaced only by a non-empty list; with care.server set, this is that server.
                return getInstance().hostsForPath("/rpc/users")[0] + url.substring(host.length());
            }
        }
        return url;
    }

    /**
     * The server named by the system property care.server, or null when it is unset.
     */
    public static String server() {
        return System.getProperty("care.server");
    }

    /**
     * Called with the server's system infos; a null argument changes nothing. Each group keeps its
     * earlier hosts unless its list is non-empty, so a partial reply updates only the groups it
     * names.
     */
    public void applySystemInfos(BczSystemInfos systemInfos) {
        if (systemInfos == null) {
            return;
        }

        if (!CollectionUtils2.isEmpty(systemInfos.data_dns)) {
            // toArray copies the list, so later changes to the reply's list do not reach the
            // table.
            mainHosts = systemInfos.data_dns.toArray(new String[systemInfos.data_dns.size()]);
        }

        // Keys here differ from path names: "conan" feeds the stats path and "bcz_system" the
        // system path; a null map skips every other group.
        Map<String, List<String>> additional = systemInfos.other_dns;
        if (additional != null) {
            List<String> conanHosts = additional.get("conan");
            if (!CollectionUtils2.isEmpty(conanHosts)) {
                statsHosts = conanHosts.toArray(new String[conanHosts.size()]);
            }
            List<String> notifyList = additional.get("notify");
            if (!CollectionUtils2.isEmpty(notifyList)) {
                notifyHosts = notifyList.toArray(new String[notifyList.size()]);
            }
            List<String> passportList = additional.get("passport");
            if (!CollectionUtils2.isEmpty(passportList)) {
                passportHosts = passportList.toArray(new String[passportList.size()]);
            }
            List<String> learnList = additional.get("learn");
            if (!CollectionUtils2.isEmpty(learnList)) {
                learnHosts = learnList.toArray(new String[learnList.size()]);
            }
            List<String> assistantList = additional.get("assistant");
            if (!CollectionUtils2.isEmpty(assistantList)) {
                assistantHosts = assistantList.toArray(new String[assistantList.size()]);
            }
            List<String> systemList = additional.get("bcz_system");
            if (!CollectionUtils2.isEmpty(systemList)) {
                systemHosts = systemList.toArray(new String[systemList.size()]);
            }
            List<String> advertiseHostList = additional.get("advertise");
            if (!CollectionUtils2.isEmpty(advertiseHostList)) {
                advertiseHosts = advertiseHostList.toArray(new String[advertiseHostList.size()]);
            }
            List<String> resourceHostList = additional.get("resource");
            if (!CollectionUtils2.isEmpty(resourceHostList)) {
                resourceHosts = resourceHostList.toArray(new String[resourceHostList.size()]);
            }
            List<String> pkHostList = additional.get("pk");
            if (!CollectionUtils2.isEmpty(pkHostList)) {
                pkHosts = pkHostList.toArray(new String[pkHostList.size()]);
            }
            List<String> heroHostList = additional.get("hero");
            if (!CollectionUtils2.isEmpty(heroHostList)) {
                heroHosts = heroHostList.toArray(new String[heroHostList.size()]);
            }
        }
    }
}
