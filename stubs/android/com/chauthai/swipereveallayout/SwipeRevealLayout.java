// Stands in for com.chauthai.swipereveallayout (SwipeRevealLayout), which no served registry has.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two children: the first (drawn behind, at the right) is revealed when the second, the main view,
 * is swiped left; a swipe right closes it again. A locked layout does not follow swipes.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private boolean opened;
    private boolean lockDrag;
    private float downX;
    OnOpenListener onOpenListener;

    /** Told when the layout opens. */
    interface OnOpenListener {
        void onOpened(SwipeRevealLayout layout);
    }

    public SwipeRevealLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The animation argument is ignored and the main view jumps at once, whereas the library
     * slides it when asked to animate.
     */
    public void open(boolean animation) {
        opened = true;
        View main = getMainView();
        if (main != null) {
            main.setTranslationX(-getChildAt(0).getWidth());
        }
        if (onOpenListener != null) {
            onOpenListener.onOpened(this);
        }
    }

    public void close(boolean animation) {
        opened = false;
        View main = getMainView();
        if (main != null) {
            main.setTranslationX(0);
        }
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    private View getMainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (dx < -touchSlop && !opened) {
                open(true);
                return true;
            }
            if (dx > touchSlop && opened) {
                close(true);
                return true;
            }
        }
        return false;
    }
}
