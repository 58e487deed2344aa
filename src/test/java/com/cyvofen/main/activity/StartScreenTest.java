/*
 * Finds the app's launcher activity from the manifest, builds it with the launcher intent, and
 * checks that it is IntroductionPageActivity. It prints the visible texts and checks that they are
 * non-empty and unique, and that no two visible leaf views overlap. It writes a picture of the
 * window to target/start-screen.png and checks that the login button starts CyvofenLoginActivity.
 * Native graphics mode makes drawing the decor view produce real pixels.
 */
package com.cyvofen.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.main.auth.CyvofenLoginActivity;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The start as a person sees it (README's start command): the backend stand-in, then the
 * application and the manifest's launcher activity; prints the texts on the screen, writes a
 * picture of it to target/start-screen.png, and its login button opens the login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screen the test built, destroyed after it. */
    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() {
        // screen is still null if the test failed before building the activity; the guard avoids a
        // second exception in teardown.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void launcherShowsTheIntroduction() throws Exception {
        // setPackage limits the query to this app, and exactly one of its activities must declare
        // the launcher category.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // asSubclass throws ClassCastException if the manifest's launcher entry does not name an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        screen = Robolectric.buildActivity(launcher, main).setup();
        Activity activity = screen.get();
        // Runs work posted during setup so the views have their final state before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IntroductionPageActivity.class, activity.getClass());
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("On the screen of " + launcher.getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertFalse(texts.isEmpty());
        // A repeated text makes the set smaller than the list; the message names the rule that
        // failed.
        assertEquals("each text once", new HashSet<>(texts).size(), texts.size());
        List<Rect> shown = new ArrayList<>();
        // Starts at android.R.id.content so the window's own decor around the layout is not
        // compared.
        collectLeaves(root.findViewById(android.R.id.content), shown);
        // Each pair is compared once with j > i, so n leaves give n(n - 1) / 2 checks, for example
        // 6 for 4 leaves. Rect.intersects needs a shared area, so views that only touch at an edge
        // pass.
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                assertFalse(shown.get(i) + " overlaps " + shown.get(j), Rect.intersects(shown.get(i), shown.get(j)));
            }
        }

        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start-screen.png");
        // The relative path resolves against the working directory; mkdirs creates target if it is
        // not there.
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        try {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("Picture: " + png.getAbsolutePath());

        activity.findViewById(R.id.login).performClick();
        // The click only records the start; getNextStartedActivity returns that intent, and its
        // component names the login activity.
        assertEquals(CyvofenLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Where each shown view without children sits on the screen. */
    private static void collectLeaves(View view, List<Rect> shown) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only a group with children is descended into; an empty group counts as a leaf with its
        // own rectangle.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLeaves(((ViewGroup) view).getChildAt(i), shown);
            }
        } else {
            int[] at = new int[2];
            // Screen coordinates put rectangles from different parents in one space, so they can
            // be compared.
            view.getLocationOnScreen(at);
            shown.add(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Collects in pre-order, a parent's text before its children's, and leaves out empty
        // texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
