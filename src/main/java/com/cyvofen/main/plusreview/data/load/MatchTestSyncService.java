/*
 * Runs a started service that pushes the cached test library's result records through
 * MatchTestLoader, then stops itself when the loader reports back.
 */
package com.cyvofen.main.plusreview.data.load;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyvofen.main.plusreview.data.MatchTestCache;

public class MatchTestSyncService extends Service implements MatchTestLoader.OnDataSyncListener {

    private MatchTestLoader mMatchTestLoader;

    public static void start(Context context) {
        context.startService(new Intent(context, MatchTestSyncService.class));
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // The service is passed as both the context and the sync listener, so onTestDataSynced
        // receives the result.
        mMatchTestLoader = MatchTestLoader.createInstance(this, this);
        // With no cached test library there is nothing to sync, so the service stops at once.
        if (MatchTestCache.getCache().getTestlib() != null) {
            mMatchTestLoader.sync(MatchTestCache.getCache().getTestlib().getResult_records());
        } else {
            stopSelf();
        }
    }

    @Override
    public void onTestDataSynced(boolean dataSynced, int currentUnit) {
        // Stops whether or not the data actually synced.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
