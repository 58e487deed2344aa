/*
 * isAvailable follows JPush's own stopped flag, so once the push service is stopped this channel
 * reports itself unavailable. register calls JPushInterface.init with the application context.
 */
package com.cyvofen.framework.push.jpush;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import cn.jpush.android.api.JPushInterface;

/**
 * JPush; available while the user has not stopped it.
 */
public class JPushChannel extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return !JPushInterface.isPushStopped(context);
    }

    @Override
    protected void register(Context context) {
        JPushInterface.init(context);
    }
}
