/*
 * Drives WordListActivity under Robolectric with the Backend rule running, and seeds collected
 * words and learn records straight into the managers' singletons before each screen is built. It
 * then reads the result back either from the list adapter, which holds every item, or from the
 * laid-out rows, which hold only what is on screen. The first test checks how the collected words
 * are ordered across sort modes. The second sets a current user, reaches the list the way the app
 * does from the main tab, switches to the learned tab and picks a wrong-count sort from the popup.
 * tearDown removes the screens and the user so that neither carries into the next test.
 */
package com.cyvofen.main.wordlist.activity;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.wiki.lookupwiki.LookupFragmentTest;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The word list of collected words and its sort modes. */
@RunWith(RobolectricTestRunner.class)
public class WordListActivityTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.destroy();
        // The second test puts a user on the singleton; left in place, it would stay current for
        // every later test in the same process.
        UserManager.getInstance().setCurrentUser(null);
    }

    /**
     * Writes the record into the manager's own map under a key made from 1 and topicId, so the
     * activity finds it when it loads without any request.
     */
    private static void collect(int topicId, String word, long createAt) {
        CollectWordRecord r = new CollectWordRecord();
        r.universeTopicId = UniverseTopicId.make(1, topicId);
        r.word = word;
        r.createAt = createAt;
        CollectWordsManager.getInstance().getRecords().put(r.universeTopicId, r);
    }

    /** The words of the list in the order shown, headers left out. */
    private static List<String> words(WordListActivity activity) {
        // Expects the ListView as the placeholder's first child; the casts fail if another view
        // sits there.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.placeholder)).getChildAt(0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Header items are not WordListItem, so only words are kept, in adapter order.
            if (item instanceof WordListItem) {
                words.add(((WordListItem) item).word);
            }
        }
        return words;
    }

    @Test
    public void sortsByTimeThenLetters() {
        // Set before the activity is built, so the run does not depend on whatever flag earlier
        // runs stored.
        PreferenceHelper.putBoolean("need_show_guider", false);
        // Offsets from one instant fix the expected order: apple at now-1000 is newest, then
        // banana at now-2000, then cherry at now-3000.
        long now = System.currentTimeMillis();
        collect(101, "banana", now - 2000);
        collect(102, "apple", now - 1000);
        collect(103, "cherry", now - 3000);
        WordListActivity activity = screens.setup(WordListActivity.class, null).get();

        // newest first, all under today's header
        assertEquals(List.of("apple", "banana", "cherry"), words(activity));
        assertEquals(activity.getString(R.string.label_word_count, 3),
                ((TextView) activity.findViewById(R.id.word_count_header)).getText().toString());
        // The words are read again without idling the looper, so onSortChanged must rebuild the
        // adapter at once.
        activity.onSortChanged(7);
        assertEquals(List.of("cherry", "banana", "apple"), words(activity));
        activity.onSortChanged(2);
        assertEquals(List.of("cherry", "banana", "apple"), words(activity));
    }

    /** The rows shown, headers and words with their wrong counts, in screen order. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Pending main-thread work runs first, so the ListView has laid out its child views; rows
        // scrolled off screen are not counted.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes all of its texts joined by single spaces, a header giving just its
            // label.
            rows.add(String.join(" ", LookupFragmentTest.texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void learnedTabShowsWrongCountsAndSortsByThem() throws Exception {
        PreferenceHelper.putBoolean("need_show_guider", false);
        UserRecord user = new UserRecord();
        user.setUniqueId(7);
        user.setToken("token");
        UserManager.getInstance().setCurrentUser(user);
        LearnRecordManager records = LearnRecordManager.getInstance();
        // answered wrong twice before it was learned, then learned
        records.addWrong(105);
        records.addWrong(105);
        records.addLearned(105, 1, 0);
        records.addLearned(103, 1, 0);
        records.addLearned(109, 1, 0);
        // Word 109 ends with 12 wrong answers, which falls in the 11-to-15 group, and 105 ends
        // with 2, so most-wrong-first puts 109's row above 105's; 103 has none.
        for (int i = 0; i < 12; i++) {
            records.addWrong(109);
        }

        // Clicking the main tab's word-list entry only records an intent in Robolectric; that
        // intent is then built as its own activity, so the list starts with the extras the app
        // really sends.
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        main.findViewById(R.id.wordlist).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        WordListActivity activity = screens.setup(WordListActivity.class, started).get();
        ViewGroup tabs = activity.findViewById(R.id.navigator);
        tabs.getChildAt(1).performClick();
        ViewGroup placeholder = activity.findViewById(R.id.placeholder);
        // The learned tab loads off the main thread, so the looper is run until all three learned
        // words are in the adapter.
        await(() -> words(activity).size() == 3);

        // the sort window of the learned words offers the wrong-count modes: most wrong first
        activity.findViewById(R.id.sort).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ViewGroup grid = (ViewGroup) popup.getContentView();
        assertEquals(3 + 6, grid.getChildCount());
        // Sort cells carry their drawable id as a tag, which is how this one is found.
        grid.findViewWithTag(R.drawable.wrodslist_wrong_descent_default).performClick();

        // (each row's delete button lies under it, shown in edit mode)
        assertEquals(List.of("11到15次", "删除 friend n. 朋友 12", "2次", "删除 happy adj. 快乐的 2"),
                rows((ListView) placeholder.getChildAt(0)).subList(0, 4));
    }
}
