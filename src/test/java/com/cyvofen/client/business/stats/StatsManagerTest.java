/*
 * Checks StatsManager.logButtonEvent, whose saves reach the StatLogProvider table asynchronously.
 * Events with the same tag on the same day add to the count of one row. An event on a different
 * day starts a new row. Every fiftieth save starts StatLogUploadService. The rows helper is shared
 * with StatLogUploadServiceTest, which polls the same table.
 */
package com.cyvofen.client.business.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.dataset.provider.ContentQuery;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Stat events saved through the app provider: one row per tag and day, merged by count. */
@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
    }

    /**
     * Reads the table ordered by id every 10 ms, up to 2000 times (about 20 s), until it holds at
     * least the expected number of rows. It returns the last read even when there are fewer rows,
     * so the caller's assertion shows the real count. With 0 expected it reads once, after a
     * single 10 ms sleep.
     */
    static List<StatLogRecord> rows(Context context, int expected) throws InterruptedException {
        List<StatLogRecord> rows = null;
        for (int i = 0; i < 2000 && (rows == null || rows.size() < expected); i++) {
            Thread.sleep(10);
            rows = StatLogHelper.readAllRecords(ContentQuery.from(StatLogProvider.StatLogTable.CONTENT_URI)
                    .orderBy("id").query(context));
        }
        return rows;
    }

    @Test
    public void buttonEventsOfOneTagAndDayAddUpInOneRow() throws Exception {
        StatsManager stats = StatsManager.getInstance();
        stats.logButtonEvent(context, 1, "search_click", "main_study", "btn_click", "b_search");
        stats.logButtonEvent(context, 1, "search_click", "main_study", "btn_click", "b_search");
        stats.logButtonEvent(context, 1, "share_click", "main_study", "btn_click", "b_share");
        // The pause lets all three saves land, so the merged count is final before rows returns on
        // seeing two rows.
        Thread.sleep(300);

        List<StatLogRecord> rows = rows(context, 2);
        assertEquals(2, rows.size());
        assertEquals("search_click", rows.get(0).getTag());
        // The two search_click events merged into one row with count 2; share_click has its own
        // row with count 1.
        assertEquals(2, rows.get(0).getIntOr(KeyNames.COUNT, 0));
        assertEquals(1, rows.get(1).getIntOr(KeyNames.COUNT, 0));
    }

    @Test
    public void everyFiftiethSaveStartsAnUpload() throws Exception {
        for (int i = 0; i < 100; i++) {
            StatsManager.getInstance().logButtonEvent(context, 1, "search_click", "main_study", "btn_click", "b_search");
        }
        // Waits until the single row's count reaches 100, so no save is still pending when the
        // next test starts.
        for (int i = 0; i < 2000 && rows(context, 1).get(0).getIntOr(KeyNames.COUNT, 0) < 100; i++) {
            Thread.sleep(10); // the saves land before the next test
        }
        int uploads = 0;
        // Drains every service start Robolectric recorded and counts only those aimed at
        // StatLogUploadService.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            uploads += StatLogUploadService.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(2, uploads); // any 100 saves in a row hold two 50ths
    }

    @Test
    public void anEventOfAnotherDayStartsANewRow() throws Exception {
        // A row dated exactly one day back, already holding a count of 5, is inserted directly.
        StatLogRecord yesterday = new StatLogRecord(1, "search_click", "main_study", "btn_click");
        yesterday.setTimestamp(System.currentTimeMillis() - 86_400_000L);
        yesterday.getContentObject().addProperty(KeyNames.COUNT, 5);
        StatLogHelper.insertRecord(context, yesterday);

        StatsManager.getInstance().logButtonEvent(context, 1, "search_click", "main_study", "btn_click", "b_search");

        List<StatLogRecord> rows = rows(context, 2);
        assertEquals(2, rows.size());
        // Today's event did not merge into yesterday's row: it kept 5, and the new row holds 1.
        assertEquals(5, rows.get(0).getIntOr(KeyNames.COUNT, 0));
        assertEquals(1, rows.get(1).getIntOr(KeyNames.COUNT, 0));
    }
}
