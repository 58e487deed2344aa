/*
 * Checks that the network timeout from HttpConfig changes with the connection type that
 * NetworkUtil reads from the ConnectivityManager. The test sets Robolectric's shadow active
 * network, asks NetworkUtil for the type, and then reads the timeout from the HttpConfig
 * singleton. Both reads must come after each setActiveNetworkInfo call.
 */
package com.cyvofen.client.framework.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cyvofen.client.framework.network.http.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** HttpConfig's timeout follows the connection type that NetworkUtil reads. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void timeoutFollowsNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An EDGE mobile connection, marked connected and available, is expected to give type 3
        // and a 30000 timeout.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, NetworkUtil.getNetworkType(RuntimeEnvironment.getApplication()));
        assertEquals(30000, HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout());

        // With no active network the type becomes -1 and the timeout drops to 10000. The singleton
        // must give a new value after the change rather than keep the first one.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtil.getNetworkType(RuntimeEnvironment.getApplication()));
        assertEquals(10000, HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout());
    }
}
