/*
 * Shows a word's accent text and, when the word has playable audio, a speaker icon that makes the
 * whole view clickable to play it. `bindWord` decides visibility, text, icon and click handling
 * from the accent string and the word's audio. Playback runs on a `HandlerThread` that lives from
 * `onAttachedToWindow` to `onDetachedFromWindow`, together with the `AudioPlayer`. `playAudio`
 * does nothing while no worker handler exists, so a click before attach or after detach is
 * dropped.
 */
package com.cyvofen.client.wordlock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.lookup.WordAudioHelper;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.wordlock.lcs.TextHighlighter;
import com.cyvofen.client.wordlock.lcs.ViewStyler;
import com.cyvofen.client.wordlock.stat.WordLockStat;

public class AccentView extends RelativeLayout {

    /**
     * Word last bound; the worker thread reads it when playback runs, so a later `bindWord`
     * changes which word a queued play uses.
     */
    private Word word;

    private TextView accentText;
    private AudioPlayer audioPlayer;

    /**
     * Holds the icon only when `bindWord` ran while the icon was hidden, so
     * `setAccentIconDisplayable(true)` can show it later.
     */
    private Drawable speakerIcon;
    private boolean accentIconDisplayable = true;

    private HandlerThread workerThread;
    private Handler workerHandler;

    public AccentView(Context context) {
        super(context);
    }

    public AccentView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        audioPlayer = new AudioPlayer(getContext());

        // A thread left from an earlier attach is stopped before a new one replaces it, so each
        // attach keeps one worker.
        if (workerThread != null && workerThread.isAlive()) {
            workerThread.quit();
        }

        workerThread = new HandlerThread("AccentView");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        audioPlayer.release();

        // Quitting the looper drops queued plays; nulling the handler makes `playAudio` return
        // early from now on.
        workerThread.quit();
        workerHandler = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        accentText =  findViewById(R.id.wordlock_accent);

        ViewStyler.setMaxLines(accentText, 3);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Mirrors the touch state onto the text so its pressed-state drawable reacts while the
        // whole layout takes the touch; returning the superclass result keeps click dispatch
        // working.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                accentText.setPressed(true);
                break;

            case MotionEvent.ACTION_UP:
                accentText.setPressed(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                accentText.setPressed(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Cases: no accent and no audio hides the view; accent without audio shows plain text with no
     * click; audio that `WordAudioHelper` reports unavailable behaves the same and also hides when
     * the accent is empty; available audio adds the speaker icon and a click that plays it.
     * `INVISIBLE` keeps the layout space.
     */
    public void bindWord(final String accent, Word word, boolean animate) {
        this.word = word;

        String audio = word != null? word.getAudio() : null;

        if (TextUtils.isEmpty(accent) && TextUtils.isEmpty(audio)) {
            setVisibility(View.INVISIBLE);
        } else if (TextUtils.isEmpty(audio)) {
            setVisibility(View.VISIBLE);
            // Text is replaced only when it changed, so rebinding the same accent does not rerun
            // the highlight animation.
            if (!TextUtils.equals(accent, accentText.getText())) {
                if (animate) {
                    TextHighlighter.setHighlightedText(accentText, accent);
                } else {
                    accentText.setText(accent);
                }
            }

            accentText.setCompoundDrawables(null, null, null, null);
            setOnClickListener(null);
        } else {
            setVisibility(View.VISIBLE);
            if (!TextUtils.equals(accent, accentText.getText())) {
                if (animate) {
                    TextHighlighter.setHighlightedText(accentText, accent);
                } else {
                    accentText.setText(accent);
                }
            }

            if (!WordAudioHelper.isAudioAvailable(word)) {
                accentText.setCompoundDrawables(null, null, null, null);
                setOnClickListener(null);

                if (TextUtils.isEmpty(accent)) {
                    setVisibility(View.INVISIBLE);
                }
            } else {
                Drawable icon = getResources().getDrawable(R.drawable.wordlock_speaker_selector);
                // `setCompoundDrawables` needs explicit bounds; the drawable's minimum size is
                // used.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());

                if (accentIconDisplayable) {
                    accentText.setCompoundDrawables(null, null, icon, null);
                } else {
                    accentText.setCompoundDrawables(null, null, null, null);
                    speakerIcon = icon;
                }

                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WordLockStat.getInstance().accumulate("click_accent", 1, true);
                        playAudio();
                    }
                });
            }
        }
    }

    public void setAccentIconDisplayable(boolean displayable) {
        if (displayable && speakerIcon != null) {
            accentText.setCompoundDrawables(null, null, speakerIcon, null);
        } else {
            accentText.setCompoundDrawables(null, null, null, null);
        }

        accentIconDisplayable = displayable;
    }

    public void playAudio() {
        if (workerHandler == null) {
            return;
        }

        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                WordAudioHelper.play(audioPlayer, word);
            }
        });
    }
}
