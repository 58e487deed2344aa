/*
 * init passes the application context to the subclass's register and sets initialized only
 * afterwards, so a register that throws leaves push dropping every message. push forwards each
 * accepted message to the shared PushDispatcher, which drops repeats. Subclasses supply register
 * and PushHandler's isAvailable; the alias and badge methods here only log.
 */
package com.cyvofen.framework.push;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cyvofen.client.framework.log.Logger2;

/**
 * Base of the push channels: a channel hands messages to the dispatcher only after init has
 * started its vendor SDK.
 */
public abstract class AbstractPushChannel implements PushHandler {
    /**
     * Starts false; only init sets it, and nothing clears it.
     */
    private boolean initialized;

    @Override
    public void push(Activity activity, PushMessage message) {
        if (!initialized) {
            Logger2.warn(getClass().getSimpleName(), "push before init, dropped");
            return;
        }
        PushDispatcher.getInstance().dispatch(message);
    }

    @Override
    public void init(Context context) {
        // The application context is passed so that an SDK holding on to it cannot keep an
        // Activity alive.
        register(context.getApplicationContext());
        initialized = true;
    }

    /**
     * Unbinds the user's alias in this channel's vendor SDK; the stand-in SDKs keep none.
     */
    public void unbindAlias(Context context) {
        Logger2.log(getClass().getSimpleName(), "unbind alias");
    }

    /**
     * Shows count on the app's icon through this channel's vendor SDK; the stand-in SDKs show none.
     */
    public void setBadgeCount(int count) {
        Logger2.log(getClass().getSimpleName(), "badge %d", count);
    }

    /**
     * Starts this channel's vendor SDK.
     */
    protected abstract void register(Context context);

    /**
     * A vendor key from the application's manifest meta-data, or null.
     */
    protected static String metaData(Context context, String name) {
        // A missing package, a missing meta-data bundle or a missing key all give null.
        // Bundle.getString also returns null for a value that is not a string.
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
