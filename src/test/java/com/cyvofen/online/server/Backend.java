/*
 * Wraps the stub server as a JUnit rule. before() starts StubServer on port 0, builds the url from
 * the port it returns and puts it in the care.server property, and after() stops the server and
 * clears the property. Tests reach the server either through the app or directly through users(),
 * a Thrift client over HTTP. With capture on, System.out is swapped for an in-memory log, so the
 * codes the server prints can be read back with logged() and smsCode(). await() runs the main
 * looper so that work posted from worker threads completes.
 */
package com.cyvofen.online.server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend stand-in for each test: started before it with care.server pointing the app at it, stopped after. */
public final class Backend extends ExternalResource {
    /**
     * Holds everything printed for the whole test unless clearLog() empties it; it stays empty
     * when capture is off.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final boolean capture;
    /**
     * System.out as it was before the test, put back by after().
     */
    private PrintStream stdout;
    private String url;

    public Backend() {
        this(false);
    }

    /** With capture, what is printed during the test (the stand-in's SMS and image codes) goes to log(). */
    public Backend(boolean capture) {
        this.capture = capture;
    }

    @Override
    protected void before() throws Throwable {
        if (capture) {
            stdout = System.out;
            // Autoflush means each println lands in log at once, where a polling logged() can see
            // it.
            System.setOut(new PrintStream(log, true, "UTF-8"));
        }
        url = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty("care.server", url);
    }

    @Override
    protected void after() {
        StubServer.stop();
        System.clearProperty("care.server");
        if (capture) {
            System.setOut(stdout);
        }
    }

    public String url() {
        return url;
    }

    public String log() {
        return new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    public void clearLog() {
        log.reset();
    }

    /** Group 1 of the pattern's last match in the log, once there is one. */
    public String logged(String pattern) throws InterruptedException {
        Pattern p = Pattern.compile(pattern);
        // Polls until the pattern matches at least once, and fails the test if the rounds run out
        // first.
        await(() -> p.matcher(log()).find());
        // A fresh matcher over the current log keeps the last match, so a code sent twice yields
        // the newer one.
        Matcher m = p.matcher(log());
        String found = null;
        while (m.find()) {
            found = m.group(1);
        }
        return found;
    }

    public String smsCode(String account, String action) throws InterruptedException {
        // For example, smsCode("100", "REGISTER") matches a line "SMS code for 100 (REGISTER):
        // 123456" and returns "123456".
        return logged("SMS code for " + account + " \\(" + action + "\\): (\\d{6})");
    }

    public UnifiedUserService.Client users() throws Exception {
        // Builds a new client and HTTP transport on every call; register() makes two of them.
        return new UnifiedUserService.Client(new TCompactProtocol(new THttpClient(url + "/rpc/unified_user_service")));
    }

    /** Makes the account on the stand-in with the SMS code it logs. */
    public UserLoginResult register(String phone, String passwordMd5) throws Exception {
        users().send_captcha(phone, SendCaptchaAction.REGISTER);
        // Needs capture on, because the code is read from the log; with capture off, the wait
        // inside smsCode fails.
        return users().register_user(new BczLoginRequest(phone, passwordMd5, smsCode(phone, "REGISTER")));
    }

    /** Signs the app in as the phone's account (password "pw"), made at the stand-in first if asked; returns the signed-in user. */
    public UserRecord signIn(String phone, boolean register) throws Exception {
        if (register) {
            register(phone, "pw");
        }
        // User and password match what register() sent, so the login finds the account made just
        // before.
        UserRecord user = new UserRecord();
        user.setUser(phone);
        user.setPasswordMD5("pw");
        AppUtils.loginByClient(null, users(), user, 0);
        return user;
    }

    /** Runs the main looper until the condition holds (requests run on worker threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(0, done);
    }

    /** As await(done), but each round sleeps tickMs and moves the main looper's clock on by as much (0: as await). */
    public static void await(long tickMs, BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds: with the default 10 ms sleep that is about 20 seconds, and with
        // tickMs 100 about 200 seconds, plus the time the condition itself takes.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(tickMs == 0 ? 10 : tickMs);
            if (tickMs == 0) {
                // idle() runs only what is due now and leaves the clock alone; idleFor moves the
                // clock on, so delayed posts also come due.
                shadowOf(getMainLooper()).idle();
            } else {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(tickMs));
            }
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }
}
