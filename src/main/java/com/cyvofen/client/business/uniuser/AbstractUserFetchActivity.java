/*
 * Base activity that fetches a user once when created and replies to whoever started it for
 * result. The subclass's fetchUser() runs on the subclass's scheduler, and the outcome is handled
 * on the main thread. A non-null user is returned as RESULT_OK with the user extra and the
 * activity finishes. An error or a null user sets RESULT_FETCH_FAILED unless shouldSkipResult() is
 * true, then finishes. UserAccount starts such activities with ACTION_FETCH_USER and
 * REQUEST_FETCH_USER, and reads the reply through parseResult.
 */
package com.cyvofen.client.business.uniuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.framework.log.Logger2;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractUserFetchActivity extends BaseAppCompatActivity {

    public static final String LOG_TAG = "AbstractUserFetchActivity";

    static final int REQUEST_FETCH_USER = 0;

    static final String ACTION_FETCH_USER = "com.cyvofen.ACTION_FETCH_USER";

    static final String EXTRA_USER = "user";

    /**
     * UserAccount.parseResult treats this like any code other than RESULT_OK and returns null.
     */
    static final int RESULT_FETCH_FAILED = 1000;

    /**
     * Kept so onDestroy can cancel delivery if the activity is destroyed before the fetch
     * finishes.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = Observable.fromCallable(new Callable<UserInfo>() {
            @Override
            public UserInfo call() throws Exception {
                return fetchUser();
            }
        }).subscribeOn(getSubscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(LOG_TAG, "fetch user info error: ", e);
                // When skipped, no result is set here, so the caller gets whatever was set
                // earlier, RESULT_CANCELED by default.
                if (! shouldSkipResult()) {
                    setResult(RESULT_FETCH_FAILED);
                }
                finish();
            }

            @Override
            public void onNext(Object o) {
                onUserFetched((UserInfo) o);
            }

            public void onUserFetched(UserInfo userInfo) {
                if (userInfo != null) {
                    returnUser(AbstractUserFetchActivity.this, userInfo, true);
                } else {
                    if (! shouldSkipResult()) {
                        setResult(RESULT_FETCH_FAILED);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext/onError from calling setResult or finish on an activity that
        // is already destroyed.
        if (subscription != null && ! subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * UserAccount.sendUserBack shares this path. A null user is still sent as RESULT_OK with a
     * null extra, and needFinish false leaves the activity open.
     */
    static void returnUser(Activity activity, UserInfo userInfo, boolean needFinish) {
        Intent data = new Intent();
        data.putExtra(EXTRA_USER, userInfo);
        activity.setResult(Activity.RESULT_OK, data);
        Logger2.info(LOG_TAG, "send back user: %s", userInfo == null ? "null" : userInfo.nickName);
        if (needFinish) {
            activity.finish();
        }
    }

    /**
     * Only decides where fetchUser runs; the callbacks always arrive on the Android main thread.
     */
    protected abstract Scheduler getSubscribeScheduler();

    protected abstract UserInfo fetchUser() throws Exception;

    /**
     * Checked on both failure paths. True suppresses RESULT_FETCH_FAILED, though the activity
     * still finishes.
     */
    protected abstract boolean shouldSkipResult();
}
