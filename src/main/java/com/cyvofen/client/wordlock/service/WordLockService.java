/*
 * Receivers registered in onCreate and removed in onDestroy drive the screen-off launch and poster
 * refresh. onStartCommand runs on every start, including each daemon alarm: it stops the service
 * when the lock is off, and otherwise refills an empty review cache with a single
 * BookMediaRequest. The results replace the cache and, when posters are enabled, their ids go to
 * PosterService, whose broadcast later brings each stored poster back into the cache.
 */
package com.cyvofen.client.wordlock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.activity.WordLockClient;
import com.cyvofen.client.wordlock.data.BookMediaRequest;
import com.cyvofen.client.wordlock.data.CdnHosts;
import com.cyvofen.client.wordlock.data.ReviewCache;
import com.cyvofen.client.wordlock.data.WordInfo;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's service: while the lock is on, it keeps the review cache filled with the
 * current book's words (and, with posters on, has PosterService fetch their posters) and opens
 * the lock screen (WordLockClient) each time the screen goes off; with the lock off it stops.
 */
public class WordLockService extends Service {
    private static final String TAG = "WordLockService";

    /**
     * Set before submitting and cleared in both callbacks, so start commands that arrive during a
     * fetch do not submit a second request.
     */
    private boolean loading;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked again on each screen-off, because the lock can be switched off while the
            // service is still running.
            if (WordLockPrefs.isLockEnabled()) {
                WordLockClient.start(context);
            }
        }
    };

    /** PosterService stored posters of these words: cards whose poster was missing take it up. */
    private final BroadcastReceiver postersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> ids = intent.getStringArrayListExtra(PosterService.POSTER_IDS_EXTRA);
            // A missing extra gives null, and the loop then does nothing.
            for (int i = 0; ids != null && i < ids.size(); i++) {
                // Words that are no longer in the database are skipped.
                WordMediaRecord record = WordLockHelper.queryWordMediaRecord(context, ids.get(i));
                if (record != null) {
                    record.initPosterFiles();
                    ReviewCache.updateMedia(record);
                }
            }
        }
    };

    /** Starts the service (extras, if any, go with the start intent); failures are only logged. */
    public static void startLock(Context context, Bundle extras) {
        Intent intent = new Intent(context, WordLockService.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger2.error(TAG, "start word lock service failed", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SCREEN_OFF is only delivered to receivers registered at runtime, which is why this is
        // done here and not in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(postersReceiver, new IntentFilter(CdnHosts.TOP_N_REFRESHED_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!WordLockPrefs.isLockEnabled()) {
            // Stops the service, and START_NOT_STICKY keeps the system from restarting it while
            // the lock is off.
            stopSelf();
            return START_NOT_STICKY;
        }
        // A cache that already has words is left alone, so repeated alarms cost no network calls.
        if (ReviewCache.isCacheEmpty() && !loading) {
            loading = true;
            ThriftClientManager.getInstance().submit(new BookMediaRequest(this, CdnHosts.TOP_N_BATCH_SIZE) {
                @Override
                protected void onResult(List<WordInfo> words) {
                    loading = false;
                    // The cache is replaced even when words is empty, so the next start command
                    // tries again.
                    ReviewCache.replaceCache(words);
                    if (WordLockPrefs.isPosterEnabled()) {
                        ArrayList<String> ids = new ArrayList<>();
                        for (WordInfo info : words) {
                            ids.add(info.word.getId());
                        }
                        // The ids are sent in the same order as the cached words.
                        PosterService.start(WordLockService.this, ids);
                    }
                }

                @Override
                protected void onError(Exception e) {
                    loading = false;
                    Logger2.error(TAG, "load words to review failed", e);
                }
            });
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // daemon's alarm also starts it again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(postersReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
