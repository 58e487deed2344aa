package com.cyvofen.online.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.cyvofen.online.user_study_api.UserCollectWord;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend stand-in through a plain libthrift client, as the app reaches it (no Android involved). */
public class StubServerTest {
    private static final String PHONE = "13800000000";
    private int port;

    @Before
    public void setUp() throws Exception {
        port = StubServer.start(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private THttpClient transport(String path, String token) throws Exception {
        THttpClient http = new THttpClient("http://127.0.0.1:" + port + path + "/call/" + System.currentTimeMillis());
        if (token != null) {
            http.setCustomHeader("access_token", token);
        }
        return http;
    }

    private UnifiedUserService.Client users() throws Exception {
        return new UnifiedUserService.Client(new TCompactProtocol(transport("/rpc/unified_user_service", null)));
    }

    @Test
    public void registerWithTheLoggedSmsCodeThenCollectAWord() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            assertTrue(users().send_captcha(PHONE, SendCaptchaAction.REGISTER));
            // a second code within a minute: the app must show the image captcha first
            assertFalse(users().send_captcha(PHONE, SendCaptchaAction.REGISTER));
        } finally {
            System.setOut(stdout);
        }
        Matcher code = Pattern.compile("SMS code for " + PHONE + " \\(REGISTER\\): (\\d{6})").matcher(log.toString("UTF-8"));
        assertTrue(log.toString("UTF-8"), code.find());

        UserLoginResult user = users().register_user(new BczLoginRequest(PHONE, "md5", code.group(1)));
        UserStudyApiService.Client study = new UserStudyApiService.Client(
                new TCompactProtocol(transport("/rpc/user_study", user.access_token)));
        study.add_collect_words(Collections.singletonList(new UserCollectWord(101, 1, 1700000001L)), 1700000001L);

        assertEquals("apple", study.get_all_collect_words_v2().get(0).word);
        assertEquals(1700000001L, study.get_collect_words_updated_at());
        assertEquals(user.unique_id, users().login(new BczLoginRequest(PHONE, "md5", null)).unique_id);
    }

    @Test
    public void callsWithoutTokenOrWithAWrongPasswordGetLogicExceptions() throws Exception {
        try {
            new UserStudyApiService.Client(new TCompactProtocol(transport("/rpc/user_study", "no-such-token")))
                    .get_achievement();
            fail();
        } catch (LogicException e) {
            assertEquals(1, e.getCode());
        }
        try {
            users().login(new BczLoginRequest(PHONE, "md5", null));
            fail();
        } catch (LogicException e) {
            assertEquals("账号不存在", e.getMessage());
        }
    }
}
