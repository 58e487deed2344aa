/*
 * After the list draws its rows, dispatchDraw finds the header of the section that holds the first
 * visible row, gets that header's view from the adapter, and paints it over the top of the list.
 * The header view is cached with its position and rebuilt only when the section changes. Adapters
 * that do not implement PinnedSectionListAdapter get a plain list.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section headers (the items of a pinned view type) stay at the top while their
 * section scrolls under them.
 */
public class PinnedSectionListView extends ListView {

    /** Says which view types are section headers. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The cached header view and the adapter position it was built for, with -1 before any header
     * has been pinned.
     */
    private View pinned;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks backward from the position to the nearest header row, starting no later than the last
     * item. Returns -1 when no header lies at or above it.
     */
    private int sectionOf(ListAdapter adapter, int position) {
        for (int p = Math.min(position, adapter.getCount() - 1); p >= 0; p--) {
            if (((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(p))) {
                return p;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        int section = sectionOf(adapter, getFirstVisiblePosition());
        // Nothing is pinned when there is no header yet, or when the header row is itself first
        // and fully shown, since the row already displays it.
        if (section < 0 || (section == getFirstVisiblePosition() && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (section != pinnedPosition || pinned == null) {
            pinned = adapter.getView(section, section == pinnedPosition ? pinned : null, this);
            // Measured at the list's content width with unconstrained height, then laid out at the
            // origin, because this view is drawn by hand and never added as a child.
            pinned.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        // The next header pushes the pinned one up as it arrives.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int type = adapter.getItemViewType(getFirstVisiblePosition() + i);
            if (((PinnedSectionListAdapter) adapter).isItemViewTypePinned(type)) {
                // With a header height of 40 and the next header's top at 25, the offset is -15
                // and the pinned header is drawn 15px higher. With the top at 60, min(0, 20) gives
                // 0.
                offset = Math.min(0, getChildAt(i).getTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinned.draw(canvas);
        canvas.restore();
    }
}
