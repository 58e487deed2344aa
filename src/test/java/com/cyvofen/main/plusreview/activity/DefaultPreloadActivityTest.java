package com.cyvofen.main.plusreview.activity;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.progress.ReviewPlanner;
import com.cyvofen.main.rx.TopicObservables;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A "meaning → word" review round over four learned words, fetched from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPreloadActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private final Map<String, String> wordOfMeaning = new HashMap<>();

    @Before
    public void setUp() {
        UserRecord user = new UserRecord();
        user.setUniqueId(7);
        UserManager.getInstance().setCurrentUser(user);
        PreferenceHelper.putString("user_token", "token");
        for (int id = 101; id <= 104; id++) {
            LearnRecordManager.getInstance().addLearned(id, 1, 0);
            TopicRecord word = TopicObservables.loadTopic(null, 1, id).toBlocking().single();
            wordOfMeaning.put(word.wordMean.replace("  ", "\n"), word.word);
        }
    }

    @After
    public void tearDown() {
        UserManager.getInstance().setCurrentUser(null);
    }

    /** Taps the option showing the word (or, when wrong is set, another one). */
    private static void answer(DefaultPreloadActivity activity, String word, boolean wrong) {
        ViewGroup options = activity.findViewById(R.id.option_container);
        for (int i = 0; i < 4; i++) {
            ViewGroup option = (ViewGroup) ((ViewGroup) options.getChildAt(i)).getChildAt(0);
            if (((TextView) option.getChildAt(0)).getText().toString().equals(word) != wrong) {
                option.performClick();
                return;
            }
        }
    }

    @Test
    public void roundScoresTheAnswersAndCountsTheWords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultPreloadActivity.class)
                .putExtra("mode", DefaultPreloadActivity.MODE_MEAN_TO_WORD);
        DefaultPreloadActivity activity = Robolectric.buildActivity(DefaultPreloadActivity.class, intent).setup().get();
        TextView meaning = activity.findViewById(R.id.topic_word_mean_cn);
        for (int question = 0; question < 4; question++) {
            await(10, () -> wordOfMeaning.containsKey(meaning.getText().toString()));
            String asked = meaning.getText().toString();
            answer(activity, wordOfMeaning.get(asked), question == 0);
            if (question < 3) {
                await(10, () -> !meaning.getText().toString().equals(asked) || activity.isFinishing());
            }
        }
        await(10, activity::isFinishing);
        assertEquals("答对 3/4", ShadowToast.getTextOfLatestToast());
        assertEquals(4, PrefsDb.getInt(activity, ReviewPlanner.getCountKey(1, DefaultPreloadActivity.MODE_MEAN_TO_WORD)));
    }
}
