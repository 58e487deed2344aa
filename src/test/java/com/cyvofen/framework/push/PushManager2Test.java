/*
 * Exercises PushManager2's static state: a listener is registered, start is called with an
 * activity and a message, and the message must reach the listener once while the manager reports
 * it is running. A GeTui channel used directly without initialisation delivers nothing. tearDown
 * stops the manager and clears its listeners, because both live in static state and would carry
 * over into the next test.
 */
package com.cyvofen.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyvofen.framework.push.getui.GeTuiPushChannel;
import com.cyvofen.framework.push.vendor.PushCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushManager2Test {
    private final List<PushMessage> received = new ArrayList<>();
    /**
     * Every message delivered to the listener is appended here, so assertions compare it with what
     * was sent.
     */
    private final PushCallback callback = received::add;
    /**
     * Only created, not resumed; the activity is needed only as the context passed to start, stop
     * and push.
     */
    private final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
    private final Activity activity = screen.get();

    @After
    public void tearDown() {
        PushManager2.stop(activity);
        PushManager2.clearListeners();
        screen.destroy();
    }

    /** No vendor SDK is installed, so start picks GeTui alone, initialises it, and it delivers. */
    @Test
    public void startInitialisesThePickedChannelThenDelivers() {
        PushManager2.addListener(callback);
        PushMessage message = new PushMessage();
        PushManager2.start(activity, message);
        // A second start while already running must not deliver its message: received holds only
        // the first one.
        PushManager2.start(activity, new PushMessage());

        assertTrue(PushManager2.isRunning());
        assertEquals(Collections.singletonList(message), received);
        PushManager2.stop(activity);
        assertFalse(PushManager2.isRunning());
    }

    @Test
    public void channelDropsPushBeforeInit() {
        PushManager2.addListener(callback);
        // A channel created here was never initialised by start, so pushing through it reaches no
        // listener.
        new GeTuiPushChannel().push(activity, new PushMessage());
        assertTrue(received.isEmpty());
    }
}
