/*
 * Maps the active connection to one integer code, and derives the enum and the yes/no checks from
 * that code. Context-free callers go through NetworkConfigurator's stored context.
 */
package com.cyvofen.client.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's connection as the app sorts it: getNetworkType gives 0 for WiFi (or any other
 * connection that is not mobile data), 1 for 4G or newer, 2 for 3G, 3 for 2G and -1 for none.
 */
public final class NetworkUtil {

    /**
     * The connection types in the order of getNetworkType's values, from -1 up.
     */
    public enum NetworkStateInfo {
        NONE, WIFI, FourG, ThreeG, TwoG
    }

    private NetworkUtil() {
    }

    public static int getNetworkType(Context context) {
        // A null context, a missing service or no active connection all give -1.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connection that is not mobile, including ethernet, counts as 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // The listed subtypes map to 2G (3) and 3G (2). Everything else, including LTE and
        // subtypes the switch does not name, falls to default and gives 1.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * The current connection type, read through the context NetworkConfigurator keeps.
     */
    public static NetworkStateInfo getNetworkStateInfo() {
        // Adding 1 turns the codes -1 to 3 into the indices 0 to 4. For example, 2 (3G) becomes
        // index 3, ThreeG. The enum order must stay as it is for this to hold.
        return NetworkStateInfo.values()[getNetworkType(NetworkConfigurator.getContext()) + 1];
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != -1;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 0;
    }
}
