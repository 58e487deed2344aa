/*
 * Checks the lock screen end to end. The boot receiver starts WordLockService and schedules an
 * alarm only when the lock is on. WordLockRemoteService drops words reviewed in the app from
 * ReviewCache, and the lock screen is filled with poster words first. setUp stores a user token,
 * the Backend rule answers for the words and posters, and tearDown destroys the WordLockClient
 * screen if one was built. ReviewCache is static and shared by the services and the screen.
 */
package com.cyvofen.client.wordlock.service;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.wordlock.activity.WordLockClient;
import com.cyvofen.client.wordlock.data.ReviewCache;
import com.cyvofen.client.wordlock.data.ReviewWordItem;
import com.cyvofen.client.wordlock.data.WordInfo;
import com.cyvofen.client.wordlock.poster.PosterDownloader;
import com.cyvofen.client.wordlock.poster.PosterUpdater;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The lock screen: turned on at boot, its words from the backend stand-in, poster words first, reviewed ones dropped. */
@RunWith(RobolectricTestRunner.class)
public class WordLockServiceTest {
    @Rule
    public final Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();
    /** The screen the test built, destroyed after it. */
    private ActivityController<WordLockClient> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        PreferenceHelper.putString("user_token", "any");
    }

    @Test
    public void bootStartsTheLockOnlyWhenEnabled() {
        new Boot2StartLockReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Before the lock is enabled, boot starts no service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        WordLockPrefs.setLockEnabled(true);
        new Boot2StartLockReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(WordLockService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Besides starting the service, boot schedules an alarm with the AlarmManager.
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        WordLockPrefs.setLockEnabled(false);
        // With the lock turned off again, the service stops itself at its first command.
        WordLockService service = Robolectric.buildService(WordLockService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void wordsReviewedInTheAppLeaveTheLockScreen() {
        List<WordInfo> words = new ArrayList<>();
        for (int id : new int[]{1, 2}) {
            WordMedia media = new WordMedia();
            media.topic_id = id;
            WordInfo info = new WordInfo();
            info.word = Word.fromWordMedia(media);
            words.add(info);
        }
        // Words with ids 1 and 2 are cached, and then the same ids are sent as reviewed.
        ReviewCache.replaceCache(words);
        WordLockRemoteService.start(context, new ArrayList<>(Arrays.asList("1", "2")));
        // start only sends the intent; the service is built from that intent and its command is
        // run by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        WordLockRemoteService service = Robolectric.buildService(WordLockRemoteService.class, intent).create()
                .startCommand(0, 1).get();
        // The removal finishes on the main looper. Once no words are left, getWordsToReview gives
        // null rather than an empty list, and the service stops itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReviewCache.getWordsToReview());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void lockScreenShowsTheBooksWordsPosterFirst() throws Exception {
        WordLockPrefs.setLockEnabled(true);
        WordLockPrefs.setPosterEnabled(true);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        assertTrue(PosterUpdater.refreshUpdateInfo(context).toBlocking().single());
        // Posters are on, Wi-Fi is up, the update info is fresh and the poster for 103 is already
        // stored before the service runs, so at least one word has its poster.
        assertTrue(PosterDownloader.preloadPosters(context, Collections.singletonList("103")).toBlocking().single());

        Robolectric.buildService(WordLockService.class).create().startCommand(0, 1);
        // The wait ends once the service has filled the cache.
        await(() -> !ReviewCache.isCacheEmpty());
        assertEquals(PosterService.class.getName(), // posters are on: their download is asked for
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        List<ReviewWordItem> items = ReviewCache.getWordsToReview();
        // five words, those with a poster ("book" at least) first, behind the poster card
        assertEquals(6, items.size());
        // Item 0 is the card for dare, and item 1 already has its poster because the ordering puts
        // poster words first.
        assertEquals("dare", items.get(0).getWord().word.getWord());
        assertTrue(items.get(1).getWord().media.posterAvailable());
        // Kept to check that a click on the card moves to this word.
        String second = items.get(1).getWord().word.getWord();

        screen = Robolectric.buildActivity(WordLockClient.class).setup();
        WordLockClient client = screen.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) client.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup card = (ViewGroup) root.getChildAt(0);
        // The card's first child shows the current word, and a click on the card moves to the next
        // word.
        assertEquals("dare", ((TextView) card.getChildAt(0)).getText().toString());
        card.performClick();
        assertEquals(second, ((TextView) card.getChildAt(0)).getText().toString());

        // the search, open when the screen is built again (the phone turned), comes back in its place
        card.getChildAt(2).performClick();
        // Idling lets the search open before the screen is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        root = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        // After recreate, the root's second child holds one view, which is the restored search.
        assertEquals(1, ((ViewGroup) root.getChildAt(1)).getChildCount());
    }
}
