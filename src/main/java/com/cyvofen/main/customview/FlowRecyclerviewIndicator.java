/*
 * Shows a wrapping set of tappable text chips, one per title from an IndicatorAdapter, and marks
 * the chip at the current index as selected. setAdapter registers a private listener on the
 * adapter, so the adapter's notifyDataChanged runs rebuildItems. rebuildItems recreates every
 * TextView, clamps the stored index into range and reselects it. A tap reads the chip's Integer
 * tag and selects it with notification, while setCurrentItem selects without notifying. Text size,
 * color and background creator are read only inside rebuildItems, so they must be set before a
 * rebuild to take effect.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.framework.util.DensityUtil;
import android.support.v4.view.ViewCompat;
import com.veldetro.andriod.care.R;
import com.wefika.flowlayout.FlowLayout;

public class FlowRecyclerviewIndicator extends FlowLayout{
    public interface SelectListener{
        void onItemSelected(int index);
    }

    public interface TextBackgroundCreator{
        Drawable createBackground(Context context);
    }

    /**
     * Pressed-and-enabled and selected-and-enabled both map to the highlighted shape, so a chip
     * looks the same while touched as when chosen.
     */
    public static final class DefaultTextBackground implements TextBackgroundCreator{
        @Override
        public Drawable createBackground(Context context) {
            GradientDrawable normalDrawable = new ThemeResUtil.ShapeDrawableBuilder()
                    .with(context)
                    .setStrokeColor(0.5f, 0xFFD5D5D5)
                    .setColor(0xFFF9F9FB)
                    .setCorner(15)
                    .build();

            GradientDrawable selectedDrawable = new ThemeResUtil.ShapeDrawableBuilder()
                    .with(context)
                    .setStrokeColor(0.5f, context.getResources().getColor(R.color.main_color_blue_light))
                    .setColor(0x192861F6)
                    .setCorner(15)
                    .build();

            StateListDrawable backgroundDrawable = new StateListDrawable();
            backgroundDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                    selectedDrawable);
            backgroundDrawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                    selectedDrawable);
            // The empty state set matches every state, so it must be added last: StateListDrawable
            // uses the first entry that matches, and adding it earlier would hide the highlighted
            // entries.
            backgroundDrawable.addState(new int[]{}, normalDrawable);
            return backgroundDrawable;
        }
    }

    public static abstract class IndicatorAdapter{

        /**
         * Holds at most one listener; setting another replaces it, and null detaches.
         */
        private DataChangeListener observer;

        public void setObserver(DataChangeListener listener){
            this.observer = listener;
        }

        /**
         * Does nothing until setAdapter has attached this view's listener.
         */
        public void notifyDataChanged(){
            if (observer != null){
                observer.onDataChanged();
            }
        }

        public abstract String getTitle(int index);

        public abstract int getCount();
    }

    interface DataChangeListener{
        void onDataChanged();
    }

    /**
     * Lets an adapter trigger a rebuild of this view without holding a reference to it.
     */
    private DataChangeListener dataChangeListener = new DataChangeListener() {
        @Override
        public void onDataChanged() {
            rebuildItems();
        }
    };

    private SelectListener selectListener;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the chip's position, set in rebuildItems, and it is unboxed when passed
            // to selectItem.
            Integer index = (Integer) v.getTag();
            selectItem(index, true);
        }
    };

    private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);

    /**
     * Survives rebuilds and is clamped to the new item count inside rebuildItems.
     */
    private int currentIndex;

    /**
     * Read as raw pixels in rebuildItems and starts at 0 until setTextSize is called.
     */
    private int textSize;

    private IndicatorAdapter adapter;

    private TextBackgroundCreator textBackgroundCreator;

    public FlowRecyclerviewIndicator(Context context) {
        super(context);
    }

    public FlowRecyclerviewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRecyclerviewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setAdapter(IndicatorAdapter adapter){
        // Passing the same adapter again or null returns early, so null cannot detach the current
        // adapter and the same listener is never registered twice.
        if (this.adapter == adapter || adapter == null){
            return;
        }

        if (this.adapter != null){
            // Detaches the old adapter so that its later notifications no longer rebuild this
            // view.
            this.adapter.setObserver(null);
        }

        this.adapter = adapter;
        // No views are built here; chips appear only after the adapter calls notifyDataChanged or
        // rebuildItems is called directly.
        this.adapter.setObserver(dataChangeListener);
    }

    public void setCurrentItem(int index){
        selectItem(index, false);
    }

    /**
     * The index is stored even when it is out of range, and then no child matches and none is
     * selected. The listener hears only about selections made with notify set, which covers taps
     * and rebuilds.
     */
    private void selectItem(int index, boolean notify){
        currentIndex = index;
        final int count = getChildCount();
        for (int i = 0; i < count; ++i){
            View child = getChildAt(i);
            child.setSelected(i == index);
        }

        if (selectListener != null && notify){
            selectListener.onItemSelected(currentIndex);
        }
    }

    /**
     * Requires an adapter to be set first, because its count and titles drive the whole build.
     */
    public void rebuildItems(){
        removeAllViews();
        int count = adapter.getCount();
        final int marginSpace = DensityUtil.dipToPx(getContext(), 5.0f);
        final int marginVertical = DensityUtil.dipToPx(getContext(), 5.0f);
        final int horizontalPadding = DensityUtil.dipToPx(getContext(), 14.0f);
        final int verticalPadding = DensityUtil.dipToPx(getContext(), 6.0f);
        for (int i = 0; i < count; ++i){
            TextView textView = new TextView(getContext());

            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(-2, -2);
            layoutParams.leftMargin = marginSpace;
            layoutParams.rightMargin = marginSpace;
            layoutParams.topMargin = marginVertical;
            layoutParams.bottomMargin = marginVertical;
            textView.setLayoutParams(layoutParams);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            // COMPLEX_UNIT_PX makes textSize a pixel value rather than a scaled one.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);

            // The creator runs once per chip, so each chip gets its own Drawable whose selected
            // state follows that chip alone. Without a creator, the chip has no background.
            Drawable backgroundDrawable = null;
            if (textBackgroundCreator != null) {
                backgroundDrawable = textBackgroundCreator.createBackground(getContext());
            }

            ViewCompat.setBackground(textView, backgroundDrawable);

            textView.setGravity(Gravity.CENTER);
            textView.setText(adapter.getTitle(i));
            textView.setTag(i);
            textView.setOnClickListener(itemClickListener);

            addView(textView);
        }

        //怕item个数变化了，导致当前索引越界，进行调整
        if (currentIndex >= count){
            // For example, with index 4 and a new count of 3, the index becomes 2. With a count of
            // 0, it becomes -1 here and is then raised to 0 on the next line.
            currentIndex = count - 1;
        }
        currentIndex = currentIndex > 0 ? currentIndex : 0;
        // Notifies on every rebuild, even when the index is unchanged. With no items it still
        // reports index 0, although no chip exists to select.
        selectItem(currentIndex, true);
        requestLayout();
    }

    public void setTextSize(int textSize){
        this.textSize = textSize;
    }

    public void setTextColor(ColorStateList colors){
        this.textColor = colors;
    }

    public void setTextBackgroundCreator(TextBackgroundCreator textBackgroundCreator) {
        this.textBackgroundCreator = textBackgroundCreator;
    }
}
