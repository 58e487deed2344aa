/*
 * Shows a horizontal row of dots, one drawn with the selected drawable to mark the current page.
 * The count comes from an XML attribute or `setCount`; `dots` holds the same views in the same
 * order as the layout's children, so index i names both. `setCur`, `next` and `previous` swap the
 * selected drawable between two dots; the last two wrap around.
 */
package com.cyvofen.client.wordlock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.wordlock.R;

import java.util.ArrayList;

public class DotsNavigation extends LinearLayout {

    private int dotCount;
    private int dotSize;
    private int dotMargin;
    private int current;
    /**
     * Stays null when built in code or when the XML count is not positive, until `setCount`
     * creates it.
     */
    private ArrayList<View> dots;

    public DotsNavigation(Context context) {
        super(context);
        initDefaults(context);
    }

    public DotsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DotsNavigation);
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            if (R.styleable.DotsNavigation_wordlock_dotCount == attr) {
                dotCount = typedArray.getInteger(attr, 0);
            } else if (R.styleable.DotsNavigation_wordlock_dotSize == attr) {
                dotSize = typedArray.getDimensionPixelSize(attr,
                        DensityUtil.dipToPx(context, 4.0f));
            } else if (R.styleable.DotsNavigation_wordlock_dotMargine == attr) {
                dotMargin = typedArray.getDimensionPixelSize(attr,
                        DensityUtil.dipToPx(context, 4.0f));
            }
        }
        typedArray.recycle();

        // A zero or missing count leaves the layout empty and `dots` null.
        if (dotCount <= 0) {
            return;
        }

        setOrientation(HORIZONTAL);

        dots = new ArrayList<View>(dotCount);
        for (int i = 0; i < dotCount; i++) {
            View dot = new View(context);
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotMargin;
            lp.rightMargin = dotMargin;
            dot.setLayoutParams(lp);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.wordlock_pointer_selected);
            } else {
                dot.setBackgroundResource(R.drawable.wordlock_pointer);
            }
            addView(dot);
            dots.add(dot);
        }
    }

    private void initDefaults(Context context) {
        dotCount = 0;
        dotSize = DensityUtil.dipToPx(context, 4.0f);
        dotMargin = DensityUtil.dipToPx(context, 4.0f);
    }

    public void setCount(int count, int cur) {
        // Also rejects count 0, since any cur is then out of range.
        if (count < 0 || cur  < 0 || cur >= count) {
            return;
        }
        if (dots == null) {
            dots = new ArrayList<View>(count);
        }

        // Old selection is reset only if that dot survives the resize.
        if (current < count && !dots.isEmpty()) {
            dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer);
        }

        if (count - dotCount < 0) {
            // Shrinking removes from the end down to index count; going from 5 to 3 removes
            // indices 4 then 3, from both list and layout.
            for (int i = dotCount - 1; i >= dotCount + count - dotCount; --i) {
                dots.remove(i);
                removeViewAt(i);
            }
        } else {
            // Growing appends unselected dots at indices dotCount to count-1; going from 3 to 5
            // adds indices 3 and 4.
            for (int i = dotCount; i < dotCount + count - dotCount; ++i) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(dotSize, dotSize);
                lp.leftMargin = dotMargin;
                lp.rightMargin = dotMargin;
                dot.setLayoutParams(lp);
                dot.setBackgroundResource(R.drawable.wordlock_pointer);
                addView(dot);
                dots.add(dot);
            }
        }

        dots.get(cur).setBackgroundResource(R.drawable.wordlock_pointer_selected);

        dotCount = count;
        current = cur;
    }

    public void setCur(int cur) {
        // The count check also covers `dots` being null, since a positive count implies it was
        // built.
        if (dotCount <= 0 || cur < 0 || cur >= dotCount) {
            return;
        }

        dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer);
        dots.get(cur).setBackgroundResource(R.drawable.wordlock_pointer_selected);

        current = cur;
    }

    public void next() {
        if (dotCount <= 0) {
            return;
        }

        dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer);
        current = (current + 1) % dotCount;
        dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer_selected);
    }

    public void previous() {
        if (dotCount <= 0) {
            return;
        }

        dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer);
        // Adding dotCount keeps the operand non-negative: with 3 dots, current 0 becomes (0+3-1)%3
        // = 2.
        current = (current + dotCount - 1) % dotCount;
        dots.get(current).setBackgroundResource(R.drawable.wordlock_pointer_selected);
    }

}
