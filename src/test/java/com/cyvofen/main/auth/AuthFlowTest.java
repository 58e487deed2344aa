package com.cyvofen.main.auth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.main.activity.IntroductionPageActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.server.StubServer;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sign-in screens against the backend stand-in, which the care.server setting points the app at. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    private static final String PHONE = "13700000001";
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

    /** Runs the main looper until the condition holds (requests run on worker threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The last code the stand-in logged for this pattern (an SMS or an image captcha). */
    private String logged(String pattern) throws Exception {
        await(() -> Pattern.compile(pattern).matcher(serverLog.toString()).find());
        Matcher m = Pattern.compile(pattern).matcher(serverLog.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private UnifiedUserService.Client users() throws Exception {
        return new UnifiedUserService.Client(new TCompactProtocol(new THttpClient(server + "/rpc/unified_user_service")));
    }

    /** An account made straight on the server, password "secret1". */
    private void registerOnServer(String phone) throws Exception {
        users().send_captcha(phone, SendCaptchaAction.REGISTER);
        String code = logged("SMS code for " + phone + " \\(REGISTER\\): (\\d{6})");
        users().register_user(new BczLoginRequest(
                phone, StringUtil.md5Hex("secret1", true), code));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A second SMS code within a minute: the image-captcha dialog opens; its answer lets the SMS code out. */
    private String passImageCaptcha(FragmentManager fragments, String action) throws Exception {
        await(() -> fragments.findFragmentByTag("ImageAuthDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("ImageAuthDialogFragment");
        String answer = logged("image captcha \\S+ \\(" + action + "\\): (\\d{4})");
        ((TextView) dialog.getView().findViewById(R.id.image_auth_code)).setText(answer);
        serverLog.reset();
        dialog.getView().findViewById(R.id.image_auth).performClick();
        return logged("SMS code for " + PHONE + " \\(" + action + "\\): (\\d{6})");
    }

    @Test
    public void startShowsTheIntroWithLoginAndRegister() {
        IntroductionPageActivity intro = Robolectric.buildActivity(IntroductionPageActivity.class).setup().get();
        intro.findViewById(R.id.login).performClick();
        assertEquals(CyvofenLoginActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(intro.findViewById(R.id.button_area));
    }

    @Test
    public void registerWithTheSmsCodeLandsOnTheMainTab() throws Exception {
        users().send_captcha(PHONE, SendCaptchaAction.REGISTER); // a code just went out: the app must pass an image captcha
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.phone, PHONE);
        activity.findViewById(R.id.get_auth_code).performClick();

        String code = passImageCaptcha(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager(), "REGISTER");

        type(activity, R.id.auth_code, code);
        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.register).performClick();
        Intent main = nextStarted(activity);

        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PHONE, UserManager.getInstance().getCurrentUser().getUser());
        assertNotNull(PreferenceHelper.getString(AppUtils.PREF_USER_TOKEN));
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
        assertEquals(MainTabActivity.TAB_LEARN, tabs.getCurrentTab());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        registerOnServer(PHONE);
        CyvofenLoginActivity activity = Robolectric.buildActivity(CyvofenLoginActivity.class).setup().get();
        type(activity, R.id.account, PHONE);
        type(activity, R.id.password, "wrong-one");
        activity.findViewById(R.id.login).performClick();

        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        registerOnServer(PHONE);
        Intent forResult = new Intent().putExtra("default_account", PHONE);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, forResult).setup().get();
        reset.findViewById(R.id.get_auth_code).performClick();
        type(reset, R.id.auth_code, passImageCaptcha(reset.getSupportFragmentManager(), "RESET_PW"));
        type(reset, R.id.new_password, "secret2");
        reset.findViewById(R.id.confirm).performClick();
        await(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(PHONE, shadowOf(reset).getResultIntent().getStringExtra(ForgetPasswordActivity.RESET_ACCOUNT_EXTRA));

        CyvofenLoginActivity login = Robolectric.buildActivity(CyvofenLoginActivity.class).setup().get();
        type(login, R.id.account, PHONE);
        type(login, R.id.password, "secret2");
        login.findViewById(R.id.login).performClick();
        assertEquals(MainTabActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signedInUserBindsANewPhone() throws Exception {
        registerOnServer(PHONE);
        UserRecord user = new UserRecord();
        user.setUser(PHONE);
        user.setPasswordMD5(StringUtil.md5Hex("secret1", true));
        user.setLoginType(6);
        AppUtils.loginByClient(null, users(), user, 0);

        String newPhone = "13700000002";
        Intent intent = new Intent().putExtra(PhoneBindActivity.USER_EXTRA, user).putExtra(PhoneBindActivity.EDIT_EXTRA, true);
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
        type(bind, R.id.phone, newPhone);
        bind.findViewById(R.id.get_auth_code).performClick();
        type(bind, R.id.auth_code, logged("SMS code for " + newPhone + " \\(BIND_PHONE\\): (\\d{6})"));
        type(bind, R.id.password, "secret3");
        bind.findViewById(R.id.bind).performClick();

        await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(PHONE, users().login(new BczLoginRequest(newPhone,
                StringUtil.md5Hex("secret3", true), null)).display_name);
    }
}
