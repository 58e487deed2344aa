/*
 * Contract for a push channel; PushManager2 calls init on it before push.
 */
package com.cyvofen.framework.push;

import android.app.Activity;
import android.content.Context;

public interface PushHandler {
    void push(Activity activity, PushMessage message);

    boolean isAvailable(Context context);

    void init(Context context);
}
