package com.cyvofen.client.business.managers.config;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.bcz_system_api.BczSystemService;
import com.cyvofen.online.bcz_system_api.StaticConfig;

/**
 * Fetches the server's static config items (/rpc/bcz_system) and keeps each as the ConfigManager
 * section of its key.
 */
public final class StaticConfigLoader {

    private static final String TAG = "StaticConfigLoader";

    private StaticConfigLoader() {
    }

    /** Fetches on a worker thread; done runs on the main thread once the sections are stored. */
    public static void fetch(final Runnable done) {
        ThriftClientManager.getInstance().submit(new ThriftRequest<BczSystemService.Client, Void>("/rpc/bcz_system") {
            @Override
            protected Void doInBackground(BczSystemService.Client client) throws Exception {
                for (StaticConfig config : client.get_static_configs()) {
                    ConfigItem item = ConfigItem.fromStaticConfig(config);
                    ConfigManager.getInstance().update(item.key, item.config);
                }
                return null;
            }

            @Override
            protected void onResult(Void result) {
                done.run();
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error(TAG, "fetch failed: %s", e);
            }
        });
    }
}
