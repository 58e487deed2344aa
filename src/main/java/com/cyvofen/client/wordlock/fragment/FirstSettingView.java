/*
 * A first-run panel where the user chooses whether word lock is on. Either button clears the
 * pending first-setting flag, stores the choice in WordLockPrefs, informs the listener and hides
 * the panel with a fade-out. Only turning the lock off stops WordLockDaemon here; turning it on
 * does not start it.
 */
package com.cyvofen.client.wordlock.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.wordlock.activity.WordLockClient;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.service.WordLockDaemon;

public class FirstSettingView extends RelativeLayout implements View.OnClickListener {

    private Button openLockButton;
    private Button closeLockButton;

    private OnWordLockToggleListener toggleListener;
    public void setOnWordLockToggleListener(OnWordLockToggleListener listener) {
        toggleListener = listener;
    }

    public FirstSettingView(Context context) {
        super(context);
    }

    public FirstSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The buttons are kept as fields because onClick compares the clicked view by reference,
        // not by id; both must exist in the inflated layout or the setOnClickListener calls throw.
        openLockButton = (Button) this.findViewById(R.id.wordlock_settings_open_lock);
        closeLockButton = (Button) this.findViewById(R.id.wordlock_settings_close_lock);

        openLockButton.setOnClickListener(this);
        closeLockButton.setOnClickListener(this);

        // Taps on the panel background are consumed here and match neither button, so they do
        // nothing.
        this.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v == closeLockButton) {
            WordLockPrefs.setFirstSettingPending(false);
            WordLockPrefs.setLockEnabled(false);
            Context appContext = getContext();
            // The daemon is stopped after the prefs are written and before the listener is told.
            WordLockDaemon.stop(appContext);
            boolean fromClient = appContext instanceof WordLockClient;

            if (toggleListener != null) {
                toggleListener.onWordLockToggled(false);
            }
            setVisibility(GONE);
            this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wordlock_fade_out));
        } else if (v == openLockButton) {
            WordLockPrefs.setFirstSettingPending(false);
            // Only the preference changes on this path; nothing in this class starts the daemon.
            WordLockPrefs.setLockEnabled(true);

            if (toggleListener != null) {
                toggleListener.onWordLockToggled(true);
            }
            setVisibility(GONE);
            this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wordlock_fade_out));
        }
    }

    /**
     * Callback when the user turns word lock on or off.
     */
    public interface OnWordLockToggleListener {
        void onWordLockToggled(boolean on);
    }
}
