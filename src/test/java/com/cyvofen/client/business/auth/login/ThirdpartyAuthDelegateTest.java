package com.cyvofen.client.business.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.cyvofen.client.business.auth.share.ShareChannel;
import com.cyvofen.client.business.auth.share.ShareDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sign-in and share through apps that are not on the device: each fails at once, saying so. */
@RunWith(RobolectricTestRunner.class)
public class ThirdpartyAuthDelegateTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> errors = new ArrayList<>();

    private final ThirdpartyAuthDelegate.LoginListener login = new ThirdpartyAuthDelegate.LoginListener() {
        @Override
        public void onComplete(ThirdPartyUserInfo userInfo) {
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

    @Test
    public void signInWithAMissingAppFailsAtOnce() {
        assertFalse(ThirdpartyAuthDelegate.isWeixinInstalled(activity));
        ThirdpartyAuthDelegate.loginWeixin(activity, login);
        ThirdpartyAuthDelegate.loginQq(activity, login);
        ThirdpartyAuthDelegate.loginWeibo(activity, login);
        assertEquals("[WeChat is not installed, QQ is not installed, Weibo is not installed]", errors.toString());
    }

    @Test
    public void shareToAMissingAppReportsAnError() {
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
        assertEquals("[WEIBO: WEIBO is not installed]", errors.toString());
    }
}
