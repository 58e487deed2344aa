/*
 * Keeps itself running while refreshes for given id lists are outstanding. Each start with the
 * refresh action hands its ids to a LockDataHandler subclass and counts one pending job. Each
 * onRefreshRvdWords callback counts one down and stops the service when none remain.
 */
package com.cyvofen.client.wordlock.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.data.db.LockDataHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WordLockRemoteService extends Service {
    private static final String ACTION_REFRESH_RVD_WORDS = "com.cyvofen.client.wordlock.action.REFRESH_RVD_WORDS";
    private static final String EXTRA_REVD_IDS = "EXTRA_mem_revd_ids";

    public WordLockRemoteService() {
    }

    public static void start(Context context, ArrayList<String> idList) {
        Intent intent = new Intent(context, WordLockRemoteService.class);
        intent.setAction(ACTION_REFRESH_RVD_WORDS);
        intent.putStringArrayListExtra(EXTRA_REVD_IDS, idList);

        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger2.error("WordLockRemoteService", "", e);
        }
    }

    private RevdWordsHandler dataHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        dataHandler = new RevdWordsHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A sticky restart delivers a null intent; nothing is queued, and the service keeps
            // running.
            return Service.START_STICKY;
        }
        if (TextUtils.equals(intent.getAction(), ACTION_REFRESH_RVD_WORDS)) {
            ArrayList<String> idList = intent.getStringArrayListExtra(EXTRA_REVD_IDS);
            dataHandler.refreshRevdWords(idList);
            // Example: two starts make the count 2; the first callback leaves 1 and the service
            // runs on, and the second reaches 0 and stops it.
            ++pendingCount;
        }
        return Service.START_STICKY;
    }

    private int pendingCount;

    private void stopIfIdle() {
        if (pendingCount <= 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static class RevdWordsHandler extends LockDataHandler {
        /**
         * Weak so the handler does not keep a destroyed service alive; callbacks that come after
         * that are dropped.
         */
        final WeakReference<WordLockRemoteService> serviceRef;

        public RevdWordsHandler(WordLockRemoteService service) {
            super("WordLockRemoteService");
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onRefreshRvdWords() {
            WordLockRemoteService service = serviceRef.get();
            if (service == null) {
                return;
            }
            --service.pendingCount;
            service.stopIfIdle();
        }
    }
}
