/*
 * Locks its parent at construction. The lock is only the inherited flag, so a later
 * setLocked(false) would bring swiping back.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that never swipes: its pages change only in code.
 */
public class NoScrollViewPager extends LockableViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLocked(true);
    }
}
