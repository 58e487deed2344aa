/*
 * Fans each init and push call out to every channel in its list, in insertion order. The list
 * starts with the GeTui channel and grows through addHandler, which ignores null.
 */
package com.cyvofen.framework.push;

import android.app.Activity;
import android.content.Context;

import com.cyvofen.framework.push.getui.GeTuiPushChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合的推送入口
 */
public class CompositePushHandler implements PushHandler {
    // vendor push channel + getui push
    private List<PushHandler> handlers = new ArrayList<>();

    CompositePushHandler() {
        // add getui push channel
        handlers.add(new GeTuiPushChannel());
    }

    @Override
    public void push(Activity activity, PushMessage message) {
        for (PushHandler handler : handlers) {
            handler.push(activity, message);
        }
    }

    @Override
    public void init(Context context) {
        for (PushHandler handler : handlers) {
            handler.init(context);
        }
    }

    public void addHandler(PushHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /**
     * Returns true whatever its members report, so the composite itself is never dropped as
     * unavailable.
     */
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }
}
