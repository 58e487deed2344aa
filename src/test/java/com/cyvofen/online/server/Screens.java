/*
 * Collects Robolectric ActivityControllers in build order. setup() builds a screen through to
 * resumed and records it, and add() records one built elsewhere. destroy() takes each back through
 * pause, stop and destroy in reverse order, then forgets them all, so a second call does nothing.
 */
package com.cyvofen.online.server;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens a test builds, destroyed after it, the last built first, so that none answers into the next test. */
public final class Screens {
    private final List<ActivityController<?>> built = new ArrayList<>();

    /** Builds the screen up to resumed, to be destroyed with the others. */
    public <T extends Activity> ActivityController<T> setup(Class<T> screen, Intent intent) {
        return add(Robolectric.buildActivity(screen, intent).setup());
    }

    /** Keeps a resumed screen built elsewhere, to be destroyed with the others. */
    public <T extends Activity> ActivityController<T> add(ActivityController<T> screen) {
        built.add(screen);
        return screen;
    }

    /** Pauses, stops and destroys every screen kept, the last built first. */
    public void destroy() {
        for (int i = built.size() - 1; i >= 0; i--) {
            // Each kept screen must still be resumed, since pause() is the first step here.
            built.get(i).pause().stop().destroy();
        }
        built.clear();
    }
}
