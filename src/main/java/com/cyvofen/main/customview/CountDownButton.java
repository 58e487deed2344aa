/*
 * A Button that counts down after a code is sent. startCountDown disables it and runs a
 * CountDownTimer that ticks every second for DURATION_MS, writing the resend text with the seconds
 * left and telling an optional listener. At the end it restores a label, re-enables itself and
 * tells the listener. A non-null timer is the only counting state, and the timer is cancelled when
 * the view leaves the window.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * "Send code" button: after {@link #startCountDown()} it stays disabled for a minute and shows
 * the resend text with the seconds left, then shows the resend text again and re-enables.
 */
public class CountDownButton extends Button {

    /** Told on every second of the countdown and when it ends. */
    public interface OnCountDownListener {
        void onTick(CountDownButton button, int millisRemaining);

        void onFinish(CountDownButton button);
    }

    /**
     * One minute, ticking every 1000 ms.
     */
    private static final long DURATION_MS = 60_000L;

    private CharSequence normalText;
    private CharSequence resendText;
    private OnCountDownListener listener;
    private CountDownTimer timer;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownButton setNormalText(CharSequence text) {
        normalText = text;
        // During a countdown the tick text takes precedence, so the new label is only stored.
        if (!isCounting()) {
            setText(text);
        }
        return this;
    }

    public CountDownButton setResendText(CharSequence text) {
        resendText = text;
        return this;
    }

    public CountDownButton setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isCounting() {
        return timer != null;
    }

    /** Starts the one-minute wait; the button is disabled until it ends. */
    public void startCountDown() {
        // A second call restarts the full minute instead of running two timers.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds the seconds up: 59,400 ms left shows 60s, and
                // 400 ms shows 1s rather than 0s.
                setText(resendText + " (" + (millisUntilFinished + 999) / 1000 + "s)");
                if (listener != null) {
                    // The remaining milliseconds are cast to int; at most 60,000, they fit easily.
                    listener.onTick(CountDownButton.this, (int) millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so isCounting is already false when the listener runs and for any
                // setNormalText call it makes.
                timer = null;
                setText(resendText != null ? resendText : normalText);
                setEnabled(true);
                if (listener != null) {
                    listener.onFinish(CountDownButton.this);
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks to a detached view, and clearing timer makes isCounting report
        // false afterwards.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
