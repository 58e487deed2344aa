/*
 * A text strip stays hidden until a server notice arrives. It then slides down into place, shows
 * the notice's title and text, and hides itself after a fixed delay. showNotification stores the
 * result that a later tap hands to the listener, and the tap also hides the strip.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyvofen.online.notify.NotifyResult;

/**
 * Strip at the top of the learn tab that drops down with a notice from the server and goes away
 * by itself after a while; a tap on it goes to the listener.
 */
public class MainPopdownMessageView extends TextView {

    /** Told when the user taps the notice shown. */
    public interface OnNotificationListener {
        void onNotificationClick(NotifyResult result);
    }

    /**
     * This is the time from the latest showNotification call until the strip hides.
     */
    private static final long SHOW_MS = 5000;

    private OnNotificationListener listener;
    private NotifyResult shown;
    /**
     * This is kept as one instance so removeCallbacks can cancel the hide already posted for an
     * earlier notice.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public MainPopdownMessageView(Context context) {
        this(context, null);
    }

    public MainPopdownMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // Converts 12 dp to pixels with the screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setOnClickListener(v -> {
            if (listener != null && shown != null) {
                listener.onNotificationClick(shown);
            }
            setVisibility(GONE);
        });
    }

    public void setOnNotificationListener(OnNotificationListener listener) {
        this.listener = listener;
    }

    /** Shows the result's notice (title and text); a result without one shows nothing. */
    public void showNotification(Context context, NotifyResult result) {
        // An unusable result leaves the current notice and its pending hide untouched.
        if (result == null || result.emergency == null || TextUtils.isEmpty(result.emergency.title)) {
            return;
        }
        shown = result;
        setText(result.emergency.content == null ? result.emergency.title
                : result.emergency.title + "\n" + result.emergency.content);
        setVisibility(VISIBLE);
        setTranslationY(-getHeight());
        animate().translationY(0).setDuration(300).start();
        // Restarts the timer. A second notice arriving 3 s after the first keeps the strip up
        // until 5 s after that second call, not 2 s later.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }
}
