/*
 * Answers a user request from another screen. fetchUser returns the stored user when there is one;
 * otherwise it starts the login screen with the fetch flag and returns null, and shouldSkipResult
 * then reports that the login flow owns the result. AbstractTransmitActivity carries that flag
 * through every login and register screen, each forwarding the result. syncUserInfo finally stores
 * the user and, in a fetch, sets it as the result for the asker.
 */
package com.cyvofen.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.uniuser.AbstractUserFetchActivity;
import com.cyvofen.client.business.uniuser.UserAccount;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.main.auth.CyvofenLoginActivity;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app's answer to com.cyvofen.ACTION_FETCH_USER: hands the signed-in user back to the asking
 * screen, or, with nobody signed in, opens the login flow whose result goes back to that screen.
 */
public class UserFetchActivity extends AbstractUserFetchActivity {

    /** Intent extra: the screen belongs to a login flow started for a user fetch. */
    static final String EXTRA_FETCH_USER = "extra_fetch_user";

    /**
     * Set once the login screen is started; shouldSkipResult reports it.
     */
    private boolean loginStarted;

    @Override
    protected Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    protected UserInfo fetchUser() {
        UserRecord user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            return toUserInfo(user);
        }
        loginStarted = true;
        // Started on the UI thread, since fetchUser may run on the io scheduler above.
        runOnUiThread(() -> {
            Intent intent = new Intent(this, CyvofenLoginActivity.class);
            intent.putExtra(EXTRA_FETCH_USER, true);
            // The login screen's result then goes to whoever asked this screen for one.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        });
        return null;
    }

    @Override
    protected boolean shouldSkipResult() {
        return loginStarted;
    }

    /**
     * Copies the stored user into the shared account form; a missing unique id becomes 0, and the
     * login time is taken as now.
     */
    static UserInfo toUserInfo(UserRecord user) {
        UserInfo info = new UserInfo();
        info.user = user.getUser();
        info.token = user.getToken();
        info.loginType = user.getLoginType();
        info.uniqueId = user.getUniqueId() == null ? 0 : user.getUniqueId();
        info.lastLoginTime = System.currentTimeMillis();
        info.saveStatus = UserInfo.SAVE_STATUS_CURRENT;
        return info;
    }

    /**
     * Base of the login and register screens: carries the fetch-user flag from screen to screen,
     * and once signed in stores the user for the app's other processes and, in a fetch, returns it.
     */
    public static class AbstractTransmitActivity extends BaseAppCompatActivity {

        /**
         * Main-thread handler for subclasses; onDestroy clears every pending post, so none runs
         * after the screen is gone.
         */
        protected final Handler mHandler = new Handler(Looper.getMainLooper());

        /** True when this screen was opened to fetch a user for another screen. */
        protected boolean fetchUser;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fetchUser = getIntent().getBooleanExtra(EXTRA_FETCH_USER, false);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            mHandler.removeCallbacksAndMessages(null);
        }

        /** Passes the fetch on to the next screen of the flow, its result going to the asker. */
        public void applyFetchUserFlags(Intent intent) {
            // Call this on each intent before starting the next screen of the flow; otherwise that
            // screen has no way to return the user to the asker.
            if (fetchUser) {
                intent.putExtra(EXTRA_FETCH_USER, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
            // a screen asked for its own result cannot forward this one's
            if (requestCode >= 0) {
                intent.removeFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
            // startActivity comes here with a request code of -1, so forwarding survives for a
            // plain start.
            super.startActivityForResult(intent, requestCode, options);
        }

        /** Saves the signed-in user as the shared account; in a fetch, sets it as the result. */
        protected void syncUserInfo() {
            UserRecord user = UserManager.getInstance().getCurrentUser();
            // Nobody signed in: nothing is saved and no result is set.
            if (user == null) {
                return;
            }
            UserInfo info = toUserInfo(user);
            UserAccount.setLogout(this, false);
            // The save is not waited for, and neither of its outcomes is acted on.
            UserAccount.saveUserAsync(this, info).subscribe(saved -> { }, error -> { });
            if (fetchUser) {
                // Sets the result only; it reaches the asker when the screen finishes.
                setResult(RESULT_OK, new Intent().putExtra("user", info));
            }
        }
    }
}
