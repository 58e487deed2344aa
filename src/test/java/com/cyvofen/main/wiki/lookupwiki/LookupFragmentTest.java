/*
 * Shows a looked-up word in LookupFragment and follows the page as it fills in from the server:
 * first only the word entry, then its sections, sentence playback, section folding, recovery after
 * a failed recording, and the error view for a word the server lacks. The RecyclerView's
 * WikiAdapter item list is the main thing checked, next to the shown texts and binding drawables.
 * texts, find and withText walk the view tree depth-first and are shared with
 * WikiListFragmentTest.
 */
package com.cyvofen.main.wiki.lookupwiki;

import static android.os.Looper.getMainLooper;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.lookup.rx.LookupEngine;
import com.cyvofen.main.wiki.lookupwiki.data.MediaEntry;
import com.cyvofen.main.wiki.lookupwiki.data.SectionItem;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.databinding.WikiSentenceItemBinding;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lookup page: a word found by the lookup shows at once, then its whole entry from the server. */
@RunWith(RobolectricTestRunner.class)
public class LookupFragmentTest {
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

    /** The texts of the TextViews shown under view, in layout order. */
    public static List<String> texts(View view) {
        // Hidden TextViews are skipped because of isShown, but their children are still walked;
        // for a ViewGroup the isShown check also hides its descendants.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Returns the first match in pre-order, or null when no view of the type exists.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void lookedUpWordShowsAtOnceThenItsSectionsWhichFoldAndItsSentencePlays() throws Exception {
        // Takes the first result of the lookup's last emission, the word handed to the fragment.
        Word word = LookupEngine.lookup(RuntimeEnvironment.getApplication(), "apple", 1, 5)
                .toBlocking().last().results.get(0);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LookupFragment.newInstance(word)).commitNow();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        WikiAdapter adapter = (WikiAdapter) list.getAdapter();

        // Right after commitNow the adapter holds only the word entry; the rest comes later from
        // the server.
        assertEquals(1, adapter.getItems().size());
        assertEquals("apple", ((WordEntry) adapter.getItems().get(0)).word);
        await(20, () -> texts(list).contains("apple"));
        assertTrue(texts(list).contains("apple"));

        // More than two items means the full entry has been added.
        await(20, () -> adapter.getItems().size() > 2);
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof SectionItem) {
                titles.add(((SectionItem) item).title);
            }
        }
        // The sections must appear in this order.
        assertEquals(Arrays.asList("Example sentence", "Video", "Similar words", "English meaning"), titles);

        // a tap on the example sentence plays its recording: the voice icon turns into the playing animation
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        int at = 0;
        // Finds the first SentenceItem by index. If there is none, get throws once the end of the
        // list is passed.
        while (!(adapter.getItems().get(at) instanceof SentenceItem)) {
            at++;
        }
        // Scrolling, then running the looper, makes sure a view holder is bound at that position
        // before it is clicked.
        list.scrollToPosition(at);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        int sentence = at;
        await(20, () -> {
            // The holder is looked up again on each poll because rebinding can replace it.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(sentence);
            return row != null && ((WikiSentenceItemBinding) DataBindingUtil.getBinding(row.itemView))
                    .voiceIcon.getDrawable() instanceof AnimationDrawable;
        });

        // tapping a title folds its section away, tapping again brings it back
        SectionItem video = null;
        // Picks the last section whose item is a MediaEntry.
        for (Object item : adapter.getItems()) {
            if (item instanceof SectionItem && ((SectionItem) item).getItem() instanceof MediaEntry) {
                video = (SectionItem) item;
            }
        }
        list.scrollToPosition(adapter.getItems().indexOf(video));
        shadowOf(getMainLooper()).idle();
        View titleRow = list.findViewHolderForAdapterPosition(adapter.getItems().indexOf(video)).itemView;
        titleRow.performClick();
        // Folding removes only the section's item from the adapter. The title stays, so the same
        // row can be tapped again.
        assertFalse(adapter.getItems().contains(video.getItem()));
        titleRow.performClick();
        assertTrue(adapter.getItems().contains(video.getItem()));
    }

    @Test
    public void sentenceWhoseRecordingFailedToLoadPlaysOnTheNextTap() throws Exception {
        Word word = LookupEngine.lookup(RuntimeEnvironment.getApplication(), "apple", 1, 5)
                .toBlocking().last().results.get(0);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LookupFragment.newInstance(word)).commitNow();
        RecyclerView list = find(screen.get().getWindow().getDecorView(), RecyclerView.class);
        WikiAdapter adapter = (WikiAdapter) list.getAdapter();
        await(20, () -> adapter.getItems().size() > 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        int at = 0;
        while (!(adapter.getItems().get(at) instanceof SentenceItem)) {
            at++;
        }
        SentenceItem sentence = (SentenceItem) adapter.getItems().get(at);
        list.scrollToPosition(at);
        shadowOf(getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(at).itemView;

        // its recording can't be had: the row stops showing it as playing
        String audio = sentence.getAudioUri();
        // No file is created at this cache path, so loading the recording fails.
        sentence.setAudioUri(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp3").getPath());
        row.performClick();
        // Waits for the mode to leave 1; the recording cannot play, so the playing state must end.
        await(20, () -> sentence.getMode() != 1);

        // once it can be had, the next tap plays it
        sentence.setAudioUri(audio);
        row.performClick();
        await(20, () -> ((WikiSentenceItemBinding) DataBindingUtil.getBinding(row))
                .voiceIcon.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void wordTheServerLacksEndsInTheErrorView() throws Exception {
        // A saved token is set before the topic page is created.
        PreferenceHelper.putString("user_token", "signed-in");
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        // Topic 999 is not served by the backend, so loading ends in the error view.
        LookupFragment fragment = LookupFragment.newTopicInstance(999, 1, 2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = activity.getWindow().getDecorView();
        ProgressBar progress = find(root, ProgressBar.class);
        // the page's bindings are applied without running the main thread, where the answer may wait already
        DataBindingUtil.getBinding(fragment.getView()).executePendingBindings();
        assertTrue(progress.isShown());

        // Once the spinner hides, the error text must be shown.
        await(20, () -> !progress.isShown());
        assertTrue(texts(root).contains("Loading failed, tap to retry"));

        // a tap on it loads the word again
        withText(root, "Loading failed, tap to retry").performClick();
        // The retry's bindings are applied at once, so the spinner shows again before any answer
        // is handled.
        DataBindingUtil.getBinding(fragment.getView()).executePendingBindings();
        assertTrue(progress.isShown());
    }

    public static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, including spanned text. The first
        // TextView with exactly this text is returned in pre-order, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
