/*
 * Quizzes the user on up to 20 learned words. onCreate builds the view in code and loads the words
 * one after another. show puts the current word on screen, and answer counts the reply, reveals
 * the meaning and schedules the next show after 800 ms. When index passes the last word, a toast
 * gives the known count and the screen closes.
 */
package com.cyvofen.main.selftest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.plusreview.activity.DefaultPreloadActivity;
import com.cyvofen.main.rx.TopicObservables;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Self check: the learned words one at a time; the user says whether they know each one, then
 * sees its meaning. At the end the share of words known is shown.
 */
public class SelfTestActivity extends BaseFragmentActivity {

    /**
     * The most learned topic ids requested from DefaultPreloadActivity.
     */
    private static final int WORDS = 20;

    private final List<TopicRecord> words = new ArrayList<>();
    private TextView wordText;
    private TextView meanText;
    /**
     * Position of the word on screen; answer advances it before the delayed show.
     */
    private int index;
    private int known;
    /**
     * True from a tap until the next word is shown, so taps during the 800 ms reveal are ignored.
     */
    private boolean waiting;
    private Subscription loading;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelfTestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        wordText = new TextView(this);
        wordText.setTextSize(28);
        meanText = new TextView(this);
        Button knowButton = new Button(this);
        knowButton.setText("认识");
        knowButton.setOnClickListener(v -> answer(true));
        Button unknownButton = new Button(this);
        unknownButton.setText("不认识");
        unknownButton.setOnClickListener(v -> answer(false));
        root.addView(wordText);
        root.addView(meanText);
        root.addView(knowButton);
        root.addView(unknownButton);
        setContentView(root);
        int bookId = UserManager.getInstance().getDictId();
        // concatMap loads the words one at a time and keeps their order, and toList waits for all
        // of them. One failed load therefore fails the whole test with a toast and closes the
        // screen.
        loading = Observable.from(DefaultPreloadActivity.learnedTopicIds(this, WORDS))
                .concatMap(id -> TopicObservables.loadTopic(this, bookId, id))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    words.addAll(list);
                    show();
                }, e -> {
                    ToastUtil.showToast("网络不佳，无法加载单词", Toast.LENGTH_SHORT);
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a load still running, so its callbacks don't touch a destroyed screen.
        loading.unsubscribe();
    }

    private void show() {
        waiting = false;
        // Past the end, an empty list gives the no-words toast, and otherwise a count such as
        // 14/20.
        if (index >= words.size()) {
            ToastUtil.showToast(words.isEmpty() ? "还没有学过的单词" : "认识 " + known + "/" + words.size(),
                    Toast.LENGTH_SHORT);
            finish();
            return;
        }
        wordText.setText(words.get(index).word);
        // The meaning stays hidden until the user answers.
        meanText.setText("");
    }

    private void answer(boolean knows) {
        // Ignores taps before the words arrive (empty list, index 0) and during the reveal.
        if (waiting || index >= words.size()) {
            return;
        }
        waiting = true;
        known += knows ? 1 : 0;
        meanText.setText(words.get(index).wordMean);
        index++;
        // The meaning stays for 800 ms before show moves to the next word or ends.
        wordText.postDelayed(this::show, 800);
    }
}
