/*
 * Runs one poster refresh per start and then ends the process. It combines a poster preload for
 * the ids in the intent, an update-info refresh and, while preferences say the switch poster is
 * not ready, a switch poster install. Once each source has emitted, resultSubscriber records the
 * switch poster state, broadcasts the refreshed ids inside the app if posters loaded, and stops
 * the service. Its onDestroy then clears the loading flag, cancels the subscription and exits the
 * process; starts that arrive while a load is running are ignored.
 */
package com.cyvofen.client.wordlock.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.data.CdnHosts;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.poster.PosterDownloader;
import com.cyvofen.client.wordlock.poster.PosterUpdater;
import com.cyvofen.client.wordlock.poster.SwitchPosterInstaller;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.functions.Func3;

public class PosterService extends Service {
    public PosterService() {
    }

    /**
     * The result broadcast uses the same key, so receivers read the ids the same way.
     */
    static final String POSTER_IDS_EXTRA = "poster_ids";

    private ArrayList<String> posterIds;

    /**
     * Exceptions from startService are logged and not passed to the caller.
     */
    public static void start(Context context, ArrayList<String> posterIds) {
        Intent intent = new Intent(context, PosterService.class);
        intent.putStringArrayListExtra(POSTER_IDS_EXTRA, posterIds);

        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger2.error("", "", e);
        }
    }

    /**
     * Static, so it covers every instance in this process; it is set when a load begins and reset
     * only in onDestroy.
     */
    private static boolean loading = false;

    private Subscription subscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // START_NOT_STICKY means a killed service is not restarted without a new start.
            return Service.START_NOT_STICKY;
        }
        loadPosters(intent);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loading = false;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // terminate the whole process once the service is gone
        System.exit(0);
    }

    private void loadPosters(Intent intent) {
        // subscription guards this instance and loading guards the process, so a second start
        // while work is running is ignored.
        if ((subscription != null && !subscription.isUnsubscribed()) || loading) {
            return;
        }

        loading = true;
        posterIds = intent.getStringArrayListExtra(POSTER_IDS_EXTRA);

        Observable posterSource = PosterDownloader.preloadPosters(this, intent.getStringArrayListExtra(POSTER_IDS_EXTRA));
        Observable updateSource = PosterUpdater.refreshUpdateInfo(this);
        Observable switchSource = null;
        // The install is attempted only while preferences say the switch poster is not ready.
        if (!WordLockPrefs.isSwitchPosterReady()) {
            switchSource = SwitchPosterInstaller.installSwitchPoster(this);
        }

        if (switchSource != null) {
            // zip waits for one item from each source and pairs them in order: the poster preload
            // value goes to posterLoaded, the update refresh value to switchLoaded and the install
            // value to written.
            subscription = Observable.zip(posterSource, updateSource, switchSource, new Func3<Boolean, Boolean, Boolean, PosterResult>() {
                @Override
                public PosterResult call(Boolean posterLoaded, Boolean switchLoaded, Boolean written) {
                    PosterResult result = new PosterResult();
                    result.posterLoaded = posterLoaded;
                    result.switchLoaded = switchLoaded;
                    // ready marks that an install ran, so the result handler updates the switch
                    // poster preference.
                    result.ready = true;
                    result.written = written;
                    return result;
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultSubscriber);
        } else {
            subscription = Observable.zip(posterSource, updateSource, new Func2<Boolean, Boolean, PosterResult>() {
                @Override
                public PosterResult call(Boolean posterLoaded, Boolean switchLoaded) {
                    PosterResult result = new PosterResult();
                    result.posterLoaded = posterLoaded;
                    result.switchLoaded = switchLoaded;
                    // No install ran here, so the preference is left as it is.
                    result.ready = false;
                    result.written = false;
                    return result;
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultSubscriber);
        }
    }

    private Subscriber<PosterResult> resultSubscriber = new Subscriber<PosterResult>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            // A failure in any source ends the service without a broadcast or a preference change.
            Logger2.error("", "poster service start failed.", e);
            stopSelf();
        }

        @Override
        public void onNext(PosterResult result) {
            handleResult(result);
        }

        public void handleResult(PosterResult result) {
            if (result.ready) {
                // written decides the stored state; e.g. an install emitting false sets ready to
                // false, so the next start tries the install again.
                if (!result.written) {
                    Logger2.error("", "load switch poster failed (PosterIO.write failed).");
                    WordLockPrefs.setSwitchPosterReady(false);
                } else {
                    WordLockPrefs.setSwitchPosterReady(true);
                }
            }
            // the lock's process (WordLockService) takes up the stored posters
            if (result.posterLoaded) {
                sendBroadcast(new Intent(CdnHosts.TOP_N_REFRESHED_ACTION).setPackage(getPackageName())
                        .putStringArrayListExtra(POSTER_IDS_EXTRA, posterIds));
            }
            // Stopping leads to onDestroy and so to process exit.
            stopSelf();
        }
    };

    private class PosterResult {
        boolean posterLoaded = false;
        boolean switchLoaded = false;
        boolean ready = false;
        boolean written = false;
    }
}
