/*
 * A FrameLayout that turns drags on itself into a translation of its next sibling in the parent.
 * When the finger lifts or the gesture is cancelled, it animates that sibling back to its place.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Touch area of the show-off screen: dragging on it moves the card laid above it (its next
 * sibling) with the finger; on release the card springs back.
 */
public class ShowOffDragView extends FrameLayout {

    private float downX;
    private float downY;

    public ShowOffDragView(Context context) {
        super(context);
    }

    public ShowOffDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null when this view has no parent or is its parent's last child, since then there is
     * nothing to move.
     */
    private View card() {
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent == null ? -1 : parent.indexOfChild(this);
        return index < 0 || index + 1 >= parent.getChildCount() ? null : parent.getChildAt(index + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = card();
        if (card == null) {
            // Returning false when there is no card lets the touch reach the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Consuming DOWN is what makes the following MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point in screen coordinates: a down at (100,
                // 200) and a move to (130, 180) shift the card by (30, -20).
                card.setTranslationX(event.getRawX() - downX);
                card.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                card.animate().translationX(0).translationY(0).setDuration(200).start();
                return true;
            default:
                return false;
        }
    }
}
