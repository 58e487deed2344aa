/*
 * Checks both listening test activities, portrait and landscape. Each loads its page with the
 * token from the intent. When the page's share call arrives through the JavaScript bridge, each
 * starts its share proxy activity with the score and the texts chosen for that score. onWifi
 * reports a Wi-Fi connection before each test, and share drives the bridge by reflection and
 * returns the intent that was started.
 */
package com.cyvofen.client.wordtesting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.cyvofen.client.business.widget.share.HorizontalShareProxyActivity;
import com.cyvofen.client.business.widget.share.PortraitShareProxyActivity;
import com.cyvofen.client.wordtesting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The listening test pages: opened with the user's token, their "share" call opening the share
 * panel with the score's description. (Not destroyed here: onDestroy ends the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class ListenVocabTestActivityTest {
    /**
     * The token passed in the intent must reach the page URL as its last query parameter.
     */
    private final Intent intent = new Intent().putExtra("user_token", "tok");

    @Before
    public void onWifi() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static Intent share(Activity activity, int score) throws Exception {
        // Both activities use the same WebView id, so one helper serves both.
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.wordtesting_listen_vocab_test_page));
        assertTrue(page.getLastLoadedUrl().endsWith("&token=tok"));
        // The object registered under the name Android is the one the page calls.
        Object bridge = page.getJavascriptInterface("Android");
        // Found by reflection because the bridge's class is not known here; the method takes the
        // score and a string.
        Method share = bridge.getClass().getMethod("share", int.class, String.class);
        share.setAccessible(true); // the page calls it from JavaScript
        // b is passed as the second argument; only the effect of the score is checked.
        share.invoke(bridge, score, "b");
        // Idling the main looper runs what the call posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void portraitPageSharesTheScore() throws Exception {
        Activity activity = Robolectric.buildActivity(
                com.cyvofen.client.wordtesting.activity.portrait.ListenVocabTestActivity.class, intent).create().get();
        // Creating the portrait page also starts its alive-stat service.
        assertEquals(com.cyvofen.client.wordtesting.activity.portrait.ListenVocabTestActivity
                        .ListenVocabTestActivityAliveStatService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        Intent share = share(activity, 5000);
        assertEquals(PortraitShareProxyActivity.class.getName(), share.getComponent().getClassName());
        Bundle args = share.getBundleExtra("dialog_args");
        // The score 5000 comes back unchanged in dialog_args, together with the description text
        // expected for it.
        assertEquals(5000, args.getInt("score_num"));
        assertEquals("相当于大学英语四级的听力词汇量", args.getString("gossip"));
    }

    @Test
    public void landscapePageSharesTheScore() throws Exception {
        // The landscape activity is the one in this package, which has the same name as the
        // portrait one.
        Activity activity = Robolectric.buildActivity(ListenVocabTestActivity.class, intent).create().get();
        Intent share = share(activity, 1200);
        assertEquals(HorizontalShareProxyActivity.class.getName(), share.getComponent().getClassName());
        Bundle args = share.getBundleExtra("dialog_args");
        // For 1200 the landscape panel gets both a title and a description, and the expected
        // description differs from the one for 5000.
        assertEquals("您的听力词汇量大约是", args.getString("gossip_title"));
        assertEquals("能听懂日常生活中的简单对话", args.getString("gossip"));
    }
}
