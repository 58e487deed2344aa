/*
 * Runs the listening vocabulary test as a web page in a WebView, passing the user token in the
 * page URL. While the page loads, ProgressTicker advances a fake progress bar on the main-thread
 * handler until PageClient reports that the page finished or failed; a failure shows a text the
 * user can tap to retry. The page calls back through JsBridge, which script sees as "Android".
 * Those calls arrive off the main thread, so each becomes a message for ActivityHandler, which
 * shares a score, closes, plays audio, shows a toast or logs an error. The static nested helpers
 * reach the activity only through weak references.
 */
package com.cyvofen.client.wordtesting.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.business.util.RandomStringCreator;
import com.cyvofen.client.business.widget.DialogFragmentActivity;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.business.widget.share.HorizontalShareProxyActivity;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.data.VocabRecord;
import com.cyvofen.client.wordtesting.data.VocabRecordStore;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ListenVocabTestActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Key for the token in both the launch Intent extras and the saved instance state.
     */
    private static final String TOKEN_KEY = "user_token";

    /**
     * These are the what codes JsBridge posts and ActivityHandler switches on; they must stay
     * distinct, and an unknown code is ignored.
     */
    private static final int MSG_SHARE = 0;
    private static final int MSG_BACK = 1;
    private static final int MSG_PLAY = 2;
    private static final int MSG_TOAST = 3;
    private static final int MSG_ERROR = 4;

    /**
     * Created along with the activity on the main thread, so it runs ProgressTicker on the main
     * looper; it is used only for progress ticks.
     */
    private Handler handler = new Handler();

    private VocabRecordStore wordCache = new VocabRecordStore(1);
    private String token;

    private WebView webView;
    private TextView loadFailedView;
    private ProgressBar progressBar;

    private ProgressTicker progressTicker;
    /**
     * Set in onCreate before the page is loaded, so it exists by the time the page calls any
     * JsBridge method.
     */
    private ActivityHandler messageHandler;

    /**
     * Launches the test with the given token, then logs the entry-button stats event.
     */
    public static void start(Activity activity, String token) {
        Intent i = new Intent(activity, ListenVocabTestActivity.class);
        i.putExtra(TOKEN_KEY, token);
        activity.startActivity(i);

        StatsManager.getInstance().logButtonEvent(activity, 1, "tc_vocab_listen_entry",
                "test_center", "btn_click", "b_vocab_listen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity takes the token saved in onSaveInstanceState; a fresh one reads it
        // from the launch Intent.
        if (savedInstanceState != null) {
            token = savedInstanceState.getString(TOKEN_KEY);
        } else {
            token = getIntent().getStringExtra(TOKEN_KEY);
        }

        setContentView(R.layout.activity_listen_vocab_test);

        this.messageHandler = new ActivityHandler(this);

        // Must run before applyStatusBarStyle, which uses the views this binds and the ticker it
        // creates.
        setImmersiveMode();
        applyStatusBarStyle();

        // Lets the hardware volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Paired with onPageEnd in onDestroy.
        StatsManager.getInstance().onPageStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the page's resume() script function; onPause calls pause() as
        // the counterpart.
        webView.loadUrl("javascript:resume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.loadUrl("javascript:pause()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TOKEN_KEY, token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a pending tick so ProgressTicker does not touch the bar once the screen is torn
        // down.
        handler.removeCallbacks(progressTicker);
        webView.destroy();
        StatsManager.getInstance().onPageEnd(this);
        // System.exit(0) ends this screen's own process (":vocabtest" in the manifest), so nothing
        // after this line runs.
        System.exit(0);
    }

    @Override
    public void finish() {
        // Sent on every finish, whether the page's back() call or any other path triggers it.
        Intent intent = new Intent("com.veldetro.andriod.care.ACTION_LISTEN_VOCAB_TEST_SUCCESS");
        sendBroadcast(intent);

        super.finish();
    }

    /**
     * Binds the failure text, the WebView and the progress bar, and hides the WebView until
     * onPageFinished shows it. Progress runs on a 0 to 1000 scale, which the ticker's 950 cap and
     * finishProgress rely on.
     */
    private void setImmersiveMode() {
        loadFailedView = (TextView) findViewById(R.id.wordtesting_listen_vocab_test_load_failed);
        loadFailedView.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wordtesting_listen_vocab_test_page);
        webView.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(R.id.wordtesting_listen_vocab_test_load_progress);
        progressBar.setMax(1000);

        progressTicker = new ProgressTicker(this);
    }

    /**
     * Starts or restarts a page load; a tap on the failure text calls it again. It hides the
     * failure text, picks the cache mode from connectivity, and installs a fresh PageClient,
     * because onReceivedError removes the old one. It then loads the URL and restarts the fake
     * progress from 0.
     */
    private void applyStatusBarStyle() {
        loadFailedView.setVisibility(View.GONE);
        // The application cache is gone from WebView (API 33); DOM storage keeps the page's data.
        webView.getSettings().setDomStorageEnabled(true);

        if (NetworkUtil.isNetworkAvailable(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, a cached copy of the page is used if one exists.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageClient(this));
        // Page script reaches JsBridge as window.Android, so this name must match what the page
        // calls.
        webView.addJavascriptInterface(new JsBridge(this), "Android");

        String requestUrl = DnsHosts.follow(getResources().getString(R.string.url_listen_vocabtest));
        // The format string from resources takes a random string first and the token second.
        String url = String.format(Locale.US, requestUrl, RandomStringCreator.bornNumCharString(), token);
        webView.loadUrl(url);


        progressBar.setProgress(0);
        // The first tick makes the bar visible again, even if finishProgress hid it after a failed
        // load.
        scheduleProgressTick();

        // The tip shows only when online over a connection that is not Wi-Fi; offline, nothing is
        // shown here.
        if (NetworkUtil.isNetworkAvailable(this) && !NetworkUtil.isWifi(this)) {
            ToastUtil.showToast(R.string.wordtesting_listen_vocab_nowifi_tip, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the failure text is wired to this listener, and tapping it retries the load.
        if (R.id.wordtesting_listen_vocab_test_load_failed == id) {
            applyStatusBarStyle();
        }
    }

    private void scheduleProgressTick() {
        // Each tick adds 2, every 25 ms up to 500 and every 100 ms after that. The bar reaches 502
        // in about 6.3 s, then needs 224 slower ticks, about 22.4 s, to reach 950, where it stops.
        int delay = progressBar.getProgress() > 500 ? 100 : 25;
        handler.postDelayed(progressTicker, delay);
    }

    private void finishProgress() {
        // Setting 1000 also ends ProgressTicker, whose next run finds a value not below 950 and
        // does not reschedule; the full bar stays for 300 ms before it is hidden.
        progressBar.setProgress(1000);
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 300);
    }

    /**
     * Runs on the main looper because it is built in onCreate, and it carries out JsBridge calls
     * that arrive on another thread.
     */
    private static class ActivityHandler extends Handler {

        final WeakReference<ListenVocabTestActivity> activityRef;

        ActivityHandler(ListenVocabTestActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ListenVocabTestActivity activity = activityRef.get();
            // The activity may already be collected when a queued message runs; the message is
            // then dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHARE: {
                    int score = msg.arg1;

                    // The score is also the lookup key; with no record, the gossip stays null and
                    // the dialog gets none.
                    VocabRecord vr = activity.wordCache.findByVocab(score);
                    String shareGossip = null;
                    if (vr != null) {
                        shareGossip = vr.getDescription();
                    }

                    Bundle bundle = new ResultShareDialog.ShareArgsBuilder()
                            .setScoreNum(score)
                            .setGossip(shareGossip)
                            .setGossipTitle("您的听力词汇量大约是")
                            .setTitlePrefix("我的听力词汇量在 ")
                            .setFrom("listen")
                            .build();

                    // Opens the result dialog through a proxy activity, with the dialog built as
                    // not cancelable.
                    HorizontalShareProxyActivity.start(activity, HorizontalShareProxyActivity.class, new DialogFragmentActivity.Builder()
                            .setArgs(bundle)
                            .setDialogClass(ResultShareDialog.class)
                            .setTag("share")
                            .setCancelable(false)
                            .build());

                    break;
                }

                case MSG_BACK: {
                    activity.finish();
                    break;
                }

                case MSG_PLAY: {
                    // Calls the page's play_audio() script function, here on the main thread.
                    activity.webView.loadUrl("javascript:play_audio()");
                    break;
                }
                case MSG_TOAST: {
                    String text = (String) msg.obj;
                    ToastUtil.showToast(text, Toast.LENGTH_LONG);
                    break;
                }
                case MSG_ERROR: {
                    String error = (String) msg.obj;
                    // The error is logged both to logcat at debug level and through Logger2.
                    Log.d("whiz", "javascript interface call error, msg: " + error);
                    Logger2.error("", "javascript interface call error, msg [%s]", error);
                    break;
                }
            }
        }
    }

    private static class JsBridge {
        final WeakReference<ListenVocabTestActivity> activityRef;

        JsBridge(ListenVocabTestActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @android.webkit.JavascriptInterface
        public void share(int score, String buttonId) {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.sendShare(score);
        }

        @android.webkit.JavascriptInterface
        public void back() {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.sendBack();
        }

        @android.webkit.JavascriptInterface
        public void play() {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.sendPlay();
        }

        @android.webkit.JavascriptInterface
        public void toast(String text) {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.sendToast(text);
        }

        @android.webkit.JavascriptInterface
        public void error(String error) {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.sendError(error);
        }
    }

    /**
     * Reports the load result to the activity: success shows the WebView, and failure shows the
     * retry text.
     */
    private static class PageClient extends WebViewClient {

        final WeakReference<ListenVocabTestActivity> activityRef;

        private PageClient(ListenVocabTestActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.finishProgress();
            // The WebView has stayed GONE since setImmersiveMode, so the page appears only once it
            // has loaded.
            activity.webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.finishProgress();
            activity.loadFailedView.setVisibility(View.VISIBLE);

            // Connectivity is checked at the moment of the error to choose between the no-network
            // text and the general failure text.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.loadFailedView.setText(R.string.wordtesting_listen_vocab_nonet_tip);
            } else {
                activity.loadFailedView.setText(R.string.wordtesting_listen_vocab_load_failed);
            }
            // With this client detached, no later onPageFinished from the failed load can show the
            // WebView over the failure text; a retry installs a new PageClient.
            activity.webView.setWebViewClient(null);
        }
    }

    /**
     * A self-rescheduling runnable that fakes load progress. It keeps going only while the bar is
     * below 950, so it stalls there until finishProgress fills the bar.
     */
    private static class ProgressTicker implements Runnable {

        final WeakReference<ListenVocabTestActivity> activityRef;

        ProgressTicker(ListenVocabTestActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            final ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Advance slowly until the page reports it has finished loading
            int progress = activity.progressBar.getProgress();
            if (progress < 950) {
                progress += 2;
                activity.progressBar.setProgress(progress);
                // Set visible on each tick, which brings the bar back after finishProgress hid it.
                activity.progressBar.setVisibility(View.VISIBLE);

                activity.scheduleProgressTick();
            }
        }
    }

    /**
     * Called on the bridge thread. obtainMessage ties the message to messageHandler, and
     * sendMessage queues it for the main thread with the score in arg1.
     */
    private void sendShare(int score) {
        Message msg = messageHandler.obtainMessage(MSG_SHARE);
        msg.arg1 = score;
        messageHandler.sendMessage(msg);
    }

    private void sendBack() {
        Message msg = messageHandler.obtainMessage(MSG_BACK);
        messageHandler.sendMessage(msg);
    }

    private void sendPlay() {
        Message msg = messageHandler.obtainMessage(MSG_PLAY);
        messageHandler.sendMessage(msg);
    }

    /**
     * The page's text travels in obj and is cast back to String in handleMessage.
     */
    private void sendToast(String text) {
        Message msg = messageHandler.obtainMessage(MSG_TOAST);
        msg.obj = text;
        messageHandler.sendMessage(msg);
    }

    private void sendError(String error) {
        Message msg = messageHandler.obtainMessage(MSG_ERROR);
        msg.obj = error;
        messageHandler.sendMessage(msg);
    }
}
