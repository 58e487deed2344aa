/*
 * Opens the word FM screen with the Backend rule's server and waits for the view pager's adapter
 * to show the book's words as cards. Posting a ListenMoreEvent on the default EventBus then adds
 * the remaining words.
 */
package com.cyvofen.client.fm.activity;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.fm.event.FmEvents;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** The word FM: the book's words from the stand-in as cards, more after "listen more". */
@RunWith(RobolectricTestRunner.class)
public class AudioCenterActivityTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screen the test built, destroyed after it. */
    private ActivityController<AudioCenterActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        // A non-empty user token is stored before the screen is built.
        PreferenceHelper.putString("user_token", "any");
    }

    private static void awaitCards(ViewPager pager, int count) throws InterruptedException {
        // Cards load asynchronously; await polls until the adapter exists and has the expected
        // count.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        assertEquals(count, pager.getAdapter().getCount());
    }

    @Test
    public void cardsShowTheBooksWords() throws Exception {
        screen = Robolectric.buildActivity(AudioCenterActivity.class).setup();
        AudioCenterActivity activity = screen.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        awaitCards(pager, 12); // overview, 10 words, end
        // Page 0 is the overview card, so the first word is at index 1.
        assertEquals("apple", pager.getAdapter().getPageTitle(1));

        EventBus.getDefault().post(new FmEvents.ListenMoreEvent());
        // Worked count: the overview and end cards plus 12 words gives 14.
        awaitCards(pager, 14); // all 12 words of the stand-in
    }
}
