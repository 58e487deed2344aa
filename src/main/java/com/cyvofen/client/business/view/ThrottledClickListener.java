/*
 * Blocks repeat clicks by turning the view's clickability off and back on after a delay.
 */
package com.cyvofen.client.business.view;

import android.view.View;

/**
 * A click listener that drops double taps: each click makes its view unclickable for half a
 * second. Subclasses call super.onClick(v) first, then act.
 */
public class ThrottledClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        v.setClickable(false);
        // The re-enable is posted on the view's own message queue.
        v.postDelayed(() -> v.setClickable(true), 500);
    }
}
