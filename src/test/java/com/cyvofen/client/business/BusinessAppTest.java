/*
 * Checks that starting the application sets up the framework pieces, the module context, the
 * network context, the preferences and the crash handler, and that an activity going to the
 * foreground is seen. Robolectric creates the manifest's application before the test runs, so the
 * first checks only read what startup left behind.
 */
package com.cyvofen.client.business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyvofen.client.framework.crash.CrashReporter;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.framework.network.NetworkConfigurator;
import com.cyvofen.client.framework.preference.PreferenceInit;
import com.cyvofen.client.framework.util.ForegroundTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manifest's application starts the framework module, then the business module. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAppTest {
    /** The activity the test built, destroyed after it. */
    private ActivityController<Activity> screen;

    @After
    public void tearDown() {
        // The field is still null when the test fails before building the activity, so there is
        // nothing to take down.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void startRunsFrameworkAndBusinessModules() {
        // The cast fails with ClassCastException if the manifest names another application class.
        BusinessApp app = (BusinessApp) RuntimeEnvironment.getApplication();

        assertSame(app, AppModule.getContext());
        assertSame(app, NetworkConfigurator.getContext());
        assertNotNull(PreferenceInit.manufacturer);
        // Startup has to have installed a CrashReporter as the default handler for uncaught
        // exceptions.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);

        // setup() runs create, start, resume and the rest, so the activity is visible before the
        // tracker is read.
        screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ForegroundTracker.getInstance().isForeground());
    }
}
