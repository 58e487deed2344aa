/*
 * Checks that WordTVActivity loads the book's word videos through the Backend rule and moves on to
 * the next word when a video completes. setUp stores a user token before the activity is built,
 * and tearDown takes the activity through pause, stop and destroy. find walks the view tree depth
 * first to reach the word label or the VideoView.
 */
package com.cyvofen.client.video.activity;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.online.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Word TV: the book's word videos from the stand-in, one after another. */
@RunWith(RobolectricTestRunner.class)
public class WordTVActivityTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screen the test built, destroyed after it. */
    private ActivityController<WordTVActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        // Stored before setup so the activity's requests carry a token.
        PreferenceHelper.putString("user_token", "any");
    }

    /**
     * Returns the first view of the given type, in depth-first order, whose text equals text; with
     * null text any view of the type matches. A non-null text is cast to TextView, so it must only
     * be used with TextView types.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition stops the walk at leaf views without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void videosPlayOneAfterAnother() throws Exception {
        screen = Robolectric.buildActivity(WordTVActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        // Waits until the first word, apple, has loaded and is shown.
        await(() -> find(root, TextView.class, "apple") != null);
        VideoView video = find(root, VideoView.class, null);
        // The first video's URI ends with its file path on the server.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/files/tv/101.mp4"));

        // The shadow VideoView plays nothing, so the completion listener is called by hand. Idling
        // the main looper then runs what the listener posted, and the next word, apply, appears.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(root, TextView.class, "apply") != null);
    }
}
