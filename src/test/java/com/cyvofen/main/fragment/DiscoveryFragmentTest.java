/*
 * Robolectric tests that open the main screen's Discovery tab against the Backend rule and check
 * what it shows and what it opens. Each test signs an account in, builds MainTabActivity through
 * Screens and reaches the tab with openDiscovery. openDiscovery waits for the config, clicks the
 * matching bottom-navigation item and idles the main looper. entries builds on it by laying the
 * list out until it holds three children. openedPage follows the next started intent into a
 * BczWebActivity and reads its WebView's last loaded URL. The friend-dot test first calls the
 * socials RPC over Thrift as two accounts, and only then builds the screen.
 */
package com.cyvofen.main.fragment;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.helper.PrefUtils;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.webview.ui.BczWebActivity;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.wordtesting.activity.VocabularyTestGuideActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.online.bs_socials.BSSocials;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.veldetro.andriod.care.R;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Predicate;

/** The Discovery tab of the main screen against the backend stand-in: its entries, the config's banner, the friends dot. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    /**
     * A JUnit rule, so the backend is set up before each test method and torn down after it.
     */
    @Rule
    public final Backend backend = new Backend(true);
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.destroy();
        // UserManager is a singleton that outlives the test, so clearing it keeps one test's user
        // from reaching the next.
        UserManager.getInstance().setCurrentUser(null);
    }

    /**
     * Depth-first, pre-order search: the view itself if it matches, else the first match among its
     * descendants in child order, else null; a view that is not a ViewGroup only tests itself.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf ends the loop before any cast
        // is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Predicate<View> showing(String text) {
        // The whole text must be equal, so a label with extra characters or a different case does
        // not match.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** Opens the main screen, lets it fetch the config, and taps the Discovery tab; returns the tab's view. */
    private View openDiscovery(MainTabActivity main) throws InterruptedException {
        // The tab is opened only once the config holds a discovery key, which the entry and banner
        // checks depend on.
        await(() -> ConfigManager.getInstance().hasKey("discovery"));
        String title = main.getString(R.string.main_tab_discovery);
        // Picks the first clickable item under the bottom navigation that has the tab's title
        // somewhere inside it; if there is none, find returns null and the click throws
        // NullPointerException.
        find(main.findViewById(R.id.bottom_navigation), v -> v.hasOnClickListeners() && find(v, showing(title)) != null)
                .performClick();
        // Runs the work posted by the click, so the fragment switch has happened before the
        // fragments are listed.
        shadowOf(main.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DiscoveryFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no Discovery tab");
    }

    /** The URL that the web page started from the activity loads. */
    private String openedPage(Activity main) {
        // getNextStartedActivity consumes the intent it returns, so each call looks at the next
        // screen started by that activity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BczWebActivity.class.getName(), web.getComponent().getClassName());
        // The intent is replayed into a real BczWebActivity, so its WebView's load can be read.
        BczWebActivity page = screens.setup(BczWebActivity.class, web).get();
        return shadowOf((WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
    }

    /** The Discovery tab's list once it shows its three entries. */
    private RecyclerView entries(MainTabActivity main) throws InterruptedException {
        RecyclerView list = openDiscovery(main).findViewById(R.id.widgets);
        // the built-in vocabulary test, then the config's two entries, appended 300 ms apart
        await(50, () -> {
            // Measured and laid out on every poll at 480 by 800, because RecyclerView attaches no
            // children until layout; without it the count would stay 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 3;
        });
        return list;
    }

    @Test
    public void discoveryListsItsEntriesAndOpensOne() throws Exception {
        backend.signIn("13700000031", true);
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        RecyclerView list = entries(main);
        assertEquals(main.getString(R.string.my_tab_item_word_tests),
                ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Clicks the first clickable view holding a label that reads exactly "Reading".
        find(list, v -> v.hasOnClickListeners() && find(v, showing("Reading")) != null).performClick();
        assertEquals(backend.url() + "/iread", openedPage(main));
    }

    @Test
    public void theGuidesReadingTestIsTheServersPage() throws Exception {
        backend.signIn("13700000035", true);
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        entries(main).getChildAt(0).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        VocabularyTestGuideActivity choice = screens.setup(VocabularyTestGuideActivity.class, guide).get();
        choice.findViewById(com.cyvofen.client.wordtesting.R.id.test_reading).performClick();
        String url = openedPage(choice);
        assertEquals(backend.url() + "/test/read", url);
        // Also checks that the backend actually serves the page the guide points to, with HTTP
        // 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void theConfigReachesTheBanner() throws Exception {
        backend.signIn("13700000032", true);
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        View banner = openDiscovery(main).findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals(backend.url() + "/campaign", openedPage(main));
    }

    @Test
    public void aFriendRequestSentAndAcceptedLightsTheDot() throws Exception {
        UserRecord asker = backend.signIn("13700000033", true);
        UserRecord friend = backend.signIn("13700000034", true);
        // The asker applies with the friend's key, encoded by PrefUtils.
        socials(asker).apply(PrefUtils.encode(friend.getPublicKey()));
        // The request is taken to be the friend's first notification, and its msg_id is accepted
        // along with the asker's encoded key.
        socials(friend).accept(socials(friend).load_notifications().get(0).msg_id, PrefUtils.encode(asker.getPublicKey()));

        // The asker is signed in again before the screen is built, so the dot is seen from the
        // side whose request was accepted.
        backend.signIn("13700000033", false);
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        View icon = openDiscovery(main).findViewById(R.id.button_right);
        // Polls until the icon draws a circle with a positive radius.
        await(50, () -> dotRadius(icon) > 0);
    }

    private BSSocials.Client socials(UserRecord account) throws Exception {
        // Each account gets its own THttpClient carrying its token as the access_token header, so
        // every call runs as that account.
        THttpClient http = new THttpClient(backend.url() + "/rpc/socials");
        http.setCustomHeader("access_token", account.getToken());
        return new BSSocials.Client(new TCompactProtocol(http));
    }

    /** The radius of the red dot that the icon draws (0: none). */
    private static float dotRadius(View icon) {
        // The 100 by 100 bitmap only gives the canvas a target; the shadow canvas records the
        // circles drawn, which is what is read back.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        icon.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Takes the most recent circle from the paint history, so only the icon's last drawn
        // circle counts.
        return drawn.getDrawnCircle(drawn.getCirclePaintHistoryCount() - 1).radius;
    }
}
