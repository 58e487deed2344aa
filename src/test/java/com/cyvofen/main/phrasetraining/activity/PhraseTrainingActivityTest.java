package com.cyvofen.main.phrasetraining.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.online.server.StubServer;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Phrase course 1 (apple, book, water, friend) with its words from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTrainingActivityTest {

    private PhraseTrainingActivity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty("care.server", "http://127.0.0.1:" + StubServer.start(0));
        PreferenceHelper.putString("user_token", "token");
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("care.server");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean showsCard(String word) {
        TextView text = activity.findViewById(R.id.phrase_training_word);
        return activity.findViewById(R.id.phrase_training_next_q) != null && text != null
                && word.equals(text.getText().toString());
    }

    /** Picks the right picture, or a wrong one. */
    private void pick(boolean right) {
        for (int id : new int[]{R.id.phrase_training_img_0, R.id.phrase_training_img_1,
                R.id.phrase_training_img_2, R.id.phrase_training_img_3}) {
            View image = activity.findViewById(id);
            if (Boolean.valueOf(right).equals(image.getTag())) {
                image.performClick();
                return;
            }
        }
    }

    @Test
    public void wrongPickShowsTheCardAgainRightPickMovesOn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhraseTrainingActivity.start(host, new ArrayList<>(Arrays.asList(1, 2)), 0);
        activity = Robolectric.buildActivity(PhraseTrainingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(() -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(false);
        await(() -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(() -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(true);
        await(() -> showsCard("book"));
    }
}
