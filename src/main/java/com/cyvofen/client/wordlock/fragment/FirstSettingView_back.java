/*
 * A first-run panel in a LinearLayout where the user turns word lock on or off. Each button clears
 * the pending first-setting flag, saves the choice, notifies the listener if one is set, and hides
 * the panel with a fade-out; the off choice also stops WordLockDaemon.
 */
package com.cyvofen.client.wordlock.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.service.WordLockDaemon;

public class FirstSettingView_back extends LinearLayout implements View.OnClickListener {

    private Button openLockButton;
    private Button closeLockButton;

    private OnWordLockToggleListener toggleListener;
    public void setOnWordLockToggleListener(OnWordLockToggleListener listener) {
        toggleListener = listener;
    }

    public FirstSettingView_back(Context context) {
        super(context);
    }

    public FirstSettingView_back(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // onClick matches these fields by reference, so both buttons must exist in the inflated
        // layout or the setOnClickListener calls below throw.
        openLockButton = (Button) this.findViewById(R.id.wordlock_settings_open_lock);
        closeLockButton = (Button) this.findViewById(R.id.wordlock_settings_close_lock);

        openLockButton.setOnClickListener(this);
        closeLockButton.setOnClickListener(this);

        // Background taps are consumed and fall through both branches without effect.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == closeLockButton) {
            WordLockPrefs.setFirstSettingPending(false);
            WordLockPrefs.setLockEnabled(false);
            // Stopped after both prefs are written and before the listener is told.
            WordLockDaemon.stop(getContext());

            if (toggleListener != null) {
                toggleListener.onWordLockToggled(false);
            }
            setVisibility(GONE);
            this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wordlock_fade_out));
        } else if (v == openLockButton) {
            WordLockPrefs.setFirstSettingPending(false);
            // Only the preference changes here; nothing in this class starts the daemon.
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
