/*
 * Pulls every static config item from the bcz_system RPC service on the ThriftClientManager worker
 * and writes each into ConfigManager under the item's key. It also records the keys of this answer
 * under its own section. The next fetch reads that record back and empties any section that has
 * since disappeared from the server's list. The callback runs only after the sections and the key
 * record are stored.
 */
package com.cyvofen.client.business.managers.config;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.bcz_system_api.BczSystemService;
import com.cyvofen.online.bcz_system_api.StaticConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fetches the server's static config items (/rpc/bcz_system) and keeps each as the ConfigManager
 * section of its key; a section that the answer no longer holds is emptied.
 */
public final class StaticConfigLoader {

    private static final String TAG = "StaticConfigLoader";
    /** The section that lists the sections of the last answer, under KEY_SECTIONS. */
    private static final String SECTIONS = "static_configs";
    private static final String KEY_SECTIONS = "sections";

    private StaticConfigLoader() {
    }

    /** Fetches on a worker thread; done runs on the main thread once the sections are stored. */
    public static void fetch(final Runnable done) {
        ThriftClientManager.getInstance().submit(new ThriftRequest<BczSystemService.Client, Void>("/rpc/bcz_system") {
            @Override
            protected Void doInBackground(BczSystemService.Client client) throws Exception {
                List<String> sections = new ArrayList<>();
                // Each section is written as soon as it is read. If a later item fails, the
                // earlier ones stay updated, while the sweep and the key record are skipped.
                for (StaticConfig config : client.get_static_configs()) {
                    ConfigItem item = ConfigItem.fromStaticConfig(config);
                    ConfigManager.getInstance().update(item.key, item.config);
                    sections.add(item.key);
                }
                // a section of the last answer that this one no longer holds is dropped
                Object last = ConfigManager.getInstance().get(SECTIONS, KEY_SECTIONS);
                if (last instanceof List) {
                    for (Object section : (List<?>) last) {
                        // For example, if the last answer held a, b and c and this one holds a and
                        // c, only b is emptied.
                        if (!sections.contains(section)) {
                            ConfigManager.getInstance().update((String) section, Collections.<String, Object>emptyMap());
                        }
                    }
                }
                // Stored after the sweep, so the next fetch compares against exactly this answer's
                // keys.
                ConfigManager.getInstance().update(SECTIONS, Collections.<String, Object>singletonMap(KEY_SECTIONS, sections));
                return null;
            }

            @Override
            protected void onResult(Void result) {
                done.run();
            }

            @Override
            protected void onError(Exception e) {
                // Failures are only logged. done is not run from here.
                Logger2.error(TAG, "fetch failed: %s", e);
            }
        });
    }
}
