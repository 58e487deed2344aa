package com.cyvofen.main.activity.calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.LearnRecord;
import com.cyvofen.online.server.StubServer;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The study calendar's months and the words of the day, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DakaCalendarTest {
    private static final String PHONE = "13700000033";
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream stdout;
    private String server;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(serverLog, true, "UTF-8"));
        server = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty("care.server", server);
    }

    @After
    public void tearDown() {
        UserManager.getInstance().setCurrentUser(null);
        StubServer.stop();
        System.clearProperty("care.server");
        System.setOut(stdout);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Registers, signs the app in, and learns word 101 (apple) now. */
    private void learnAppleToday() throws Exception {
        UnifiedUserService.Client users = new UnifiedUserService.Client(
                new TCompactProtocol(new THttpClient(server + "/rpc/unified_user_service")));
        users.send_captcha(PHONE, SendCaptchaAction.REGISTER);
        Matcher code = Pattern.compile("\\(REGISTER\\): (\\d{6})").matcher(serverLog.toString("UTF-8"));
        assertTrue(code.find());
        users.register_user(new BczLoginRequest(PHONE, "pw", code.group(1)));
        UserRecord user = new UserRecord();
        user.setUser(PHONE);
        user.setPasswordMD5("pw");
        AppUtils.loginByClient(null, users, user, 0);
        THttpClient http = new THttpClient(server + "/rpc/studys");
        http.setCustomHeader("access_token", user.getToken());
        new BSStudys.Client(new TCompactProtocol(http)).upload_learn_records(
                Collections.singletonList(new LearnRecord(101, System.currentTimeMillis(), 0, false)));
    }

    @Test
    public void monthShowsTheDaysStudiedAndTodaysWords() throws Exception {
        learnAppleToday();
        DakaCalendarActivity activity = Robolectric.buildActivity(DakaCalendarActivity.class).setup().get();
        DakaCalendarViewModel calendar = ViewModelProviders.of(activity).get(DakaCalendarViewModel.class);
        HeadItemViewModel month = calendar.getHeadItemViewModel();
        await(() -> month.state.get() == 3 && calendar.headerState.get() == 3);

        Calendar today = Calendar.getInstance();
        assertTrue(month.day.get().studiedDays.contains(today.get(Calendar.DAY_OF_MONTH)));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), month.day.get().selectedDay);
        assertEquals("apple", calendar.words.get(0).word);
        assertEquals(2, month.nav.get());

        month.previous();
        await(() -> month.state.get() == 3);
        today.add(Calendar.MONTH, -1);
        assertEquals(String.format(Locale.US, "%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                month.title.get());
        assertTrue(month.day.get().studiedDays.isEmpty());
        assertTrue(calendar.words.isEmpty());
        assertEquals(4, calendar.listState.get());
    }
}
