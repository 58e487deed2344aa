package com.cyvofen.client.wordtesting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.api.CurveApi;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.server.StubServer;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The reading vocabulary test answered through its screen, saved on the stand-in, and the curve read back. */
@RunWith(RobolectricTestRunner.class)
public class VocabTestActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("care.server", "http://127.0.0.1:" + StubServer.start(0));
        UnifiedUserService.Client users = RpcClient.observeClient(
                new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false))
                .toBlocking().single();
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            users.send_captcha("13900000002", SendCaptchaAction.REGISTER);
        } finally {
            System.setOut(stdout);
        }
        Matcher code = Pattern.compile("\\(REGISTER\\): (\\d{6})").matcher(log.toString("UTF-8"));
        assertTrue(code.find());
        PreferenceHelper.putString("user_token",
                users.register_user(new BczLoginRequest("13900000002", "md5", code.group(1))).access_token);
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("care.server");
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void rightAnswersGiveTheWholeBankAndTheCurve() throws Exception {
        CurveApi.CurveResponse before = CurveApi.fetchCurve(RuntimeEnvironment.getApplication(), 0).toBlocking().single();
        assertEquals(-9, before.response.getError().getCode());

        VocabTestActivity activity = Robolectric.buildActivity(VocabTestActivity.class).setup().get();
        for (int question = 0; question < 20; question++) {
            for (int line : new int[]{R.id.option_line1, R.id.option_line2}) {
                ViewGroup options = activity.findViewById(line);
                for (int i = 0; i < options.getChildCount(); i++) {
                    Object tag = options.getChildAt(i).getTag();
                    if (tag != null && ((Pair<Integer, Boolean>) tag).second) {
                        tap(options.getChildAt(i));
                    }
                }
            }
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.score_view).getVisibility());
        assertEquals("30000", ((TextView) activity.findViewById(R.id.wordtesting_score_num)).getText().toString());

        List<Integer> curve = null;
        for (int i = 0; i < 2000 && curve == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            CurveApi.CurveResponse read = CurveApi.getVocabStats(activity).toBlocking().single().get(0);
            curve = read.response.isValid() ? read.response.getData().getVocabCurve() : null;
        }
        assertEquals(30000, (int) curve.get(0));
        assertFalse(CurveApi.fetchCurve(activity, 1).toBlocking().single().response.isValid());
    }
}
