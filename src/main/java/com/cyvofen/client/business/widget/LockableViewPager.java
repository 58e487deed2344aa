/*
 * When locked, both touch methods return false before the pager sees the event. The pager then
 * neither takes drags from its children nor scrolls itself, while setCurrentItem still works.
 */
package com.cyvofen.client.business.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (setLocked); pages can still be set in code.
 */
public class LockableViewPager extends ViewPager {

    /**
     * False by default, so the pager swipes until setLocked(true) is called.
     */
    private boolean locked;

    public LockableViewPager(Context context) {
        this(context, null);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means super is never called while locked, so no drag can start halfway
        // through.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
