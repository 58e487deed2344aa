/*
 * A horizontal row of equal-width text tabs that setTabs rebuilds. Tapping a tab moves the
 * selected state to it and reports its index to the listener.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The tab row at the top of the word list: one title per list, the shown one selected. */
public class WordListNavigation extends LinearLayout {

    /** Told which tab was tapped. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private OnTabSelectedListener listener;

    public WordListNavigation(Context context) {
        this(context, null);
    }

    public WordListNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the tabs, the one at selected in its selected state. */
    public void setTabs(int selected, CharSequence... titles) {
        // Every call replaces all tabs, so selection and click handlers always match the latest
        // titles.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // Adds 24 raw pixels above and below, not scaled by density.
            tab.setPadding(0, 24, 0, 24);
            // A selected index outside the titles leaves no tab selected.
            tab.setSelected(i == selected);
            final int index = i;
            // The tap updates the selection itself before notifying. It reads the listener at tap
            // time, so a listener set after setTabs still receives taps.
            tab.setOnClickListener(v -> {
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setSelected(j == index);
                }
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
