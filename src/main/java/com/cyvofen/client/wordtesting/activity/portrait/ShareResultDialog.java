/*
 * Shows the word-test score in a share dialog and sends it to one of three share channels. Its
 * inputs come in through the Builder's Bundle as fragment arguments; onCreate copies them into
 * fields, and onSaveInstanceState writes them back so a re-created dialog can restore them. A
 * click on a share icon logs a stats event, builds ShareParams with a randomized URL and starts a
 * ShareDelegate. A weakly held listener then shows a toast and dismisses the dialog when the share
 * succeeds or fails, and onDestroy releases the delegate.
 */
package com.cyvofen.client.wordtesting.activity.portrait;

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

public class ShareResultDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The same keys are used by the Builder, by onSaveInstanceState and by onCreate, so each key
     * must stay identical in all three places.
     */
    private static final String SCORE_NUM_KEY = "score_num";

    private static final String GOSSIP_TITLE_KEY = "gossip_title";

    private static final String GOSSIP_KEY = "gossip";

    private static final String TITLE_PREFIX_KEY = "title_prefix";

    private static final String FROM_KEY = "from";

    private int scoreNum;

    private String gossipTitle;

    private String gossip;

    private String titlePrefix;

    private String from;

    /**
     * This is null until the first share click, and each later click replaces it; onDestroy
     * releases whichever delegate is current.
     */
    private ShareDelegate shareDelegate;

    /**
     * Returns a dialog with no arguments; onCreate reads getArguments() when there is no saved
     * state, so the caller must set the Builder's bundle as arguments before the dialog is
     * created.
     */
    public static ShareResultDialog newInstance() {
        return new ShareResultDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, and the early return keeps the
        // arguments from overwriting restored values.
        if (savedInstanceState != null) {
            scoreNum = savedInstanceState.getInt(SCORE_NUM_KEY);
            gossipTitle = savedInstanceState.getString(GOSSIP_TITLE_KEY);
            gossip = savedInstanceState.getString(GOSSIP_KEY);
            titlePrefix = savedInstanceState.getString(TITLE_PREFIX_KEY);
            from = savedInstanceState.getString(FROM_KEY);
            return;
        }

        scoreNum = getArguments().getInt(SCORE_NUM_KEY);
        gossipTitle = getArguments().getString(GOSSIP_TITLE_KEY);
        gossip = getArguments().getString(GOSSIP_KEY);
        titlePrefix = getArguments().getString(TITLE_PREFIX_KEY);
        from = getArguments().getString(FROM_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are the same five values that onCreate restores, stored under the same keys.
        outState.putInt(SCORE_NUM_KEY, scoreNum);
        outState.putString(GOSSIP_TITLE_KEY, gossipTitle);
        outState.putString(GOSSIP_KEY, gossip);
        outState.putString(TITLE_PREFIX_KEY, titlePrefix);
        outState.putString(FROM_KEY, from);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view =  inflater.inflate(R.layout.wordtesting_result_share_portrait, container);

        final TextView scoreNumView = (TextView) view.findViewById(R.id.wordtesting_share_score_num);
        final TextView gossipTitleView = (TextView) view.findViewById(R.id.wordtesting_result_share_title);
        final TextView gossipView = (TextView) view.findViewById(R.id.wordtesting_share_chedan_text);
        final ImageView shareWeixinSessionView = (ImageView) view.findViewById(R.id.share_to_weixin_session);
        final ImageView shareWeixinTimelineView =  (ImageView) view.findViewById(R.id.share_to_weixin_timeline);
        final ImageView shareQzoneView =  (ImageView) view.findViewById(R.id.share_to_qzone);

        View close = view.findViewById(R.id.wordtesting_close);
        View mask = view.findViewById(R.id.wordtesting_mask);


        // The score goes through String.valueOf because TextView.setText(int) would treat the
        // number as a string resource id.
        scoreNumView.setText(String.valueOf(scoreNum));
        gossipTitleView.setText(gossipTitle);
        gossipView.setText(gossip);

        // All five clickable views share this one listener, and onClick tells them apart by view
        // id.
        shareWeixinSessionView.setOnClickListener(this);
        shareWeixinTimelineView.setOnClickListener(this);
        shareQzoneView.setOnClickListener(this);
        close.setOnClickListener(this);
        mask.setOnClickListener(this);

        // Consume touches so they don't reach the views behind the share panel
        view.findViewById(R.id.wordtesting_result_share).setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dialog only reports the dismissal while it is still attached, since getActivity() is
        // null after detach.
        if (getActivity() != null) {
            DialogFragmentActivity.onDialogDismissed(getActivity(), dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is null if the user never tapped a share icon.
        if (shareDelegate != null) {
            shareDelegate.release();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Close the dialog
        if (R.id.wordtesting_close == id
         || R.id.wordtesting_mask == id) {

            // The close button and the mask behind the panel both dismiss the dialog without
            // sharing.
            dismiss();
            return;
        }

        // Go to share
        if (R.id.share_to_weixin_session == id) {
            shareTo(ShareChannel.WEIXIN);
            return;
        }

        if (R.id.share_to_weixin_timeline == id) {
            shareTo(ShareChannel.WEIXIN_CIRCLE);
            return;
        }

        if (R.id.share_to_qzone == id) {
            shareTo(ShareChannel.QZONE);
        }

    }

    /**
     * Logs the click, builds the share content and starts the share; the result comes back later
     * through ShareListener.
     */
    private void shareTo(ShareChannel channel) {
        StatsManager.getInstance()
                .createEvent(1,
                        "tc_vocab_read_share",
                        "test_center",
                        "btn_click")
                .addValue("btn_id", "b_vocab_share_" + channel.toString())
                .addValue("from",from)
                .addValue("count", 1)
                .send(getActivity());

        // String.format fills the domain and the three segments, in that order, into the format
        // specifiers of the URL template stored under wordtesting_logic / url.share.
        String domain = RandomStringCreator.bornDomain();
        String segment1 = RandomStringCreator.bornNumCharString();
        String segment2 = RandomStringCreator.bornNumCharString();
        String segment3 = RandomStringCreator.bornNumCharString();

        String url = ConfigManager.getInstance().getString("wordtesting_logic", "url.share");
        String formatedUrl = String.format(Locale.US, url, domain, segment1, segment2, segment3);

        // A null or empty prefix falls back to the built-in default text.
        String title = TextUtils.isEmpty(titlePrefix) ? "我的单词量在 " : titlePrefix;

        ShareParams params = new ShareParams();
        params.url = formatedUrl;
        params.content = gossip;
        // The score sits between the prefix and a fixed suffix, so scoreNum 3500 gives the prefix,
        // then 3500, then the suffix.
        params.title = title + scoreNum + " 个左右";
        params.iconResId = R.drawable.business_cyvofen;

        // The delegate is kept in a field so that onDestroy can release it.
        shareDelegate = ShareDelegate.create(getActivity()).setParams(params).setListener(new ShareListener(this))
                .share(channel);
    }

    /**
     * Collects the dialog's arguments into a Bundle and creates that Bundle lazily on the first
     * setter call.
     */
    public static class Builder {
        private Bundle bundle;

        public Builder setScoreNum(int scoreNum) {
            ensureBundle();
            bundle.putInt(SCORE_NUM_KEY, scoreNum);
            return this;
        }

        public Builder setGossipTitle(String title) {
            ensureBundle();
            bundle.putString(GOSSIP_TITLE_KEY, title);
            return this;
        }

        public Builder setGossip(String gossip) {
            ensureBundle();
            bundle.putString(GOSSIP_KEY, gossip);
            return this;
        }

        public Builder setTitlePrefix(String prefix) {
            ensureBundle();
            bundle.putString(TITLE_PREFIX_KEY, prefix);
            return this;
        }

        public Builder setFrom(String from) {
            ensureBundle();
            bundle.putString(FROM_KEY, from);
            return this;
        }

        /**
         * Returns null if no setter was called.
         */
        public Bundle build() {
            return bundle;
        }

        private void ensureBundle() {
            if (bundle == null) {
                bundle = new Bundle();
            }
        }
    }

    /**
     * The listener holds the dialog only weakly, so a share still in progress does not keep a
     * destroyed dialog alive; if the dialog has been collected, each callback does nothing.
     */
    private static class ShareListener implements ShareDelegate.ShareListener {

        final WeakReference<ShareResultDialog> dialogRef;

        ShareListener(ShareResultDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        /**
         * Start, send and cancel leave the dialog open.
         */
        @Override
        public void onShareStart(ShareChannel channel) {

        }

        @Override
        public void onShareSend(ShareChannel channel) {

        }

        @Override
        public void onShareSuccess(ShareChannel channel) {
            final ShareResultDialog dialog = dialogRef.get();
            if (dialog  == null) {
                return;
            }

            ToastUtil.showToast("分享成功", Toast.LENGTH_SHORT);
            // dismissAllowingStateLoss is used because the callback may arrive after the dialog's
            // state was saved, when a plain dismiss() would throw.
            dialog.dismissAllowingStateLoss();
        }

        @Override
        public void onShareError(ShareChannel channel, Throwable throwable) {
            final ShareResultDialog dialog = dialogRef.get();
            if (dialog  == null) {
                return;
            }

            // If the throwable has no message, string concatenation appends the text "null".
            ToastUtil.showToast("分享失败，原因:" + throwable.getMessage(), Toast.LENGTH_SHORT);
            dialog.dismissAllowingStateLoss();
        }

        @Override
        public void onShareCancel() {

        }

    }
}
