/*
 * Checks the poster pipeline. PosterUpdater fetches the update info, PosterService and
 * PosterPreloadTask download posters into the store, and WordMediaRecord and PosterStorage report
 * what is stored. setUp stores a user token and reports a Wi-Fi connection through the shadow
 * ConnectivityManager; network switches the connection type, which decides whether a preload runs.
 * The update info is refreshed before the service downloads anything, and the first test empties
 * the static ReviewCache before it ends.
 */
package com.cyvofen.client.wordlock.poster;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.wordlock.data.ReviewCache;
import com.cyvofen.client.wordlock.data.WordInfo;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.service.PosterService;
import com.cyvofen.client.wordlock.service.WordLockService;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.server.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Word posters fetched from the backend stand-in into the poster store. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    @Rule
    public final Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PreferenceHelper.putString("user_token", "any"); // resource calls need a token, not an account
        network(ConnectivityManager.TYPE_WIFI);
    }

    private void network(int type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private boolean posterReady(String id) {
        // Reads the record again from the database and loads its poster files before asking
        // whether the poster is available.
        WordMediaRecord record = WordLockHelper.queryWordMediaRecord(context, id);
        record.initPosterFiles();
        return record.posterAvailable();
    }

    @Test
    public void posterServiceDownloadsPostersAndInstallsTheSwitchPoster() throws Exception {
        // the lock screen shows 101 while its poster is still missing
        WordMedia media = new WordMedia();
        media.topic_id = 101;
        WordInfo card = new WordInfo();
        card.word = Word.fromWordMedia(media);
        card.media = WordMediaRecord.fromWordMedia(media);
        ReviewCache.replaceCache(new ArrayList<>(Arrays.asList(card)));
        // WordLockService is created after the cache is filled, so card 101 is in front of it; the
        // check at the end relies on this.
        Robolectric.buildService(WordLockService.class).create();

        // The update info has to be refreshed first. single blocks until the observable gives its
        // one result.
        assertTrue(PosterUpdater.refreshUpdateInfo(context).toBlocking().single());
        Intent intent = new Intent(context, PosterService.class)
                .putStringArrayListExtra("poster_ids", new ArrayList<>(Arrays.asList("101", "102")));
        // startCommand runs the download, and the wait below ends once the service stops itself
        // after its work.
        PosterService service = Robolectric.buildService(PosterService.class, intent).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());

        // Besides the ids it was asked for, the service also installs the switch poster and marks
        // it ready in the prefs.
        assertTrue(WordLockPrefs.isSwitchPosterReady());
        assertTrue(SwitchPosterFiles.getInstance().allFilesExist());
        assertTrue(posterReady("101"));
        assertTrue(posterReady("102"));
        // Idling the main looper lets the posted updates reach the card before its media is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.media.posterAvailable()); // the card took up its stored poster
        ReviewCache.removeById("101"); // the cache is static: left empty for the next test
    }

    @Test
    public void preloadFetchesEveryPosterOnWifiOnly() throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        PosterPreloadTask.PreloadCallback callback = new PosterPreloadTask.PreloadCallback() {
            @Override
            public void onSuccess() {
                result.set(true);
            }

            @Override
            public void onFailure() {
                result.set(false);
            }
        };
        // On a mobile connection the preload downloads nothing and reports failure through
        // onFailure.
        network(ConnectivityManager.TYPE_MOBILE);
        new PosterPreloadTask().start(context, callback);
        await(() -> result.get() != null);
        assertFalse(result.get());

        network(ConnectivityManager.TYPE_WIFI);
        // The result is cleared so the wait below sees the second run's answer, not the first
        // one's.
        result.set(null);
        new PosterPreloadTask().start(context, callback);
        await(() -> result.get() != null);
        assertTrue(result.get());
        // The preload fetches every poster, so 112 and 101 are both stored even though neither is
        // named in this test.
        assertTrue(posterReady("112"));
        assertFalse(PosterStorage.isPosterMissing("/poster/101.zpk"));
    }
}
