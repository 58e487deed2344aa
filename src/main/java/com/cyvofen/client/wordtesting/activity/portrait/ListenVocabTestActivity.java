/*
 * Hosts a listening vocabulary test that runs as a web page inside a WebView, while word audio is
 * played natively on the page's request. onCreate binds the views and sets up the WebView, then
 * loads a host-resolved URL filled with a random string and the user token, and reports the start
 * to the inner service that times the page. The page calls methods on the object exposed as
 * "Android". WebView runs these off the main thread, so each one only posts a message that
 * ActivityHandler handles on the main thread. Playback results, pause and resume are passed back
 * to the page as javascript: URLs.
 */
package com.cyvofen.client.wordtesting.activity.portrait;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.util.RandomStringCreator;
import com.cyvofen.client.business.widget.DialogFragmentActivity;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.business.widget.share.PortraitShareProxyActivity;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.data.VocabRecord;
import com.cyvofen.client.wordtesting.data.VocabRecordStore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class ListenVocabTestActivity extends BaseFragmentActivity
        implements View.OnClickListener,
        AudioPlayer.OnPlayErrorListener,
        AudioPlayer.OnPlayStateChangedListener {

    public static final String TAG = "ListenVocabTestActivity";

    private static final String KEY_USER_TOKEN = "user_token";

    /**
     * Message codes for ActivityHandler. The page's back() sends MSG_FINISH, while the page's
     * finish() sends MSG_LOOP_COUNT and does not close anything.
     */
    private static final int MSG_SHARE = 0;
    private static final int MSG_FINISH = 1;
    private static final int MSG_PLAY = 2;
    private static final int MSG_TOAST = 3;
    private static final int MSG_ERROR = 4;
    private static final int MSG_LOOP_COUNT = 5;

    private String userToken;

    private WebView webView;
    private TextView loadFailedView;

    private ProgressBar progressBar;
    private ProgressTicker progressTicker;
    /**
     * Drives only the fake progress ticks; onDestroy removes the pending tick.
     */
    private Handler handler = new Handler();

    private ActivityHandler messageHandler;

    private AudioPlayer audioPlayer;

    /**
     * Consulted when sharing, to find a description for the score; a null match leaves the share
     * dialog without that text.
     */
    private VocabRecordStore recordStore = new VocabRecordStore(1);

    // 页面是否处于resume状态
    private boolean resumed = false;

    /**
     * Besides launching the activity, records the entry tap as a button event.
     */
    public static void start(Activity context, String userToken) {
        Intent intent = new Intent(context, ListenVocabTestActivity.class);
        intent.putExtra(KEY_USER_TOKEN, userToken);
        context.startActivity(intent);
        StatsManager.getInstance().logButtonEvent(context, 1, "tc_vocab_listen_entry",
                "test_center", "btn_click", "b_vocab_listen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved token takes precedence over the launching intent, since the intent may be absent
        // or stale after recreation.
        if (savedInstanceState != null) {
            userToken = savedInstanceState.getString(KEY_USER_TOKEN);
        } else {
            userToken = getIntent().getStringExtra(KEY_USER_TOKEN);
        }

        setContentView(R.layout.activity_listen_vocab_test);
        messageHandler = new ActivityHandler(this);
        audioPlayer = new AudioPlayer(this);
        audioPlayer.setOnPlayStateChangeListener((AudioPlayer.OnPlayStateChangedListener) this);
        audioPlayer.setOnPlayErrorListener((AudioPlayer.OnPlayErrorListener) this);

        // Order matters: the first call binds webView, loadFailedView and progressBar, and the
        // second uses them to set up and load the page.
        setImmersiveMode();
        applyStatusBarStyle();

        // The volume keys adjust the music stream, which is the stream the word audio plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        ListenVocabTestActivityAliveStatService.reportStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Any word left paused by onPause is stopped rather than continued; the page is told to
        // resume and decides what to play next.
        audioPlayer.stop();
        webView.loadUrl("javascript:resume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Pauses native audio and the page together, so the test does not go on in the background.
        audioPlayer.pause();
        webView.loadUrl("javascript:pause()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_USER_TOKEN, userToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the pending progress tick, so it cannot run after teardown.
        handler.removeCallbacks(progressTicker);

        webView.destroy();

        ListenVocabTestActivityAliveStatService.reportDestroy(this);

        System.exit(0);
    }

    @Override
    public void finish() {
        // Sent on every finish, whether it comes from the page's back() or the system back key.
        sendBroadcast(new Intent("com.veldetro.andriod.care.ACTION_LISTEN_VOCAB_TEST_SUCCESS"));

        super.finish();
    }

    /**
     * Binds the failure label, the web view and the progress bar. The web view stays hidden until
     * PageClient sees the page finish, and the bar counts in thousandths.
     */
    private void setImmersiveMode() {
        loadFailedView = (TextView) findViewById(R.id.wordtesting_listen_vocab_test_load_failed);
        loadFailedView.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.wordtesting_listen_vocab_test_page);
        webView.setVisibility(View.GONE);

        // Lets page audio start without a tap; any failure is logged and setup goes on.
        try {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable tr) {
            Logger2.error(TAG, "", tr);
        }

        progressBar = (ProgressBar) findViewById(R.id.wordtesting_listen_vocab_test_load_progress);
        progressBar.setMax(1000);
        progressTicker = new ProgressTicker(this);
    }

    /**
     * Also the retry path from a tap on the failure label, so it resets that label and installs a
     * fresh PageClient each time.
     */
    private void applyStatusBarStyle() {
        loadFailedView.setVisibility(View.GONE);

        // The application cache is gone from WebView (API 33); DOM storage keeps the page's data.
        webView.getSettings().setDomStorageEnabled(true);

        // Online, the normal cache rules apply; offline, a cached copy is used even if stale, and
        // the network is tried only when nothing is cached.
        if (NetworkUtil.isNetworkAvailable(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PageClient(this));
        // The page reaches JsBridge as window.Android.
        webView.addJavascriptInterface(new JsBridge(this), "Android");

        final String urlFormat = DnsHosts.follow(this.getResources().getString(R.string.url_listen_vocabtest_portrait));
        // Locale.US keeps the formatting independent of the device locale; the format receives the
        // random string first and the token second.
        String url = String.format(Locale.US, urlFormat, RandomStringCreator.bornNumCharString(), userToken);
        webView.loadUrl(url);

        progressBar.setProgress(0);
        // Starts fake progress that climbs until the page finishes or fails.
        scheduleProgress();

        // A long toast warns only when a network is present but it is not Wi-Fi.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (!NetworkUtil.isWifi(this)) {
                ToastUtil.showToast(R.string.wordtesting_listen_vocab_nowifi_tip, Toast.LENGTH_LONG);
            }
        }
    }

    private static String buildLocalUrl() {
        final String path = new File(PathUtil.getCyvofenAppRoot() + "/" + "listening_vocab_test_new.html").getAbsolutePath();
        Log.d("whiz", "local file: " + path);
        return "file:///" + path;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.wordtesting_listen_vocab_test_load_failed == id) {
            applyStatusBarStyle();
        }
    }

    @Override
    public void onPlayError(int what, int extra) {
        Logger2.error("", "play word audio error when test listen vocab, what [%d], extra [%d]", what, extra);
        webView.loadUrl("javascript:audio_callback(0, 'error[" + what + ", " + extra + "]')");
    }

    @Override
    public void onPlayStateChanged(AudioPlayer.State newState) {
        // Playback can start from a message handled after onPause; in that case it is stopped at
        // once and the page is paused again.
        if (AudioPlayer.State.Playing == newState) {
            if (!resumed) {
                audioPlayer.stop();
                webView.loadUrl("javascript:pause()");
            }
        } else if (AudioPlayer.State.Completed == newState) {
            webView.loadUrl("javascript:audio_callback(1, 'completed')");
        }
    }

    /**
     * Holds the activity weakly, so the WebView does not keep a finished activity alive; it shows
     * the page once it is loaded.
     */
    private static class PageClient extends WebViewClient {

        final WeakReference<ListenVocabTestActivity> activityRef;

        private PageClient(ListenVocabTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideProgressBar();

            activity.webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideProgressBar();

            activity.loadFailedView.setVisibility(View.VISIBLE);
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.loadFailedView.setText(R.string.wordtesting_listen_vocab_nonet_tip);
            } else {
                activity.loadFailedView.setText(R.string.wordtesting_listen_vocab_load_failed);
            }
            activity.webView.setWebViewClient(null);
        }

    }

    /**
     * Every method checks the weak reference and then only posts a message, because WebView calls
     * these on its own background thread.
     */
    private static class JsBridge {
        final WeakReference<ListenVocabTestActivity> activityRef;

        JsBridge(ListenVocabTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void share(int score, String secret) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendShare(score);
        }

        @JavascriptInterface
        public void back() {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendBack();
        }

        @JavascriptInterface
        public void play(String word) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendPlay(word);
        }

        @JavascriptInterface
        public void toast(String msg) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendToast(msg);
        }

        @JavascriptInterface
        public void error(String msg) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendError(msg);
        }

        @JavascriptInterface
        public void finish() {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.sendFinish();
        }
    }

    /**
     * Created in onCreate on the main thread, so it runs every bridge request there.
     */
    private static class ActivityHandler extends Handler {
        final WeakReference<ListenVocabTestActivity> activityRef;

        ActivityHandler(ListenVocabTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHARE: {
                    int score = msg.arg1;
                    // A score with no matching record leaves the gossip text null.
                    VocabRecord record = activity.recordStore.findByVocab(score);
                    ShareResultDialog.Builder builder = new ShareResultDialog.Builder().setScoreNum(score);
                    String scoreText = null;
                    if (record != null) {
                        scoreText = record.getDescription();
                    }
                    Bundle args = builder.setGossip(scoreText)
                            .setGossipTitle("您的听力词汇量大约是")
                            .setTitlePrefix("我的听力词汇量在 ")
                            .setFrom("listen")
                            .build();
                    // The share dialog opens through a proxy activity and cannot be cancelled.
                    PortraitShareProxyActivity.start(activity,
                            PortraitShareProxyActivity.class,
                            new DialogFragmentActivity.Builder()
                                    .setArgs(args)
                                    .setDialogClass(ShareResultDialog.class)
                                    .setTag("share")
                                    .setCancelable(false)
                                    .build());
                    break;
                }
                case MSG_FINISH: {
                    activity.finish();
                    break;
                }
                case MSG_PLAY: {
                    String word = (String) msg.obj;
                    activity.audioPlayer.play(word);
                    break;
                }
                case MSG_TOAST: {
                    String toastMsg = (String) msg.obj;
                    ToastUtil.showToast(toastMsg, Toast.LENGTH_LONG);
                    break;
                }
                case MSG_ERROR: {
                    String errMsg = (String) msg.obj;
                    Log.d("whiz", "javascript interface call error, msg: " + errMsg);
                    Logger2.error("", "javascript interface call error, msg [%s]", errMsg);
                    break;
                }
                case MSG_LOOP_COUNT: {
                    activity.recordLoopCount();
                    break;
                }
            }
        }
    }

    private void sendShare(int score) {
        Message msg = messageHandler.obtainMessage(MSG_SHARE);
        msg.arg1 = score;
        messageHandler.sendMessage(msg);
    }

    private void sendBack() {
        Message msg = messageHandler.obtainMessage(MSG_FINISH);
        messageHandler.sendMessage(msg);
    }

    private void sendPlay(String word) {
        Message msg = messageHandler.obtainMessage(MSG_PLAY);
        msg.obj = word;
        messageHandler.sendMessage(msg);
    }

    private void sendToast(String toastMsg) {
        Message msg = messageHandler.obtainMessage(MSG_TOAST);
        msg.obj = toastMsg;
        messageHandler.sendMessage(msg);
    }

    private void sendError(String errMsg) {
        Message msg = messageHandler.obtainMessage(MSG_ERROR);
        msg.obj = errMsg;
        messageHandler.sendMessage(msg);
    }

    private void sendFinish() {
        messageHandler.sendEmptyMessage(MSG_LOOP_COUNT);
    }

    /**
     * Each page-level finish sends a count of 1 with CountMerger as the event listener.
     */
    private void recordLoopCount() {
        StatsManager.getInstance().createEvent(1, "tc_vocab_listen_loop_count",
                "test_center", "count")
                .addValue("count_id", "c_vocab_listen_loop")
                .addValue("count", 1)
                .setListener(CountMerger.getInstance())
                .send(this);
    }

    /**
     * Moves the bar forward by 2 per tick. Ticks come every 25 ms up to 500 and every 100 ms above
     * that, so 0 to 502 takes about 6.3 s and 502 to 950 about 22.4 s.
     */
    private static class ProgressTicker implements Runnable {

        final WeakReference<ListenVocabTestActivity> activityRef;

        ProgressTicker(ListenVocabTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ListenVocabTestActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            int progress = activity.progressBar.getProgress();
            // Stops at 950, so the bar is never full before the page finishes; once
            // hideProgressBar sets 1000, any further tick ends here too.
            if (progress >= 950) {
                return;
            }
            progress += 2;

            activity.progressBar.setProgress(progress);
            activity.progressBar.setVisibility(View.VISIBLE);

            activity.scheduleProgress();
        }
    }

    private void scheduleProgress() {
        int progress = progressBar.getProgress();
        int period = progress > 500 ? 100 : 25;

        handler.postDelayed(progressTicker, period);
    }

    /**
     * Fills the bar, which also stops ProgressTicker, then hides it 300 ms later so the full bar
     * shows briefly.
     */
    private void hideProgressBar() {
        progressBar.setProgress(1000);
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 300);
    }


    /**
     * Times the test page as a separate service: a start intent starts the page timer, and a
     * destroy intent ends it and stops the service.
     */
    public static class ListenVocabTestActivityAliveStatService extends Service {

        private static final String EXTRA_CYCLE = "cycle";

        private static final String EXTRA_ACTIVITY_NAME = "activity_name";

        private static final int CYCLE_START = 0;

        private static final int CYCLE_DESTROY = 1;

        public static void reportStart(Activity activity) {
            Intent intent = new Intent(activity, ListenVocabTestActivityAliveStatService.class);
            intent.putExtra(EXTRA_CYCLE, CYCLE_START);
            intent.putExtra(EXTRA_ACTIVITY_NAME, activity.getClass().getName());
            activity.startService(intent);
        }

        public static void reportDestroy(Activity activity) {
            Intent intent = new Intent(activity, ListenVocabTestActivityAliveStatService.class);
            intent.putExtra(EXTRA_CYCLE, CYCLE_DESTROY);
            intent.putExtra(EXTRA_ACTIVITY_NAME, activity.getClass().getName());
            activity.startService(intent);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            if (intent != null) {
                // A missing cycle defaults to -1, which matches neither case, so the intent is
                // ignored; a null intent is skipped as well.
                int cycle = intent.getIntExtra(EXTRA_CYCLE, -1);
                String activityName = intent.getStringExtra(EXTRA_ACTIVITY_NAME);
                switch (cycle) {
                    case CYCLE_START:
                        StatsManager.getInstance().startPageTimer(activityName);
                        break;
                    case CYCLE_DESTROY: {
                        Log.d("whiz", "listen vocab test activity destroy stat.");
                        StatsManager.getInstance().endMainStudyPage(this, activityName);
                        stopSelf();
                        break;
                    }
                }
            }

            // The service is not restarted if the system kills it.
            return Service.START_NOT_STICKY;
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            // Binding is not supported; the service works only through startService.
            return null;
        }
    }
}
