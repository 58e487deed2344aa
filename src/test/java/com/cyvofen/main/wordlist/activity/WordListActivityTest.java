package com.cyvofen.main.wordlist.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.veldetro.andriod.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The word list of collected words and its sort modes. */
@RunWith(RobolectricTestRunner.class)
public class WordListActivityTest {

    private static void collect(int topicId, String word, long createAt) {
        CollectWordRecord r = new CollectWordRecord();
        r.universeTopicId = UniverseTopicId.make(1, topicId);
        r.word = word;
        r.createAt = createAt;
        CollectWordsManager.getInstance().getRecords().put(r.universeTopicId, r);
    }

    /** The words of the list in the order shown, headers left out. */
    private static List<String> words(WordListActivity activity) {
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.placeholder)).getChildAt(0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof WordListItem) {
                words.add(((WordListItem) item).word);
            }
        }
        return words;
    }

    @Test
    public void sortsByTimeThenLetters() {
        PreferenceHelper.putBoolean("need_show_guider", false);
        long now = System.currentTimeMillis();
        collect(101, "banana", now - 2000);
        collect(102, "apple", now - 1000);
        collect(103, "cherry", now - 3000);
        WordListActivity activity = Robolectric.buildActivity(WordListActivity.class).setup().get();

        // newest first, all under today's header
        assertEquals(List.of("apple", "banana", "cherry"), words(activity));
        assertEquals(activity.getString(R.string.label_word_count, 3),
                ((TextView) activity.findViewById(R.id.word_count_header)).getText().toString());
        activity.onSortChanged(7);
        assertEquals(List.of("cherry", "banana", "apple"), words(activity));
        activity.onSortChanged(2);
        assertEquals(List.of("cherry", "banana", "apple"), words(activity));
    }
}
