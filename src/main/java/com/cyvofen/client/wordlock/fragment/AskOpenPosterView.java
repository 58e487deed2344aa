/*
 * A one-time prompt asking whether to turn on posters. Both buttons record that the question was
 * asked, store the answer in WordLockPrefs, tell the registered listener, then hide the view with
 * a fade-out. A stats event is sent for each button tap.
 */
package com.cyvofen.client.wordlock.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;

public class AskOpenPosterView extends LinearLayout implements View.OnClickListener {

    /**
     * May be null; clicks still update prefs and hide the view when no listener is set.
     */
    private OnOpenPosterToggleListener openPosterListener;
    public void setOnOpenPosterToggleListener(OnOpenPosterToggleListener listener) {
        openPosterListener = listener;
    }

    public AskOpenPosterView(Context context) {
        super(context);
    }

    public AskOpenPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AskOpenPosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        findViewById(R.id.wordlock_try).setOnClickListener(this);
        findViewById(R.id.wordlock_close).setOnClickListener(this);
        // The view itself is a click target, so taps on its background are consumed; such taps
        // match neither id, so onClick changes nothing and sendPosterClickStats sends nothing.
        setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        final int id = v.getId();
        if (R.id.wordlock_try == id) {
            // Both prefs are written before the listener runs, so a listener that reads prefs sees
            // the new choice.
            WordLockPrefs.setPosterAsked(true);
            WordLockPrefs.setPosterEnabled(true);
            if (openPosterListener != null) {
                openPosterListener.onPosterToggled(true);
            }
            setVisibility(GONE);
            this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wordlock_fade_out));
        } else if (R.id.wordlock_close == id) {
            WordLockPrefs.setPosterAsked(true);
            WordLockPrefs.setPosterEnabled(false);
            if (openPosterListener != null) {
                openPosterListener.onPosterToggled(false);
            }
            setVisibility(GONE);
            this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wordlock_fade_out));
        }

        // Runs for every click, including background taps; the id decides whether anything is
        // sent.
        sendPosterClickStats(id);
    }

    private void sendPosterClickStats(int id) {
        // Only the two button ids get a name; any other id leaves null and returns early.
        String btnId;
        if (R.id.wordlock_try == id) {
            btnId = "b_poster_switch_try";
        } else if (R.id.wordlock_close == id) {
            btnId = "b_poster_switch_forget_it";
        } else {
            btnId = null;
        }

        if (TextUtils.isEmpty(btnId)) {
            return;
        }
        StatsManager.getInstance().createEvent(2, "ignore", "word_lock", "btn_click")
                .addValue("btn_id", btnId)
                .addValue("count", Integer.valueOf(1))
                .send(getContext());
    }

    public interface OnOpenPosterToggleListener {
        void onPosterToggled(boolean on);
    }
}
