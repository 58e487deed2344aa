package com.cyvofen.main.phrasetraining.activity;

import static com.cyvofen.online.server.Backend.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Phrase course 1 (apple, book, water, friend) with its words from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTrainingActivityTest {
    @Rule
    public final Backend backend = new Backend();
    private PhraseTrainingActivity activity;

    @Before
    public void setUp() {
        PreferenceHelper.putString("user_token", "token");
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
        await(10, () -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(10, () -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(false);
        await(10, () -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(10, () -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(true);
        await(10, () -> showsCard("book"));
    }
}
