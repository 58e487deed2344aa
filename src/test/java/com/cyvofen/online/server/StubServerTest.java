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
import org.junit.Rule;
import org.junit.Test;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend stand-in through a plain libthrift client, as the app reaches it (no Android involved). */
public class StubServerTest {
    private static final String PHONE = "13800000000";
    @Rule
    public final Backend backend = new Backend(true);

    private THttpClient transport(String path, String token) throws Exception {
        THttpClient http = new THttpClient(backend.url() + path + "/call/" + System.currentTimeMillis());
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
        assertTrue(users().send_captcha(PHONE, SendCaptchaAction.REGISTER));
        // a second code within a minute: the app must show the image captcha first
        assertFalse(users().send_captcha(PHONE, SendCaptchaAction.REGISTER));
        Matcher code = Pattern.compile("SMS code for " + PHONE + " \\(REGISTER\\): (\\d{6})").matcher(backend.log());
        assertTrue(backend.log(), code.find());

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
