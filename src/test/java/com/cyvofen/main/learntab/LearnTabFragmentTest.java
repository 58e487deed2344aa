package com.cyvofen.main.learntab;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.MainTabActivity;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The learn tab (home) over local data: the catalogue's first book (12 words) at 20 new words a day. */
@RunWith(RobolectricTestRunner.class)
public class LearnTabFragmentTest {

    private MainTabActivity activity;
    private LearnTabFragment tab;

    @Before
    public void setUp() {
        UserRecord user = new UserRecord();
        user.setUser("learner");
        user.setUniqueId(7);
        user.setToken("token");
        UserManager.getInstance().setCurrentUser(user);
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tab = (LearnTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        UserManager.getInstance().setCurrentUser(null);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTodaysPlanThenTheFinishedDay() throws Exception {
        // two words learned today, already on the server (so no upload runs)
        LearnRecordManager.getInstance().addLearned(101, 1, 0);
        LearnRecordManager.getInstance().addLearned(102, 1, 0);
        ContentValues synced = new ContentValues();
        synced.put("synced", 1);
        activity.getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, synced, null, null);
        // the host rebuilds the learn tab, which prepares the day's schedule again
        activity.refreshData();
        await(10, () -> text(R.id.start_study).isEnabled());

        // 10 words left, 18 more planned today: 10 new words to learn, none to review
        assertEquals("基础词汇", text(R.id.book_name).getText().toString());
        assertEquals(activity.getString(R.string.learn_tab_star_learning), text(R.id.start_study).getText().toString());
        assertEquals(activity.getString(R.string.learn_tab_button_area_learning, 10, 20, 0),
                text(R.id.schedule_instruction).getText().toString());

        // today's plan cut to the 2 words learned: the day is done, more words can be asked for
        UserManager.getInstance().setTodayNewCount(2);
        UserManager.getInstance().getLearningStrategy().setDailyCount(2, null);
        tab.onSchedulePrepared();
        await(10, () -> activity.findViewById(R.id.finish_buttons).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, text(R.id.start_study).getVisibility());
        assertEquals(activity.getString(R.string.learn_tab_button_area_want_more), text(R.id.want_more_button).getText().toString());
        // the first finished day offers the study reminder
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
