/*
 * Checks the in-app web screen built from an Arguments bundle, which carries keys such as title,
 * default_url and url_strategy. As an activity with no page history, a back press finishes it. As
 * a fragment in a plain FragmentActivity, url_strategy 2 loads an address ending in /notification.
 * There, back navigates within the page instead of closing the host, and share starts an intent
 * that carries the page address as text.
 */
package com.cyvofen.client.business.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.cyvofen.client.business.webview.args.Arguments;
import com.cyvofen.online.server.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The in-app web page as the named entries open it. */
@RunWith(RobolectricTestRunner.class)
public class BczWebActivityTest {

    /**
     * One back key-down event, reused for the fragment's onKeyDown.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.destroy();
    }

    @Test
    public void backWithoutPageHistoryClosesTheScreen() {
        Arguments arguments = new Arguments();
        arguments.getArguments().putString("title", "意见反馈");
        arguments.getArguments().putString("default_url", "http://www.host-a.example/feedback");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BczWebActivity.class)
                .putExtras(arguments.getArguments());
        // The activity is built through resume, so its page exists before the keys are sent.
        BczWebActivity activity = screens.setup(BczWebActivity.class, intent).get();

        // the page has no history, so the activity takes the key and closes on its release
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageLoadsGoesBackWithinItselfAndSharesItsAddress() {
        FragmentActivity host = screens.setup(FragmentActivity.class, null).get();
        Arguments arguments = new Arguments();
        // The page address comes from the strategy value, and the assertion below shows it ends in
        // /notification.
        arguments.getArguments().putInt("url_strategy", 2);
        BczWebFragment page = BczWebFragment.newInstance(arguments);
        // commitNow attaches the fragment at once, so getWebView has a view to return on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().endsWith("/notification"));

        // The shadow now reports page history, so back should navigate within the page.
        shadowOf(page.getWebView()).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        page.back();
        // Two goBack calls: one from onKeyDown, one from back(), and neither finishes the host.
        assertEquals(2, shadowOf(page.getWebView()).getGoBackInvocations());
        assertFalse(host.isFinishing());

        page.share();
        // The started intent wraps the send intent under Intent.EXTRA_INTENT, as
        // Intent.createChooser does.
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/notification"));
    }
}
