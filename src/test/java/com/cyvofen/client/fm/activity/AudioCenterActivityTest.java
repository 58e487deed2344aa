package com.cyvofen.client.fm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.fm.event.FmEvents;
import com.cyvofen.online.server.StubServer;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** The word FM: the book's words from the stand-in as cards, more after "listen more". */
@RunWith(RobolectricTestRunner.class)
public class AudioCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("care.server", "http://127.0.0.1:" + StubServer.start(0));
        PreferenceHelper.putString("user_token", "any");
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("care.server");
    }

    private static void awaitCards(ViewPager pager, int count) throws InterruptedException {
        for (int i = 0; i < 2000 && (pager.getAdapter() == null || pager.getAdapter().getCount() != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, pager.getAdapter().getCount());
    }

    @Test
    public void cardsShowTheBooksWords() throws Exception {
        AudioCenterActivity activity = Robolectric.buildActivity(AudioCenterActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        awaitCards(pager, 12); // overview, 10 words, end
        assertEquals("apple", pager.getAdapter().getPageTitle(1));

        EventBus.getDefault().post(new FmEvents.ListenMoreEvent());
        awaitCards(pager, 14); // all 12 words of the stand-in
    }
}
