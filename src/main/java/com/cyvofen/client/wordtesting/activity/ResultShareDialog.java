/*
 * Shows a vocabulary test score in a dialog and shares it to one of three social channels. The
 * score, headline, text, title prefix and source arrive as arguments built with ShareArgsBuilder.
 * onCreate reads them from the saved state or the arguments, and onSaveInstanceState writes them
 * back so the dialog survives recreation. Clicks on the share icons go through onClick to shareTo.
 * shareTo logs a stats event, builds ShareParams and starts a ShareDelegate. ShareResultListener
 * then closes the dialog on success or error, and onDestroy releases the last delegate.
 */
package com.cyvofen.client.wordtesting.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.auth.share.ShareChannel;
import com.cyvofen.client.business.auth.share.ShareDelegate;
import com.cyvofen.client.business.auth.share.ShareParams;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.util.RandomStringCreator;
import com.cyvofen.client.business.widget.BaseDialogFragment;
import com.cyvofen.client.business.widget.DialogFragmentActivity;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.wordtesting.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ResultShareDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The five values below are filled once in onCreate and written out again in
     * onSaveInstanceState. A missing int is read as 0 and a missing string as null.
     */
    private int scoreNum;
    private String gossipTitle;
    private String gossip;
    private String titlePrefix;
    private String source;
    /**
     * Holds the delegate from the most recent shareTo call so that onDestroy can release it. It
     * stays null until the first share.
     */
    private ShareDelegate shareDelegate;

    /**
     * Each key serves three uses: the builder's argument bundle, the read in onCreate, and the
     * saved-state bundle. One constant therefore keeps all three in agreement.
     */
    private static final String SCORE_NUM_KEY = "score_num";
    private static final String GOSSIP_TITLE_KEY = "gossip_title";
    private static final String GOSSIP_KEY = "gossip";
    private static final String TITLE_PREFIX_KEY = "title_prefix";
    private static final String FROM_KEY = "from";

    public static ResultShareDialog newInstance() {
        return new ResultShareDialog();
    }

    /**
     * Fills the argument bundle for this dialog, and each setter returns the builder so calls can
     * be chained. The Bundle is created lazily by the first setter, so build() returns null if no
     * setter was called.
     */
    public static class ShareArgsBuilder {

        private Bundle bundle;

        public ShareArgsBuilder setScoreNum(int scoreNum) {
            ensureBundle();
            bundle.putInt(SCORE_NUM_KEY, scoreNum);
            return this;
        }

        public ShareArgsBuilder setGossipTitle(String title) {
            ensureBundle();
            bundle.putString(GOSSIP_TITLE_KEY, title);
            return this;
        }

        public ShareArgsBuilder setGossip(String gossip) {
            ensureBundle();
            bundle.putString(GOSSIP_KEY, gossip);
            return this;
        }

        public ShareArgsBuilder setTitlePrefix(String titlePrefix) {
            ensureBundle();
            bundle.putString(TITLE_PREFIX_KEY, titlePrefix);
            return this;
        }

        public ShareArgsBuilder setFrom(String from) {
            ensureBundle();
            bundle.putString(FROM_KEY, from);
            return this;
        }

        public Bundle build() {
            return bundle;
        }

        private void ensureBundle() {
            if (bundle == null) {
                bundle = new Bundle();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            scoreNum = savedState.getInt(SCORE_NUM_KEY);
            gossipTitle = savedState.getString(GOSSIP_TITLE_KEY);
            gossip = savedState.getString(GOSSIP_KEY);
            titlePrefix = savedState.getString(TITLE_PREFIX_KEY);
            source = savedState.getString(FROM_KEY);
        } else {
            scoreNum = getArguments().getInt(SCORE_NUM_KEY);
            gossipTitle = getArguments().getString(GOSSIP_TITLE_KEY);
            gossip = getArguments().getString(GOSSIP_KEY);
            titlePrefix = getArguments().getString(TITLE_PREFIX_KEY);
            source = getArguments().getString(FROM_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SCORE_NUM_KEY, scoreNum);
        outState.putString(GOSSIP_TITLE_KEY, gossipTitle);
        outState.putString(GOSSIP_KEY, gossip);
        outState.putString(TITLE_PREFIX_KEY, titlePrefix);
        outState.putString(FROM_KEY, source);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wordtesting_result_share, container);

        TextView scoreNumText = (TextView) root.findViewById(R.id.wordtesting_share_score_num);
        TextView gossipTitleText = (TextView) root.findViewById(R.id.wordtesting_result_share_title);
        TextView chediText = (TextView) root.findViewById(R.id.wordtesting_share_chedan_text);

        ImageView shareWeixin = (ImageView) root.findViewById(R.id.share_to_weixin_session);
        ImageView shareWeixinCircle = (ImageView) root.findViewById(R.id.share_to_weixin_timeline);
        ImageView shareQZone = (ImageView) root.findViewById(R.id.share_to_qzone);

        View close = root.findViewById(R.id.wordtesting_close);
        View mask = root.findViewById(R.id.wordtesting_mask);

        // String.valueOf is needed because TextView.setText(int) would treat the score as a string
        // resource id rather than as text to display.
        scoreNumText.setText(String.valueOf(scoreNum));
        gossipTitleText.setText(gossipTitle);
        chediText.setText(gossip);

        shareWeixin.setOnClickListener(this);
        shareWeixinCircle.setOnClickListener(this);
        shareQZone.setOnClickListener(this);

        close.setOnClickListener(this);
        mask.setOnClickListener(this);

        // consume touches on the share card so they don't reach the mask behind it
        root.findViewById(R.id.wordtesting_result_share).setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            DialogFragmentActivity.onDialogDismissed(getActivity(), dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDelegate != null) {
            shareDelegate.release();
        }
    }

    @Override
    public void onClick(View v) {
        int targetRes = v.getId();
        if (R.id.wordtesting_close == targetRes || R.id.wordtesting_mask == targetRes) {
            dismiss();
        } else if (R.id.share_to_weixin_session == targetRes) {
            shareTo(ShareChannel.WEIXIN);
        } else if (R.id.share_to_weixin_timeline == targetRes) {
            shareTo(ShareChannel.WEIXIN_CIRCLE);
        } else if (R.id.share_to_qzone == targetRes) {
            shareTo(ShareChannel.QZONE);
        }
    }

    private void shareTo(ShareChannel channel) {
        // A click event is recorded before sharing, with btn_id set to "b_vocab_share_" plus the
        // channel's toString() value and "from" set to the source argument.
        StatsManager.getInstance().createEvent(1, "tc_vocab_read_share", "test_center", "btn_click")
                .addValue("btn_id", "b_vocab_share_" + channel.toString())
                .addValue("from", source)
                .addValue("count", 1)
                .send(getActivity());

        // The share URL is a format template read from config. Its four placeholders are filled
        // with one value from RandomStringCreator.bornDomain and three from bornNumCharString.
        // Locale.US keeps formatting independent of the device locale.
        String shareUrl = ConfigManager.getInstance().getString("wordtesting_logic", "url.share");
        shareUrl = String.format(Locale.US, shareUrl, RandomStringCreator.bornDomain(),
                RandomStringCreator.bornNumCharString(), RandomStringCreator.bornNumCharString(), RandomStringCreator.bornNumCharString());

        String textShared = gossip;
        // An empty or null prefix falls back to a built-in header. For example, with no prefix and
        // a score of 3500, the title is that header followed by "3500" and a fixed suffix.
        String header = TextUtils.isEmpty(titlePrefix) ? "我的单词量在 " : titlePrefix;
        String titleShared = header + scoreNum + " 个左右";

        ShareParams params = new ShareParams();
        params.url = shareUrl;
        params.content = textShared;
        params.title = titleShared;
        params.iconResId = R.drawable.business_cyvofen;

        // The delegate is built for the current activity, given the params and a listener, and
        // started on the chosen channel. Its return value replaces any earlier delegate.
        shareDelegate = ShareDelegate.create(getActivity())
                .setParams(params)
                .setListener(new ShareResultListener(this))
                .share(channel);
    }

    /**
     * Receives the share outcome. It holds the dialog through a WeakReference, so a pending share
     * does not keep a destroyed dialog in memory, and every callback that acts first checks that
     * the reference is still set.
     */
    private static class ShareResultListener implements ShareDelegate.ShareListener {

        final WeakReference<ResultShareDialog> activityRef;

        ShareResultListener(ResultShareDialog act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void onShareCancel() {
        }

        @Override
        public void onShareSuccess(ShareChannel channel) {
            ResultShareDialog act = activityRef.get();
            if (act == null) {
                return;
            }
            ToastUtil.showToast("分享成功", Toast.LENGTH_SHORT);
            act.dismissAllowingStateLoss();
        }

        @Override
        public void onShareError(ShareChannel channel, Throwable error) {
            ResultShareDialog act = activityRef.get();
            if (act == null) {
                return;
            }
            ToastUtil.showToast("分享失败，原因:" + error.getMessage(), Toast.LENGTH_SHORT);
            act.dismissAllowingStateLoss();
        }

        @Override
        public void onShareStart(ShareChannel channel) {

        }

        @Override
        public void onShareSend(ShareChannel channel) {
        }
    }
}
