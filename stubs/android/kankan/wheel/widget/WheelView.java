// Stands in for the android-wheel library (kankan.wheel.widget), which no served registry has.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A column of items around the current one; tapping an item makes it current. Drawn as plain rows
 * (the library's scrolling and shadows are not drawn).
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }
    };
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel(false);
    }

    public void setDrawShadows(boolean drawShadows) {
    }

    public void setShadowColor(int start, int middle, int end) {
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(observer);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Makes index current (clamped to the items) and tells the listeners if it changed. */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // The library ignores an index out of range, or wraps it on a cyclic wheel, where this
        // clamps it; animated is ignored here, while the library scrolls to the item.
        index = Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidateWheel(false);
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /** Lays the visible rows out again from the adapter. */
    public void invalidateWheel(boolean clearCaches) {
        removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        int first = Math.max(0, currentItem - visibleItems / 2);
        for (int i = first; i < count && i < first + visibleItems; i++) {
            final int index = i;
            View item = viewAdapter.getItem(i, null, this);
            item.setSelected(i == currentItem);
            item.setOnClickListener(v -> setCurrentItem(index, true));
            addView(item);
        }
    }
}
