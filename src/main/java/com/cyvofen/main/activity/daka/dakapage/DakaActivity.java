/*
 * Shows today's date and the server's achievement figures in one centred TextView. onCreate builds
 * the view, then fetches the achievement from the user_study RPC service on an IO thread and hands
 * it to show on the main thread. onDestroy cancels that fetch. Subclasses restyle the result by
 * overriding show, which runs only after onCreate has created text.
 */
package com.cyvofen.main.activity.daka.dakapage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.online.user_study_api.UserAchievement;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The classic daka (check-in) page: today's date with the days checked in and the words done,
 * as the server counts them.
 */
public class DakaActivity extends BaseAppCompatActivity {

    private static final String EXTRA_FROM_LEARN_TAB = "from_learn_tab";

    /**
     * Created in onCreate. It is protected so that subclasses can style it after show has set the
     * text.
     */
    protected TextView text;
    private Subscription subscription;

    public static void start(Activity activity, boolean fromLearnTab) {
        activity.startActivity(new Intent(activity, DakaActivity.class).putExtra(EXTRA_FROM_LEARN_TAB, fromLearnTab));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        setContentView(text);
        // get_achievement is a blocking call that can throw, so flatMap wraps it and turns a
        // failure into an error emission. The error goes to the toast, whose 0 duration is the
        // value of Toast.LENGTH_SHORT. subscribeOn keeps the call off the main thread.
        subscription = RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study")
                .flatMap(client -> {
                    try {
                        return Observable.just(client.get_achievement());
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> ToastUtil.showToast(ToastUtil.getErrorMessage(error), 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always sets subscription, so no null check is needed here. Unsubscribing keeps
        // show from running on a destroyed activity.
        subscription.unsubscribe();
    }

    protected void show(UserAchievement achievement) {
        // The date comes from the device clock, not the server. For example, 12 days and 340 words
        // give the date on one line and "已打卡 12 天，共学 340 词" on the next.
        text.setText(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()) + "\n已打卡 "
                + achievement.total_daka_days + " 天，共学 " + achievement.word_done_count + " 词");
    }
}
