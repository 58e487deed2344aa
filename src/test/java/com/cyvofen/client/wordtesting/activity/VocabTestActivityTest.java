/*
 * Drives the reading vocabulary test through its real screen for an account registered on the
 * Backend rule's server. It first checks that fetching curve 0 fails with error code -9. It then
 * taps the right option of each of 20 questions and checks that the score view shows 30000.
 * Finally it polls the vocabulary stats until the saved score comes back as the first point of the
 * curve. setUp stores the account's token in preferences before any call or screen is made, so the
 * activity's requests carry it.
 */
package com.cyvofen.client.wordtesting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.api.CurveApi;
import com.cyvofen.online.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The reading vocabulary test answered through its screen, saved on the stand-in, and the curve read back. */
@RunWith(RobolectricTestRunner.class)
public class VocabTestActivityTest {
    @Rule
    public final Backend backend = new Backend(true);
    /** The screen the test built, destroyed after it. */
    private ActivityController<VocabTestActivity> screen;

    @After
    public void tearDown() {
        // screen stays null when a test fails before building the activity; the guard keeps
        // teardown from throwing over that failure.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the account exists and its token is in preferences before the
        // curve fetch or the activity reads it.
        PreferenceHelper.putString("user_token", backend.register("13900000002", "md5").access_token);
    }

    private static void tap(View view) {
        // A press followed by its release at the same point and time: View's own touch handling
        // turns the pair into a click, so the tap goes through the same path as a finger rather
        // than performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void rightAnswersGiveTheWholeBankAndTheCurve() throws Exception {
        CurveApi.CurveResponse before = CurveApi.fetchCurve(RuntimeEnvironment.getApplication(), 0).toBlocking().single();
        assertEquals(-9, before.response.getError().getCode());

        screen = Robolectric.buildActivity(VocabTestActivity.class).setup();
        VocabTestActivity activity = screen.get();
        // The option rows are looked up again each round, so whatever the screen shows for the
        // current question is what gets tapped.
        for (int question = 0; question < 20; question++) {
            for (int line : new int[]{R.id.option_line1, R.id.option_line2}) {
                ViewGroup options = activity.findViewById(line);
                for (int i = 0; i < options.getChildCount(); i++) {
                    Object tag = options.getChildAt(i).getTag();
                    // Each option carries a Pair tag whose second value marks the right answer;
                    // untagged children are skipped, and only a true one is tapped.
                    if (tag != null && ((Pair<Integer, Boolean>) tag).second) {
                        tap(options.getChildAt(i));
                    }
                }
            }
        }
        // After the last right answer the score view is visible and the number reads 30000, the
        // whole bank.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.score_view).getVisibility());
        assertEquals("30000", ((TextView) activity.findViewById(R.id.wordtesting_score_num)).getText().toString());

        List<Integer> curve = null;
        // Up to 2000 rounds of 50 ms, about 100 seconds. Each round idles the main looper so the
        // activity's posted work, including its save, can run before the stats are read again;
        // curve stays null until a valid response arrives.
        for (int i = 0; i < 2000 && curve == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            CurveApi.CurveResponse read = CurveApi.getVocabStats(activity).toBlocking().single().get(0);
            curve = read.response.isValid() ? read.response.getData().getVocabCurve() : null;
        }
        // If no valid stats ever arrived, curve is still null here and the test ends with a
        // NullPointerException instead of an assertion message.
        assertEquals(30000, (int) curve.get(0));
        // Only one result was saved, so asking for curve index 1 gives no valid response.
        assertFalse(CurveApi.fetchCurve(activity, 1).toBlocking().single().response.isValid());
    }
}
