/*
 * Decides from the current network type whether a download may start under a given policy.
 */
package com.cyvofen.client.business.util;

import android.content.Context;

import com.cyvofen.client.framework.network.NetworkUtil;

/**
 * Whether a download may run on the current network: policy 1 allows Wi-Fi only, any other
 * policy any connection.
 */
public final class DownloadConfig {

    private DownloadConfig() {
    }

    public static boolean canDownload(Context context, int policy) {
        int type = NetworkUtil.getNetworkType(context);
        // For example, policy 1 with type 0 gives true, and policy 2 with type -1 gives false.
        return policy == 1 ? type == 0 : type != -1;
    }
}
