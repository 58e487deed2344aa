/*
 * Exercises the thrift client layer against the Backend rule's server. A user signs up through a
 * unified-user client that needs no token; the access token is stored under user_token and then
 * loaded by ThriftToken.setToken. After that, clients for each service path come either from
 * RpcClient.observeClient as an Observable or from ThriftClientManager.getClient. A ThriftRequest
 * submitted to the manager runs doInBackground on a worker thread and delivers onResult or onError
 * on the main looper. A server LogicException reaches both onError and an Rx subscriber, and a
 * request cancelled by tag runs no callback.
 */
package com.cyvofen.client.business.thrift;

import static android.os.Looper.getMainLooper;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.online.advertise_api.AdEvent;
import com.cyvofen.online.advertise_api.AdvertiseApiService;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_users.BSUsers;
import com.cyvofen.online.notify.NotifyService;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.observers.TestSubscriber;

/** The app's thrift client layer against the backend stand-in, reached through the care.server setting. */
@RunWith(RobolectricTestRunner.class)
public class RpcClientTest {
    private static final String PHONE = "13900000001";
    @Rule
    public final Backend backend = new Backend(true);
    private final Context context = RuntimeEnvironment.getApplication();

    /** Signs up with the SMS code the stand-in logs, through a client that needs no token yet. */
    private String signUp() throws Exception {
        // setRequireToken(false) because no token exists before sign-up.
        UnifiedUserService.Client users = RpcClient.observeClient(
                new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false))
                .toBlocking().single();
        assertTrue(users.send_captcha(PHONE, SendCaptchaAction.REGISTER));
        // smsCode reads the code the server issued for this phone and the REGISTER action, so
        // registration succeeds without a real message.
        return users.register_user(new BczLoginRequest(PHONE, "md5", backend.smsCode(PHONE, "REGISTER"))).access_token;
    }

    @Test
    public void signedInCallsReachEachService() throws Exception {
        // The token has to be in preferences before setToken, which reads it from there and
        // returns true once it is set.
        PreferenceHelper.putString("user_token", signUp());
        assertTrue(ThriftToken.setToken(context));
        ThriftClientManager manager = ThriftClientManager.getInstance();

        UserStudyApiService.Client study = RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study")
                .toBlocking().single();
        assertEquals(1, study.get_achievement().total_daka_days);
        NotifyService.Client notify = RpcClient.<NotifyService.Client>observeClient("/rpc/notify").toBlocking().single();
        assertTrue(notify.get_remind_info().enable);
        RpcClient.<AdvertiseApiService.Client>observeClient("/rpc/advertise").toBlocking().single()
                .report_startup_ad_event(Collections.singletonList(new AdEvent(7, 1)));
        // getClient returns an untyped client, so each call needs a cast to that path's client
        // class.
        assertEquals(0, ((BSStudys.Client) manager.getClient("/rpc/studys")).save_vocab_info_v2(3000, 20, "", "", false));
        assertEquals("apple", ((ResourceService.Client) manager.getClient("/rpc/resource_api"))
                .get_media_by_topic_ids(Collections.singletonList(101)).get(0).word);

        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> worker = new AtomicReference<>();
        // doInBackground records the thread it runs on; onResult keeps the value only when it runs
        // on the main looper, otherwise a marker string that makes the equality check below fail.
        manager.submit(new ThriftRequest<BSUsers.Client, Integer>("/rpc/users") {
            @Override
            protected Integer doInBackground(BSUsers.Client client) throws Exception {
                worker.set(Thread.currentThread());
                return client.add_word_friend_feedback(101, "typo in the sentence");
            }

            @Override
            protected void onResult(Integer value) {
                result.set(Looper.myLooper() == getMainLooper() ? value : "off the main thread");
            }
        });
        // submit returns at once; await polls until a callback has stored something.
        await(() -> result.get() != null);
        assertEquals(0, result.get());
        // The call ran on a thread other than the main looper's.
        assertNotSame(getMainLooper().getThread(), worker.get());
    }

    @Test
    public void serverLogicExceptionReachesTheErrorPaths() throws Exception {
        ThriftToken.setToken(context); // nobody signed in
        AtomicReference<Exception> error = new AtomicReference<>();
        ThriftRequest<BSUsers.Client, Integer> request = new ThriftRequest<BSUsers.Client, Integer>("/rpc/users") {
            @Override
            protected Integer doInBackground(BSUsers.Client client) throws Exception {
                return client.add_word_friend_feedback(101, "signed out");
            }

            @Override
            protected void onError(Exception e) {
                error.set(e);
            }
        };
        ThriftClientManager.getInstance().submit(request);
        await(() -> error.get() != null);
        // Signed out, the server answers with LogicException code 1, and it reaches onError
        // unwrapped.
        assertEquals(1, ((LogicException) error.get()).code);

        TestSubscriber<Integer> subscriber = new TestSubscriber<>();
        RpcClient.<BSUsers.Client>observeClient(new RpcRequest<BSUsers.Client>("/rpc/users").setRequireToken(false))
                .flatMap(client -> {
                    try {
                        return Observable.just(client.add_word_friend_feedback(101, ""));
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .subscribe(subscriber);
        // Asserted right after subscribe, which relies on the chain finishing during subscribe.
        subscriber.assertError(LogicException.class);

        // cancelled by tag: no callback runs
        error.set(null);
        // The same request object is reused with a tag so it can be cancelled just after
        // submission.
        request.setTag("screen");
        ThriftClientManager.getInstance().submit(request);
        ThriftClientManager.getInstance().cancel("screen");
        // Wait, then drain the main looper, so any callback that had been posted would run before
        // the null check.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertNull(error.get());
    }
}
