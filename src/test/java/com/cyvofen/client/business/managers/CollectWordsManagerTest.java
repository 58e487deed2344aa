package com.cyvofen.client.business.managers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.prefs.CollectWordTable;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.online.server.StubServer;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Collected words kept in step with the backend stand-in, both ways. */
@RunWith(RobolectricTestRunner.class)
public class CollectWordsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CollectWordsManager manager = CollectWordsManager.getInstance();

    @Before
    public void setUp() throws Exception {
        System.setProperty("care.server", "http://127.0.0.1:" + StubServer.start(0));
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
        PreferenceHelper.putString("user_token", signUp("13900000002").access_token);
        manager.init(context);
    }

    /** Registers phone on the stand-in with the SMS code it logs. */
    static UserLoginResult signUp(String phone) throws Exception {
        UnifiedUserService.Client users = RpcClient.observeClient(
                new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false))
                .toBlocking().single();
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            users.send_captcha(phone, SendCaptchaAction.REGISTER);
        } finally {
            System.setOut(stdout);
        }
        Matcher code = Pattern.compile("\\(REGISTER\\): (\\d{6})").matcher(log.toString("UTF-8"));
        assertTrue(code.find());
        return users.register_user(new BczLoginRequest(phone, "md5", code.group(1)));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("care.server");
    }

    private static UserStudyApiService.Client server() {
        return RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study").toBlocking().single();
    }

    private static <T> T await(rx.Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    @Test
    public void aWordCollectedHereReachesTheServerAndComesBackOnAnotherDevice() throws Exception {
        CollectWordRecord apple = new CollectWordRecord();
        apple.universeTopicId = UniverseTopicId.make(1, 101);
        assertEquals(Integer.valueOf(0), await(manager.addCollectWordAsync(apple)));
        assertTrue(manager.isCollected(101));
        assertEquals(101, server().get_all_collect_words_v2().get(0).topic_id);

        // a fresh device: nothing stored, no version
        CollectWordTable.saveAll(context, java.util.Collections.<CollectWordRecord>emptyList());
        PrefsDb.putLong(context, "user.collect_words_version", 0);
        manager.reset();
        assertTrue(CollectWordsManager.checkAndRefreshAsync().toBlocking().single());

        assertTrue(manager.isCollected(101));
        CollectWordRecord stored = CollectWordTable.getAll(context).get(0);
        assertEquals("apple", stored.word);
        assertEquals("苹果", stored.meanCn);
    }

    @Test
    public void aWordRemovedHereLeavesTheServer() throws Exception {
        CollectWordRecord book = new CollectWordRecord();
        book.universeTopicId = UniverseTopicId.make(1, 103);
        await(manager.addCollectWordAsync(book));

        assertEquals(Integer.valueOf(0), await(manager.removeCollectWordAsync(103)));

        assertFalse(manager.isCollected(103));
        assertTrue(server().get_all_collect_words_v2().isEmpty());
        assertTrue(CollectWordTable.getAll(context).isEmpty());
    }
}
