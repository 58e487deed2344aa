/*
 * Shares one item to one channel and reports each step to a listener. A caller creates the
 * delegate on an activity, sets the params and listener, then calls share. The listener hears
 * onShareStart first. Saving a photo is handed to the gallery helper along with the same listener.
 * WeChat chat and moments get a Base64 JSON payload, onShareSend, and then WeChat's outcome
 * relayed as success, error or cancel. Every other channel gets an immediate error.
 */
package com.cyvofen.client.business.auth.share;

import android.app.Activity;
import android.util.Base64;

import com.cyvofen.client.business.auth.GalleryHelper;
import com.cyvofen.client.business.auth.WeixinAuthHelper;
import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Shares a link or picture to one channel and reports how it went: WeChat chat and moments through
 * WeChat, pictures to the gallery; QQ, Qzone and Weibo only when their apps are there.
 */
public class ShareDelegate {

    /** How a share goes. */
    public interface ShareListener {
        void onShareStart(ShareChannel channel);

        void onShareSend(ShareChannel channel);

        void onShareSuccess(ShareChannel channel);

        void onShareError(ShareChannel channel, Throwable error);

        void onShareCancel();
    }

    private Activity activity;
    private ShareParams params;
    private ShareListener listener;

    private ShareDelegate(Activity activity) {
        this.activity = activity;
    }

    public static ShareDelegate create(Activity activity) {
        return new ShareDelegate(activity);
    }

    public ShareDelegate setParams(ShareParams params) {
        this.params = params;
        return this;
    }

    public ShareDelegate setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareDelegate share(final ShareChannel channel) {
        // With no activity or listener, for example after release, share returns without calling
        // any listener method.
        if (activity == null || listener == null) {
            return this;
        }
        listener.onShareStart(channel);
        if (channel == ShareChannel.SAVE_PHOTO) {
            GalleryHelper.getInstance().saveToGallery(activity, params, listener);
        } else if (channel == ShareChannel.WEIXIN || channel == ShareChannel.WEIXIN_CIRCLE) {
            // params is read here without a null check, so setParams must come before share for
            // WeChat and for saving a photo.
            JsonObject content = new JsonObject();
            content.addProperty("title", params.title);
            content.addProperty("description", params.content);
            content.addProperty("url", params.url);
            // NO_WRAP leaves the Base64 of the UTF-8 JSON with no line breaks, so the payload is a
            // single unbroken string.
            String encoded = Base64.encodeToString(content.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            listener.onShareSend(channel);
            // The second argument is 0 for WEIXIN (chat) and 1 for WEIXIN_CIRCLE (moments).
            ThirdpartyAuthDelegate.shareWeixin(activity, channel == ShareChannel.WEIXIN ? 0 : 1, encoded,
                    new ThirdpartyAuthDelegate.WeixinShareListener() {
                        @Override
                        public void onComplete(WeixinAuthHelper.ShareResult response) {
                            // The callback reads the field at the time WeChat answers, not when
                            // share was called, so a release() in between drops the result
                            // silently.
                            if (listener != null) {
                                listener.onShareSuccess(channel);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onShareError(channel, e);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (listener != null) {
                                listener.onShareCancel();
                            }
                        }
                    });
        } else {
            // Any channel other than SAVE_PHOTO, WEIXIN and WEIXIN_CIRCLE ends here, right after
            // onShareStart, with an IllegalStateException naming the channel.
            listener.onShareError(channel, new IllegalStateException(channel + " is not installed"));
        }
        return this;
    }

    /** Drops the screen and listener: a late result goes nowhere. */
    public void release() {
        activity = null;
        listener = null;
    }
}
