/*
 * Adds the word page for book 1, word 101 to an empty FragmentActivity, waits for the word's rows,
 * and checks the word, meaning and sentence texts. It then taps the sentence row and expects the
 * page's AudioPlayer to report Playing and the row's pronounce icon to become an animation. The
 * tree-walking helpers come from LookupFragmentTest.
 */
package com.cyvofen.main.wiki;

import static android.os.Looper.getMainLooper;
import static com.cyvofen.main.wiki.lookupwiki.LookupFragmentTest.find;
import static com.cyvofen.main.wiki.lookupwiki.LookupFragmentTest.texts;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.databinding.LookupWikiItemSentenceBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The word page: a word's fields fill its rows, and a tap on the sentence plays its audio. */
@RunWith(RobolectricTestRunner.class)
public class WikiListFragmentTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screen the test built, destroyed after it. */
    private ActivityController<FragmentActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        // The page is loaded with a saved token; the exact value is not checked here.
        PreferenceHelper.putString("user_token", "signed-in");
        // Every prepared media source reports a 500 ms duration, so playback can start under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void wordFieldsFillTheRowsAndSentenceTapPlaysItsAudio() throws Exception {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        WikiListFragment page = WikiListFragment.newInstance(1, 101, 2);
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = find(page.getView(), RecyclerView.class);
        // The sentence text shows that the server entry has arrived and been bound. The word and
        // meaning rows are then checked in the same snapshot.
        await(20, () -> texts(list).contains("I eat an apple every day."));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("apple") && shown.contains("n. 苹果")
                && shown.contains("我每天吃一个苹果。"));

        List<AudioPlayer.State> states = new ArrayList<>();
        page.getAudioPlayer().addListener(states::add);
        LookupWikiItemSentenceBinding sentence = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Scans the bound rows for the sentence binding. If several exist, the last one wins.
            // If none is bound, sentence stays null and the click below throws.
            Object binding = ((WikiViewHolders.ItemHolder<?>) list.getChildViewHolder(list.getChildAt(i))).binding;
            if (binding instanceof LookupWikiItemSentenceBinding) {
                sentence = (LookupWikiItemSentenceBinding) binding;
            }
        }
        sentence.root.performClick();
        // Copied into a local that is not reassigned so the lambda and the final assertion can
        // refer to it.
        LookupWikiItemSentenceBinding row = sentence;
        await(20, () -> states.contains(AudioPlayer.State.Playing));
        // The icon change is posted to the main thread, so the looper is run before the drawable
        // is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(row.pronounceIcon.getDrawable() instanceof AnimationDrawable);
    }
}
