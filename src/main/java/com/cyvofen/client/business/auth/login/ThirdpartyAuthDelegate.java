/*
 * Routes third-party login, share and logout requests for WeChat, QQ and Weibo to per-platform
 * singleton helpers, and checks whether each platform's app is installed. A static qqLogin flag
 * records whether the most recent login was QQ. onActivityResult forwards every result to the
 * Weibo manager but to the QQ helper only while that flag is set, so the QQ login call must run
 * before its result arrives. A static userInfo slot holds one ThirdPartyUserInfo, which
 * takeUserInfo hands out once and then clears.
 */
package com.cyvofen.client.business.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cyvofen.client.business.auth.QQAuthHelper;
import com.cyvofen.client.business.auth.WbShareManager;
import com.cyvofen.client.business.auth.WeixinAuthHelper;
import com.cyvofen.client.business.auth.share.ShareChannel;
import com.cyvofen.client.framework.log.Logger2;
import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.auth.WbAppInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;

/**
 * 微信/QQ/微博登录分享授权代理
 */
public final class ThirdpartyAuthDelegate {

    public static final String TAG = "ThirdpartyAuthDelegate";

    /**
     * Static and unsynchronized, shared by all callers; a second takeUserInfo after one set
     * returns null.
     */
    public static ThirdPartyUserInfo userInfo;
    public static void clearUserInfo() {
        userInfo = null;
    }
    public static void setUserInfo(ThirdPartyUserInfo info) {
        userInfo = info;
    }
    /**
     * Reads and empties the slot in one call, so each stored value is returned at most once.
     */
    public static ThirdPartyUserInfo takeUserInfo() {
        ThirdPartyUserInfo ret = userInfo;
        userInfo = null;
        return ret;
    }


    /**
     * Set by loginQq and cleared by loginWeixin and loginWeibo; it stays true after a QQ login
     * until another platform's login runs.
     */
    private static boolean qqLogin = false;

    public static void onActivityResult(
            Activity activity,
            int requestCode,
            int resultCode,
            Intent data) {

        // Weibo receives every result, whichever login started it.
        WbShareManager.getInstance().onActivityResult(requestCode, resultCode, data);

        if (qqLogin) {
            QQAuthHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void loginWeixin(Activity activity, LoginListener listener) {
        qqLogin = false;
        // Any existing WeChat session is logged out before the new login begins.
        WeixinAuthHelper.getInstance().logout();
        WeixinAuthHelper.getInstance().login(activity, listener);
    }

    public static void shareWeixin(Activity activity, int type /*发送的类型*/, String base64JsonEncodedContentString, WeixinShareListener listener) {

        // Share state left by the previous share is cleared before the new one starts.
        WeixinAuthHelper.getInstance().clearShareState();
        WeixinAuthHelper.getInstance().share(activity, type, base64JsonEncodedContentString, listener);
    }

    public static void loginQq(Activity activity, LoginListener listener) {
        qqLogin = true;
        QQAuthHelper.getInstance().login(activity, listener);
    }

    public static void loginWeibo(Activity activity, LoginListener listener) {
        qqLogin = false;
        WbShareManager.getInstance().login(activity, listener);
    }

    /**
     * Only onSuccess is ever called, right after the platform logout and only when callback is
     * non-null; for any other channel nothing runs and the callback is not invoked.
     */
    public static void logout(Context context, final ShareChannel channel, final ShareCallback callback) {
        if (channel == ShareChannel.WEIXIN) {
            WeixinAuthHelper.getInstance().logout();
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (channel == ShareChannel.QQ) {
            QQAuthHelper.getInstance().logout(context);
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (channel == ShareChannel.WEIBO) {
            WbShareManager.getInstance().logout();
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }


    public interface LoginListener {

        public void onComplete(ThirdPartyUserInfo userInfo);

        public void onError(Throwable e);

        public void onCancel();
    }

    public interface WeixinShareListener {

        public void onComplete(final WeixinAuthHelper.ShareResult response);

        public void onError(Throwable e);

        public void onCancel();
    }

    public interface ShareCallback {

        public void onSuccess();


        public void onError2(Throwable e);


        public void onCancel2();
    }

    public static boolean isWeixinInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", false);
        // The app id is registered before the installed check.
        api.registerApp("YOUR_WEIXIN_APP_ID");
        return api.isWXAppInstalled();
    }

    public static boolean isQqInstalled(Context context) {
        IOpenApi api = OpenApiFactory.getInstance(context, "YOUR_QQ_APP_ID");
        // QQ also counts as installed when only TIM is present.
        return api.isMobileQQInstalled() || isTimInstalled(context);
    }

    private static boolean isTimInstalled(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.tim", 0);
            // TIM counts as installed only if the package is found and has a non-empty
            // versionName.
            return packageInfo != null && !TextUtils.isEmpty(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "", e);
            return false;
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
            return false;
        }
    }

    public static boolean isWeiboInstalled(Context context) {
        WbAppInfo wbAppInfo = WeiboAppManager.getInstance(context).getWbAppInfo();

        // Weibo counts as installed only when the SDK returns app info that also passes isLegal.
        return wbAppInfo != null && wbAppInfo.isLegal();
    }
}
