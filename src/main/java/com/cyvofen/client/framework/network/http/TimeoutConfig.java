/*
 * Holds either a single default timeout or a connect/read/write triple, depending on which
 * constructor ran. The array length tells each getter which form is present, and a getter returns
 * 0 when asked for the other form. getNetworkTimeout reads the triple by the current network type
 * from NetworkUtil, so the slot chosen depends on connectivity at the moment of the call rather
 * than on the slot's name.
 */
package com.cyvofen.client.framework.network.http;

import com.cyvofen.client.framework.network.NetworkUtil;

public class TimeoutConfig {
    private int[] timeouts = null;

    public TimeoutConfig(int defaultTimeout) {
        timeouts = new int[1];
        timeouts[0] = defaultTimeout;
    }

    public TimeoutConfig(int connectionTimeout, int readTimeout, int writeTimeout) {
        timeouts = new int[3];
        timeouts[0] = connectionTimeout;
        timeouts[1] = readTimeout;
        timeouts[2] = writeTimeout;
    }

    public int getConnectTimeout() {
        if (timeouts != null && timeouts.length == 3) {
            return timeouts[0];
        }
        return 0;
    }

    public int getReadTimeout() {
        if (timeouts != null && timeouts.length == 3) {
            return timeouts[1];
        }
        return 0;
    }

    public int getWriteTimeout() {
        if (timeouts != null && timeouts.length == 3) {
            return timeouts[2];
        }
        return 0;
    }

    public int getDefaultTimeout() {
        if (timeouts != null && timeouts.length == 1) {
            return timeouts[0];
        }
        return 0;
    }

    // picks the timeout that matches the current network type
    public int getNetworkTimeout() {
        // Only the triple form maps to network types; a single-value config yields 0. Slots are
        // picked by network, not by their connect/read/write meaning: 2G gets slot 0, 3G slot 1,
        // and Wi-Fi and every other state slot 2. For example, HttpConfig's fallback (20000,
        // 10000, 5000) yields 5000 on Wi-Fi.
        if (timeouts != null && timeouts.length == 3) {
            NetworkUtil.NetworkStateInfo info = NetworkUtil.getNetworkStateInfo();
            switch (info) {
                case TwoG:
                    return timeouts[0];
                case ThreeG:
                    return timeouts[1];
                case WIFI:
                    return timeouts[2];
                default:
                    return timeouts[2];
            }
        }
        return 0;
    }
}
