/*
 * Builds WeChat open-SDK requests for sign-in, link sharing and mini programs, and keeps the last
 * sign-in and share listeners on one shared instance. Each request first builds a registered API
 * object and asks whether WeChat is installed. Only after that check is the listener stored and
 * the request sent, so a failed check reports onError and leaves any earlier listener untouched.
 * logout and clearShareState drop the stored listeners, and nothing in this class calls them back
 * after a send.
 */
package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;

/**
 * Sign-in, link shares and mini programs through the WeChat app (WeChat's open SDK); without
 * WeChat every request fails at once with "not installed". A request sent keeps its listener for
 * WeChat's answer, which reaches an app through its WXEntryActivity (this app has none yet).
 */
public final class WeixinAuthHelper {

    /**
     * Used both to create and to register every IWXAPI.
     */
    static final String APP_ID = "YOUR_WEIXIN_APP_ID";

    private static final WeixinAuthHelper INSTANCE = new WeixinAuthHelper();

    /** How a share ended: WeChat's error code (0 sent) for the transaction. */
    public static class ShareResult {
        public int errCode;
        /**
         * share() sets each request's transaction to "share" plus the current millisecond time.
         */
        public String transaction;
    }

    /**
     * One slot each: a second login or share sent before the first is answered replaces the
     * earlier listener.
     */
    private ThirdpartyAuthDelegate.LoginListener loginListener;
    private ThirdpartyAuthDelegate.WeixinShareListener shareListener;

    private WeixinAuthHelper() {
    }

    public static WeixinAuthHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fresh API object on every call and registers it under APP_ID before use; none is
     * cached.
     */
    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        return api;
    }

    public void login(Activity activity, ThirdpartyAuthDelegate.LoginListener listener) {
        IWXAPI api = api(activity);
        if (!api.isWXAppInstalled()) {
            listener.onError(new IllegalStateException("WeChat is not installed"));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state string tags the request as a sign-in.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        loginListener = listener;
        api.sendReq(req);
    }

    /** Forgets a sign-in still waiting for WeChat. */
    public void logout() {
        loginListener = null;
    }

    public void clearShareState() {
        shareListener = null;
    }

    /**
     * Shares a link given as Base64 JSON {title, description, url} to a chat (type 0) or the
     * moments (type 1).
     */
    public void share(Activity activity, int type, String base64Json, ThirdpartyAuthDelegate.WeixinShareListener listener) {
        IWXAPI api = api(activity);
        if (!api.isWXAppInstalled()) {
            listener.onError(new IllegalStateException("WeChat is not installed"));
            return;
        }
        // Reverses ShareDelegate's encoding: Base64 without line breaks over UTF-8 JSON text.
        JsonObject content = JsonParser.parseString(
                new String(Base64.decode(base64Json, Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = content.get("url").getAsString();
        WXMediaMessage message = new WXMediaMessage(page);
        // A JSON null title or description becomes a null field instead of reaching getAsString,
        // which would throw on it.
        message.title = content.get("title").isJsonNull() ? null : content.get("title").getAsString();
        message.description = content.get("description").isJsonNull() ? null : content.get("description").getAsString();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Names the request so that a ShareResult can be matched to it.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // Type 1 goes to moments (timeline); any other value, not just 0, goes to a chat.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        shareListener = listener;
        api.sendReq(req);
    }

    /** Opens the mini program at path; false when WeChat is missing. */
    public boolean launchMiniProgram(Context context, String id, String path) {
        IWXAPI api = api(context);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        // Unlike login and share, this returns sendReq's own result and keeps no listener.
        return api.sendReq(req);
    }
}
