/*
 * Checks that social sign-in and sharing fail at once, with a message, when the target app can't
 * be used. Each listener appends what happened, errors included, to one list, so a single string
 * comparison checks both the order of outcomes and that nothing else was reported. The callbacks
 * are expected to come inside each call, since the list is read right after with no waiting.
 */
package com.cyvofen.client.business.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.cyvofen.client.business.auth.share.ShareChannel;
import com.cyvofen.client.business.auth.share.ShareDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Sign-in and share through the other apps: each fails at once, saying why, whether the app is on the device or not. */
@RunWith(RobolectricTestRunner.class)
public class ThirdpartyAuthDelegateTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity and its
     * own empty list.
     */
    private final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = screen.get();
    /**
     * Records every outcome in the order it arrives; a success or cancel would show up here as
     * text and break the comparison.
     */
    private final List<String> errors = new ArrayList<>();

    private final ThirdpartyAuthDelegate.LoginListener login = new ThirdpartyAuthDelegate.LoginListener() {
        @Override
        public void onComplete(ThirdPartyUserInfo userInfo) {
            // Recording success as text makes an unexpected sign-in fail the assertion with a
            // readable list.
            errors.add("signed in");
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e.getMessage());
        }

        @Override
        public void onCancel() {
            errors.add("cancelled");
        }
    };

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void signInWithAMissingAppFailsAtOnce() {
        // Robolectric's package manager starts empty, so none of the apps is seen as installed.
        assertFalse(ThirdpartyAuthDelegate.isWeixinInstalled(activity));
        ThirdpartyAuthDelegate.loginWeixin(activity, login);
        ThirdpartyAuthDelegate.loginQq(activity, login);
        ThirdpartyAuthDelegate.loginWeibo(activity, login);
        // Three calls give three entries, one per app, each saying the app is missing.
        assertEquals("[WeChat is not installed, QQ is not installed, Weibo is not installed]", errors.toString());

        PackageInfo tim = new PackageInfo();
        tim.packageName = "com.tencent.tim";
        tim.versionName = "3.0";
        // Installs a package through the shadow package manager, so the next QQ call sees that
        // package on the device.
        shadowOf(activity.getPackageManager()).installPackage(tim);
        ThirdpartyAuthDelegate.loginQq(activity, login);
        // With the package present, the QQ path gives a different message, which lands as the
        // fourth entry, index 3.
        assertEquals("QQ sign-in is not available", errors.get(3));
    }

    @Test
    public void shareToAMissingAppReportsAnError() {
        // Only an error is recorded as its channel and message; start and cancel add nothing, so a
        // clean failure gives exactly one entry.
        ShareDelegate.create(activity).setListener(new ShareDelegate.ShareListener() {
            @Override
            public void onShareStart(ShareChannel channel) {
            }

            @Override
            public void onShareSend(ShareChannel channel) {
                errors.add("sent");
            }

            @Override
            public void onShareSuccess(ShareChannel channel) {
                errors.add("shared");
            }

            @Override
            public void onShareError(ShareChannel channel, Throwable error) {
                errors.add(channel + ": " + error.getMessage());
            }

            @Override
            public void onShareCancel() {
            }
        }).share(ShareChannel.WEIBO);
        // The channel prints as its enum name, and there is no sent or shared entry, so the share
        // was stopped before it went out.
        assertEquals("[WEIBO: WEIBO is not installed]", errors.toString());
    }
}
