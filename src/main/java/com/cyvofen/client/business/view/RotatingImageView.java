/*
 * Starts an endless rotation about the centre whenever the view becomes shown, and clears it when
 * the view is hidden, reacting in onVisibilityChanged.
 */
package com.cyvofen.client.business.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * An image that turns round and round while it is shown (a loading spinner).
 */
public class RotatingImageView extends AppCompatImageView {

    public RotatingImageView(Context context) {
        this(context, null);
    }

    public RotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor changes, and isShown checks the view and
        // all its ancestors, so hiding a parent stops the spin too.
        if (isShown()) {
            // With the pivot at half the width and height the image turns about its centre, and
            // the linear interpolator keeps a steady one turn per second.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            startAnimation(spin);
        } else {
            clearAnimation();
        }
    }
}
