/*
 * Forms the base of the question views: a FrameLayout holding the bound topic list, the topic
 * being asked and the activity callback. The owning activity calls attachActivity and then
 * bindTopic, which stores the data, runs the subclass's onBind and, half a second later, calls
 * playCurrent. Subclasses grade a choice with isCorrect, pass it on with reportResult, and supply
 * the step, replay and option-reset behavior.
 */
package com.cyvofen.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;

import java.util.List;

public abstract class PatternBaseFragment extends FrameLayout {
    public static final String TAG = "PatternBaseFragment";

    private static final long DELAY_MS = 500;

    public static final int PATTERN_TYPE_0 = 0;
    public static final int PATTERN_TYPE_1 = 1;
    public static final int PATTERN_TYPE_2 = 2;

    protected static final int MAX_OPTIONS = 4;

    protected AudioPlayer audioPlayer;

    protected TopicRecord currentTopic;
    protected List<TopicRecord> topics;
    protected int topicIndex;

    protected Callback callback;

    /**
     * Set only through setPatternType, separately from defaultPattern, which the constructor
     * stores.
     */
    private int patternType;

    protected int defaultPattern = 0;

    public PatternBaseFragment(Context context, AttributeSet attrs, int defStyle, int defaultPattern) {
        super(context, attrs, defStyle);

        this.defaultPattern = defaultPattern;
    }

    public PatternBaseFragment(Context context, int defaultPattern) {
        this(context, null, 0, defaultPattern);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public void attachActivity(Activity activity) {
        // The activity must implement Callback; any other activity makes this cast throw
        // ClassCastException.
        callback = (Callback) activity;
    }

    public void bindTopic(int topicIndex, List<TopicRecord> topics, AudioPlayer audioPlayer) {
        // Any failure here, such as an out-of-range topicIndex or an exception from onBind, is
        // logged and swallowed, which can leave the view partly bound.
        try {
            this.topicIndex = topicIndex;
            this.topics = topics;
            currentTopic = this.topics.get(this.topicIndex);
            this.audioPlayer = audioPlayer;
            onBind();
            scheduleReady();
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
        }
    }

    public void onBind() {
    }

    protected void scheduleReady() {
        final PatternBaseFragment self = this;
        // Posted on this view's message queue, so playCurrent runs DELAY_MS (500 ms) after the
        // bind.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                self.playCurrent();
            }
        }, DELAY_MS);
    }

    public void onPause() {
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Helper function.
     *
     * @param topicId id of the chosen topic
     * @return if user gives the correct answer
     */
    protected boolean isCorrect(int topicId) {
        return currentTopic.topicId == topicId;
    }

    protected void reportResult(final int topicId) {
        if (callback != null) {
            // The callback is posted instead of called directly, so it runs after the current
            // click handling returns; with no callback attached, nothing is reported.
            post(new Runnable() {
                @Override
                public void run() {
                    callback.isAnswerCorrect(topicId);
                }
            });
        }
    }

    public abstract boolean advance();

    public abstract void playCurrent();

    public abstract void resetOptions(boolean showCorrectAnswer);

    /**
     * Receives the answers chosen in a pattern view.
     */
    public interface Callback {
        boolean isAnswerCorrect(int topicId);

        void onAllDone();
    }


    public void setPatternType(int type) {
        patternType = type;
    }

    public int getPatternType() {
        return patternType;
    }
}
