/*
 * Draws an endless progress bar: a full-width track as tall as the comet drawable, with the comet
 * image sliding across it. `sweep` reads the view width, so `beginSweep` posts it to run after
 * layout. Becoming visible starts the sweep; any other visibility or detaching clears the
 * animation.
 */
package com.cyvofen.client.wordlock.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvofen.client.wordlock.R;

public class CometProgressView extends FrameLayout {

    private static final int ANIMATION_DURATION = 2000;
    private View track;
    private ImageView comet;
    private int cometWidth, cometHeight;

    public CometProgressView(Context context) {
        super(context);
        init(context);
    }

    public CometProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CometProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final Drawable cometDrawable = getResources().getDrawable(R.drawable.gradient_mark);
        cometWidth = cometDrawable.getIntrinsicWidth();
        cometHeight = cometDrawable.getIntrinsicHeight();
        // Both track and comet take the drawable's intrinsic height, so the bar is exactly as tall
        // as the comet.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, cometHeight);

        track = new View(context);
        track.setLayoutParams(lp);
        track.setBackgroundColor(getResources().getColor(R.color.C27));
        addView(track);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, cometHeight);

        comet = new ImageView(context);
        comet.setLayoutParams(lp);
        comet.setImageDrawable(cometDrawable);
        addView(comet);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSweep();
    }

    public void beginSweep() {
        post(new Runnable() {
            @Override
            public void run() {
                sweep();
            }
        });
    }

    private void sweep() {
        // Pixel offsets run from one comet width left of the edge to the full width, so the comet
        // enters and leaves fully out of sight; with width 300 and comet 40 it moves from -40 to
        // 300 in 2000 ms, then restarts.
        TranslateAnimation ta = new TranslateAnimation(-cometWidth, getWidth(), 0.0f, 0.0f);
        ta.setDuration(ANIMATION_DURATION);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setRepeatCount(Animation.INFINITE);
        ta.setRepeatMode(Animation.RESTART);
        comet.startAnimation(ta);
    }

    public void stopSweep() {
        comet.clearAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            beginSweep();
        } else {
            stopSweep();
        }
    }
}
