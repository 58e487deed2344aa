/*
 * Drives the sign-up, sign-in, password-reset and phone-binding screens under Robolectric against
 * the Backend rule, and asserts what each screen starts, stores or reports. Each test builds
 * activities through the shared Screens instance, types into views by id and clicks. It then waits
 * with Backend.await for results that arrive asynchronously, such as a started activity, a dialog
 * fragment or a toast. SMS and image-captcha codes are read back from the backend's log or its
 * smsCode lookup. tearDown destroys the screens and clears the current user held by the
 * UserManager singleton, so no sign-in carries into the next test.
 */
package com.cyvofen.main.auth;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.cyvofen.online.server.StubServer;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sign-in screens against the backend stand-in, which the care.server setting points the app at. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    /**
     * The account phone used by most tests; signedInUserBindsANewPhone binds a second number to
     * this account.
     */
    private static final String PHONE = "13700000001";
    @Rule
    public final Backend backend = new Backend(true);
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        // The UserManager singleton would otherwise keep the signed-in user into the next test and
        // break the assertNull in the wrong-password test.
        screens.destroy();
        UserManager.getInstance().setCurrentUser(null);
    }

    /** An account made straight on the server, password "secret1". */
    private void registerOnServer() throws Exception {
        // Stores the MD5 hex of the password, the same form signedInUserBindsANewPhone puts into
        // its UserRecord and sends to login.
        backend.register(PHONE, StringUtil.md5Hex("secret1", true));
    }

    /**
     * Replaces the whole text by view id; the cast needs a TextView or a subclass such as EditText
     * or AutoCompleteTextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Peeking in the wait consumes nothing, and the following get pops the start, so each call
        // uses up exactly one started intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A second SMS code within a minute: the image-captcha dialog opens; its answer lets the SMS code out. */
    private String passImageCaptcha(FragmentManager fragments, String action) throws Exception {
        // The dialog opens asynchronously after the click, so it is awaited by tag before being
        // read.
        await(() -> fragments.findFragmentByTag("ImageAuthDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("ImageAuthDialogFragment");
        // The capture group takes only the four digits, and action is spliced into the pattern as
        // is, so it must contain no regex metacharacters; REGISTER and RESET_PW contain none.
        String answer = backend.logged("image captcha \\S+ \\(" + action + "\\): (\\d{4})");
        // the stand-in logs the answer before the app has the captcha to verify against
        await(() -> ((ImageView) dialog.getView().findViewById(R.id.auth_code_image)).getDrawable() != null);
        ((TextView) dialog.getView().findViewById(R.id.image_auth_code)).setText(answer);
        // Emptying the log before the answer is submitted means that whatever is logged after the
        // click comes from this submission.
        backend.clearLog();
        dialog.getView().findViewById(R.id.image_auth).performClick();
        // Returns the SMS code the server issued to PHONE for this action, which callers type into
        // their auth_code field.
        return backend.smsCode(PHONE, action);
    }

    @Test
    public void registerWithTheSmsCodeLandsOnTheMainTab() throws Exception {
        backend.users().send_captcha(PHONE, SendCaptchaAction.REGISTER); // a code just went out: the app must pass an image captcha
        RegisterActivity activity = screens.setup(RegisterActivity.class, null).get();
        Spanned protocol = (Spanned) ((TextView) activity.findViewById(R.id.protocol)).getText();
        List<String> links = new ArrayList<>();
        // Gathers the text under each ClickableSpan in getSpans order, which the assertion expects
        // to be exactly the two agreement links.
        for (ClickableSpan link : protocol.getSpans(0, protocol.length(), ClickableSpan.class)) {
            links.add(protocol.subSequence(protocol.getSpanStart(link), protocol.getSpanEnd(link)).toString());
        }
        assertEquals(Arrays.asList("License", "Data"), links);
        type(activity, R.id.phone, PHONE);
        activity.findViewById(R.id.get_auth_code).performClick();

        // In RegisterActivity the captcha dialog sits in the child fragment manager of the
        // fragment in R.id.container, not in the activity's own manager as in
        // ForgetPasswordActivity.
        String code = passImageCaptcha(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager(), "REGISTER");

        type(activity, R.id.auth_code, code);
        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.register).performClick();
        Intent main = nextStarted(activity);

        // A successful registration must start MainTabActivity, make PHONE the current user and
        // store a token.
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PHONE, UserManager.getInstance().getCurrentUser().getUser());
        assertNotNull(PreferenceHelper.getString(AppUtils.PREF_USER_TOKEN));
        // The started intent is reused to build the tab screen, which must open on the learn tab.
        MainTabActivity tabs = screens.setup(MainTabActivity.class, main).get();
        assertEquals(MainTabActivity.TAB_LEARN, tabs.getCurrentTab());
    }

    /** The failed sign-in also asks the server for its notice, with nobody signed in. */
    @Test
    public void wrongPasswordShowsTheServersMessageAndNotice() throws Exception {
        registerOnServer();
        // Sets the notice that the server hands out, which the failed sign-in then fetches.
        StubServer.notice("Maintenance", "Back at noon");
        CyvofenLoginActivity activity = screens.setup(CyvofenLoginActivity.class, null).get();
        type(activity, R.id.account, PHONE);
        type(activity, R.id.password, "wrong-one");
        activity.findViewById(R.id.login).performClick();

        // Awaits a toast carrying the server's error text rather than checking at once, since the
        // reply arrives asynchronously.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getInstance().getCurrentUser());
        // getNextStartedActivity gives null when nothing was started, so this proves no screen
        // opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The notice shows as a dialog fragment tagged server_fatal_error and is awaited because
        // it comes after the login reply.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("server_fatal_error") != null);
    }

    /** The account field offers the mail domains as soon as "@" is typed, then those that the letters after it begin. */
    @Test
    public void accountFieldSuggestsMailDomainsAsTyped() throws Exception {
        // Window focus is given up front; together with the visibility dispatched below, it is
        // what the field needs before its dropdown can show.
        CyvofenLoginActivity activity = screens.setup(CyvofenLoginActivity.class, null).windowFocusChanged(true).get();
        AutoCompleteTextView account = activity.findViewById(R.id.account);
        // the window shown, as on a device, where the field may open its list
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        await(() -> account.getWindowVisibility() == View.VISIBLE);
        account.requestFocus();
        account.setText("me");
        account.append("@");
        await(account::isPopupShowing);
        assertEquals(6, account.getAdapter().getCount());
        account.append("1");
        await(() -> account.getAdapter().getCount() == 2);
        assertEquals("me@163.com", account.getAdapter().getItem(0));
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        registerOnServer();
        // default_account fills in the phone, so the test asks for a code without typing one.
        Intent forResult = new Intent().putExtra("default_account", PHONE);
        ForgetPasswordActivity reset = screens.setup(ForgetPasswordActivity.class, forResult).get();
        reset.findViewById(R.id.get_auth_code).performClick();
        type(reset, R.id.auth_code, passImageCaptcha(reset.getSupportFragmentManager(), "RESET_PW"));
        type(reset, R.id.new_password, "secret2");
        reset.findViewById(R.id.confirm).performClick();
        // The screen finishes itself, returning RESULT_OK and the account under
        // RESET_ACCOUNT_EXTRA.
        await(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(PHONE, shadowOf(reset).getResultIntent().getStringExtra(ForgetPasswordActivity.RESET_ACCOUNT_EXTRA));

        CyvofenLoginActivity login = screens.setup(CyvofenLoginActivity.class, null).get();
        type(login, R.id.account, PHONE);
        type(login, R.id.password, "secret2");
        login.findViewById(R.id.login).performClick();
        // Signing in with secret2 shows the reset changed the password on the server.
        assertEquals(MainTabActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signedInUserBindsANewPhone() throws Exception {
        registerOnServer();
        UserRecord user = new UserRecord();
        user.setUser(PHONE);
        user.setPasswordMD5(StringUtil.md5Hex("secret1", true));
        user.setLoginType(6);
        // Signs in through AppUtils.loginByClient with no activity, so the bind screen opens with
        // this user already signed in.
        AppUtils.loginByClient(null, backend.users(), user, 0);

        String newPhone = "13700000002";
        Intent intent = new Intent().putExtra(PhoneBindActivity.USER_EXTRA, user).putExtra(PhoneBindActivity.EDIT_EXTRA, true);
        PhoneBindActivity bind = screens.setup(PhoneBindActivity.class, intent).get();
        type(bind, R.id.phone, newPhone);
        bind.findViewById(R.id.get_auth_code).performClick();
        // No image captcha is needed, because this is the first code sent to newPhone.
        type(bind, R.id.auth_code, backend.smsCode(newPhone, "BIND_PHONE"));
        type(bind, R.id.password, "secret3");
        bind.findViewById(R.id.bind).performClick();

        await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Logging in with the new phone returns the original account, whose display name is PHONE,
        // so the number was bound to the existing account and no new one was made.
        assertEquals(PHONE, backend.users().login(new BczLoginRequest(newPhone,
                StringUtil.md5Hex("secret3", true), null)).display_name);
    }
}
