/*
 * Calls StatLogUploadService.onHandleIntent directly on a connected LTE mobile network and checks
 * the daily mobile quota, which PrefsDb keeps under global.stat_mobile_quota together with its
 * timestamp key. On a first run the quota is refilled to 100 MiB, all rows go to the server and
 * leave the table, and the quota drops by the total length of their content JSON. When today's
 * quota has only 10 left, the log stays in the table and the quota is not charged.
 */
package com.cyvofen.client.business.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.online.server.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The upload run against the backend stand-in on a metered network (the service is never destroyed: it exits its process). */
@RunWith(RobolectricTestRunner.class)
public class StatLogUploadServiceTest {
    @Rule
    public final Backend backend = new Backend(true);
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A mobile (LTE) network rather than Wi-Fi, so the upload runs against the mobile quota.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Builds a LEVEL_ACTIVITY button-click record for the main_study page, with the given tag and
     * timestamp.
     */
    private static StatLogRecord log(String tag, long timestamp) {
        StatLogRecord record = new StatLogRecord(StatsManager.LEVEL_ACTIVITY, tag, "main_study", "btn_click");
        record.setTimestamp(timestamp);
        return record;
    }

    @Test
    public void firstRunRefillsTheQuotaUploadsAndChargesIt() throws Exception {
        StatLogHelper.insertRecord(context, log("a", System.currentTimeMillis()));
        StatLogHelper.insertRecord(context, log("b", System.currentTimeMillis()));
        // A record from 11 days back is still uploaded: the server log below counts all 3.
        StatLogHelper.insertRecord(context, log("old", System.currentTimeMillis() - 11 * 86_400_000L));
        int length = 0;
        // Waits until all three rows are readable, then sums their content JSON lengths, which is
        // the amount the upload should charge.
        for (StatLogRecord r : StatsManagerTest.rows(context, 3)) {
            length += r.getContentJson().length();
        }

        StatLogUploadService service = Robolectric.buildService(StatLogUploadService.class).create().get();
        service.onHandleIntent(new Intent());

        // The server log is the failure message, so a failed check shows what was received.
        assertTrue(backend.log(), backend.log().contains(": 3 logs (3 so far)"));
        assertEquals(0, StatsManagerTest.rows(context, 0).size());
        // Worked value: 104857600 minus the summed JSON length of the three uploaded rows.
        assertEquals(100 * 1024 * 1024 - length, PrefsDb.getInt(context, "global.stat_mobile_quota"));
    }

    @Test
    public void anExhaustedQuotaKeepsTheLogsUntilTomorrow() throws Exception {
        // A quota timestamp of now marks the quota as already refilled today, so the 10 below is
        // not replaced.
        PrefsDb.putLong(context, "global.stat_mobile_quota_ts", System.currentTimeMillis());
        PrefsDb.putInt(context, "global.stat_mobile_quota", 10);
        StatLogHelper.insertRecord(context, log("a", System.currentTimeMillis()));
        // Waits for the inserted row so the service runs with it already in the table.
        StatsManagerTest.rows(context, 1);

        Robolectric.buildService(StatLogUploadService.class).create().get().onHandleIntent(new Intent());

        // The row is still there: with only 10 left in the quota, nothing was uploaded.
        assertEquals(1, StatsManagerTest.rows(context, 1).size());
        assertEquals(10, PrefsDb.getInt(context, "global.stat_mobile_quota"));
    }
}
