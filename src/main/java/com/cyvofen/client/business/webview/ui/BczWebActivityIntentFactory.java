/*
 * Builds launch arguments for the web activity, with one static entry point per page. Each go
 * fills the bundle of a fresh Arguments with a title and then passes it to BczWebActivity.start.
 * Pages that pass a default_url use url_strategy 0, and three pages pass no URL and use a non-zero
 * url_strategy instead. URLs come from string resources, from the data host given by PathUtil, or
 * from the caller. The campaign and feedback entries also keep an update-time value in a static
 * field that is loaded from preferences and written back after each launch.
 */
package com.cyvofen.client.business.webview.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.webview.JsonParams;
import com.cyvofen.client.business.webview.args.Arguments;

import java.util.Locale;

public final class BczWebActivityIntentFactory {

    /**
     * Private constructors here and in every nested class keep these holders static-only.
     */
    private BczWebActivityIntentFactory() {}

    public static void startIntent(@NonNull Context context, @NonNull JsonParams.WebActivityIntentI params) {

        Arguments arguments = new Arguments();
        Bundle args = arguments.getArguments();
        // For type "little_class", an empty title gets a fixed fallback, sharing is turned on, and
        // the URL is made absolute by prefixing the data host and then tagged with
        // inbczapp=android. For example, url "/a" becomes host + "/a" with that query parameter
        // added by StringUtil. Every other type passes title and URL through unchanged.
        if (TextUtils.equals(params.type, "little_class")) {
            args.putString("title", TextUtils.isEmpty(params.title) ? "小讲堂" : params.title);
            args.putBoolean("display_share", true);
            args.putString("default_url", StringUtil.appendUrlQueryParam(PathUtil.getDataDns() + params.url, "inbczapp=android"));
            args.putInt("url_strategy", 0);

        } else {
            args.putString("title", params.title);
            args.putString("default_url", params.url);
            args.putInt("url_strategy", 0);
        }

        BczWebActivity.start(context, arguments);
    }

    public static final class ExamPage {

        private ExamPage() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", "");
            args.putString("default_url", context.getResources().getString(R.string.url_exam));
            args.putInt("url_strategy", 0);
            // left_in is set both in the bundle, which is all that reaches the new activity, and
            // on the Arguments object, whose isLeftIn start reads to pick the entry animation.
            args.putBoolean("left_in", true);

            arguments.setLeftIn(true);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class JoiningUs {

        private JoiningUs() {}

        /**
         * title is a string resource id, resolved here with the caller's context.
         */
        public static void go(Context context, int title) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", context.getString(title));
            args.putString("default_url", context.getResources().getString(R.string.url_joining_us));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class AdWeb {

        private AdWeb() {}

        public static void go(Context context, String url) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            // With an empty title, the toolbar shows whatever title the page reports, since
            // onSetTitle only falls back to this value when the page title is empty.
            args.putString("title", "");
            args.putString("default_url", url);
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class PrivateProtocol {

        private PrivateProtocol() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", context.getString(R.string.main_login_private_protocol_title));
            args.putString("default_url", context.getResources().getString(R.string.url_private_protocol));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BczProtocol {

        private BczProtocol() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", context.getString(R.string.main_login_bcz_protocol_title));
            args.putString("default_url", context.getResources().getString(R.string.url_bcz_protocol));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class RankPk {

        private RankPk() {}

        public static void go(Context context, String url) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", "单词对战");
            args.putString("default_url", url);
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class HeroWithdraw {

        private HeroWithdraw() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", "英雄来战!");
            args.putString("default_url", context.getResources().getString(R.string.url_hero_withdraw));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class HeroEntry {

        private HeroEntry() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", "英雄来战!");
            // The entry URL resource is formatted with the current time in milliseconds, so each
            // launch requests a different URL.
            args.putString("default_url", context.getResources().getString(R.string.url_hero_entry, System.currentTimeMillis()));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class bczDakaLottery {

        private bczDakaLottery() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            args.putString("title", "");
            args.putInt("url_strategy", 0);
            // The current user is captured at launch time and sent along as a Parcelable, and
            // sharing is turned off for this page.
            args.putParcelable("user", UserManager.getInstance().getCurrentUser());
            args.putBoolean("display_share", false);

            args.putString("default_url", context.getResources().getString(R.string.url_daka_lottery));

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BczOfflinePk {

        private BczOfflinePk() {}

        public static void go(Context context, String url) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();
            // The title is two spaces rather than empty, so TextUtils.isEmpty treats it as set.
            args.putString("title", "  ");
            args.putInt("url_strategy", 0);
            args.putString("default_url", url);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BcziListenerTest {

        private BcziListenerTest() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", context.getString(R.string.word_test_title_listen));
            args.putString("default_url", context.getResources().getString(R.string.url_listen_test));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BcziReadTest {

        private BcziReadTest() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", context.getString(R.string.word_test_title_read));
            args.putString("default_url", context.getResources().getString(R.string.url_read_test));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BcziRead {

        private BcziRead() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "百词斩-爱阅读");
            args.putString("default_url", context.getResources().getString(R.string.url_i_read));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class BczStoreCollect {

        private BczStoreCollect() {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "收藏商品");
            args.putString("default_url", context.getResources().getString(R.string.url_bcz_store_collect));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class LittleClassCollect {

        private LittleClassCollect() {}

        public static void go(Context context) {

            // Locale.US keeps the formatting independent of the device locale, and device_name and
            // night_mode are fixed to android and false.
            String url = String.format(Locale.US, "%s/little_class/collect?device_name=%s&night_mode=%s",
                    PathUtil.getDataDns(), "android", "false");

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "我的收藏");
            args.putString("default_url", url);
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class WeixinRemind {

        private WeixinRemind () {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "微信提醒");
            // No default_url is given here; url_strategy 3 selects the page, as Notification and
            // CyvofenCampaign do with 2 and 1.
            args.putInt("url_strategy", 3);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class ExchangeCenter {

        private ExchangeCenter () {}

        public static void go(Context context, String trace) {

            // The resource is a format string that takes the current time in milliseconds as text.
            String url = String.format(Locale.US,
                    context.getResources().getString(R.string.url_exchanged), String.valueOf(System.currentTimeMillis()));
            // A non-empty trace is appended as is after '?', so trace "home" adds ?trace=home.
            // This assumes the formatted URL has no query yet, and a null or empty trace leaves
            // the URL unchanged.
            if (!TextUtils.isEmpty(trace)) {
                url += "?trace=" + trace;
            }

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "我的铜板");
            args.putString("default_url", url);
            args.putInt("url_strategy", 0);
            // As in ExamPage, left_in goes to both the bundle and the object, so start and the
            // launched activity both see it.
            args.putBoolean("left_in", true);

            arguments.setLeftIn(true);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class Notification {
        private Notification () {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "通知中心");
            // Like WeixinRemind, no URL is supplied and the strategy value selects the page.
            args.putInt("url_strategy", 2);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class HobbyCircle {
        private HobbyCircle () {}

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "兴趣圈");
            args.putString("default_url", context.getResources().getString(R.string.url_hobby_circle));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);
        }
    }

    public static final class CyvofenCampaign {

        /**
         * Loaded once from preferences when the class is first initialised; setCampaignUpdateTime
         * changes only memory, and the value is stored back only when go runs.
         */
        private static int sCampaignUpdateTime = PreferenceHelper.getInt("pref_campaign_update_time");

        private CyvofenCampaign() {
        }

        public static void setCampaignUpdateTime(int campaignUpdateTime) {
            sCampaignUpdateTime = campaignUpdateTime;
        }

        public static int getCampaignUpdateTime() {
            return sCampaignUpdateTime;
        }

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "斩家活动");
            args.putInt("url_strategy", 1);

            BczWebActivity.start(context, arguments);

            // The value is written after the activity is started, so a time set before go becomes
            // the one the next process loads.
            PreferenceHelper.putInt("pref_campaign_update_time", sCampaignUpdateTime);
        }
    }

    public static final class CyvofenFeedback {

        /**
         * The value is loaded once from prefs at class initialisation and persisted on each go(),
         * mirroring CyvofenCampaign.
         */
        private static int sFeedbackUpdateTime = PreferenceHelper.getInt("pref_feedback_update_time");

        private CyvofenFeedback() {}

        public static void setFeedbackUpdateTime(int feedbackUpdateTime) {
            sFeedbackUpdateTime = feedbackUpdateTime;
        }

        public static void go(Context context) {

            Arguments arguments = new Arguments();
            Bundle args = arguments.getArguments();

            args.putString("title", "意见反馈");
            args.putString("default_url", context.getString(R.string.url_feedback));
            args.putInt("url_strategy", 0);

            BczWebActivity.start(context, arguments);

            // Written after start, so whatever setFeedbackUpdateTime last stored is what the next
            // class initialisation reads.
            PreferenceHelper.putInt("pref_feedback_update_time", sFeedbackUpdateTime);
        }
    }
}
