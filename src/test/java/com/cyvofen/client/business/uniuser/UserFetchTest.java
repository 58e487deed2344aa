/*
 * Checks the answer of the activity that the fetch-user action resolves to. With a current user
 * set in UserManager, it must finish with a result that UserAccount.parseResult turns back into
 * that user and token. With no user, it must finish cancelled after starting the login screen,
 * which is marked so that its result goes to the asking app. Each test builds the screen through
 * ask, which keeps the controller in screen so that tearDown can end it.
 */
package com.cyvofen.client.business.uniuser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.UserFetchActivity;
import com.cyvofen.main.auth.CyvofenLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Another app asks com.cyvofen.ACTION_FETCH_USER: the signed-in user goes back, else sign-in opens. */
@RunWith(RobolectricTestRunner.class)
public class UserFetchTest {
    /** The screen the test built, destroyed after it. */
    private ActivityController<UserFetchActivity> screen;

    @After
    public void tearDown() {
        // screen is null when a test fails before ask builds the screen. pause, stop and destroy
        // walk back from the resumed state that setup leaves.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** Opens the screen the action resolves to and waits for it to answer. */
    private ShadowActivity ask() throws InterruptedException {
        Intent ask = new Intent(AbstractUserFetchActivity.ACTION_FETCH_USER);
        // Resolving the action through the package manager checks that the manifest routes it to
        // UserFetchActivity, not only that the class answers when built directly. get(0) throws if
        // nothing matches.
        String target = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(ask, 0).get(0).activityInfo.name;
        assertEquals(UserFetchActivity.class.getName(), target);
        screen = Robolectric.buildActivity(UserFetchActivity.class, ask).setup();
        Activity activity = screen.get();
        // The loop polls at most 500 rounds of 10 ms, about five seconds, and runs the main
        // looper's queued work each round, since the answer can come after setup returns. It stops
        // early once the activity is finishing.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void theSignedInUserGoesBack() throws Exception {
        UserRecord user = new UserRecord();
        user.setUser("13900000005");
        user.setToken("token-5");
        UserManager.getInstance().setCurrentUser(user);

        ShadowActivity answer = ask();
        UserInfo info = UserAccount.parseResult(AbstractUserFetchActivity.REQUEST_FETCH_USER,
                answer.getResultCode(), answer.getResultIntent());
        assertEquals("13900000005", info.user);
        assertEquals("token-5", info.token);
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) { // the user goes back, not to the device log
            assertFalse(log.msg, log.msg.contains("token-5"));
        }
    }

    @Test
    public void aSignedOutUserIsSentToSignInWhoseResultGoesToTheAsker() throws Exception {
        UserManager.getInstance().setCurrentUser(null);

        ShadowActivity answer = ask();
        // The cancelled result with no data leaves the real answer to the login screen that is
        // started next.
        assertEquals(Activity.RESULT_CANCELED, answer.getResultCode());
        assertNull(answer.getResultIntent());
        Intent login = answer.getNextStartedActivity();
        assertEquals(CyvofenLoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_FORWARD_RESULT makes the login screen's result go to the original caller
        // instead of this finished screen, and the extra tells login that it was opened for a
        // fetch.
        assertTrue(login.getBooleanExtra("extra_fetch_user", false));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }
}
