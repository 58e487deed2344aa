/*
 * Uploads one learn record for word 101, dated now, for a freshly signed-in account over Thrift.
 * It then opens DakaCalendarActivity and reads its view model. The current month must mark today
 * as studied and selected, list "apple" and have nav 2. After previous(), the title must name the
 * month before, with no studied days, no words and list state 4. Loading is asynchronous, so every
 * check first waits with Backend.await until the head and header states reach 3.
 */
package com.cyvofen.main.activity.calendar;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.LearnRecord;
import com.cyvofen.online.server.Backend;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/** The study calendar's months and the words of the day, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DakaCalendarTest {
    private static final String PHONE = "13700000033";
    @Rule
    public final Backend backend = new Backend(true);
    /** The screen the test built, destroyed after it. */
    private ActivityController<DakaCalendarActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // UserManager is a singleton; clearing the user keeps later tests from starting signed in.
        UserManager.getInstance().setCurrentUser(null);
    }

    /** Registers, signs the app in, and learns word 101 (apple) now. */
    private void learnAppleToday() throws Exception {
        // signIn both registers the phone on the server and signs the app in, returning the record
        // with its token.
        UserRecord user = backend.signIn(PHONE, true);
        // The studys service is called directly over HTTP with the compact protocol; the
        // access_token header carries the signed-in token.
        THttpClient http = new THttpClient(backend.url() + "/rpc/studys");
        http.setCustomHeader("access_token", user.getToken());
        new BSStudys.Client(new TCompactProtocol(http)).upload_learn_records(
                Collections.singletonList(new LearnRecord(101, System.currentTimeMillis(), 0, false)));
    }

    @Test
    public void monthShowsTheDaysStudiedAndTodaysWords() throws Exception {
        learnAppleToday();
        screen = Robolectric.buildActivity(DakaCalendarActivity.class).setup();
        DakaCalendarActivity activity = screen.get();
        DakaCalendarViewModel calendar = ViewModelProviders.of(activity).get(DakaCalendarViewModel.class);
        HeadItemViewModel month = calendar.getHeadItemViewModel();
        // The head and the header load separately, so both must reach state 3 before the month and
        // the words are read.
        await(() -> month.state.get() == 3 && calendar.headerState.get() == 3);

        Calendar today = Calendar.getInstance();
        assertTrue(month.day.get().studiedDays.contains(today.get(Calendar.DAY_OF_MONTH)));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), month.day.get().selectedDay);
        assertEquals("apple", calendar.words.get(0).word);
        assertEquals(2, month.nav.get());

        month.previous();
        await(() -> month.state.get() == 3);
        // Calendar.MONTH is zero-based, hence the + 1 in the title. For example, from a January
        // date the add rolls back to December of the year before, and the title reads that year
        // followed by "-12". Locale.US keeps the digits ASCII.
        today.add(Calendar.MONTH, -1);
        assertEquals(String.format(Locale.US, "%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                month.title.get());
        // Nothing was learned in the month before, so its days, its words and its list state are
        // all empty.
        assertTrue(month.day.get().studiedDays.isEmpty());
        assertTrue(calendar.words.isEmpty());
        assertEquals(4, calendar.listState.get());
    }
}
