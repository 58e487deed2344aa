/*
 * Mirrors a ViewPager's pages as a grid of tappable titles. setViewPager takes over the pager's
 * page-change listener slot and forwards every callback to the listener given through
 * setOnPageChangeListener. It then builds one TextView per adapter page. A tapped title and a page
 * selection both go through setCurrentItem, which moves the pager and updates which child is
 * selected. Text size and color take effect on the next notifyDataSetChanged.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.PageIndicator;

public class GridPageIndicator extends FixedGridLayout implements PageIndicator{

    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentIndex;
    private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the page position assigned in notifyDataSetChanged.
            Integer index = (Integer) v.getTag();
            setCurrentItem(index);
        }
    };

    private int textSize;

    public GridPageIndicator(Context context) {
        super(context);
    }

    public GridPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        if (pager == viewPager) {
            return;
        }

        if (pager != null) {
            // Unhooks the previous pager so its page changes stop reaching this indicator.
            pager.setOnPageChangeListener(null);
        }

        // The adapter must already be set because notifyDataSetChanged reads its count and titles
        // immediately below.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        pager = viewPager;
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Both the pager move and the selection sync need a bound pager, so calling this before
        // setViewPager fails.
        if (pager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        currentIndex = item;
        pager.setCurrentItem(item);
        // 同步更新各view的状态
        int count = getChildCount();
        for (int i = 0; i < count; ++i){
            View child = getChildAt(i);
            // The child's index equals its page position, since children are added in adapter
            // order.
            child.setSelected(i == item);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every title from the pager's current adapter, so it must run after the pager's
        // page set changes.
        removeAllViews();

        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; ++i){
            TextView textView = new TextView(getContext(), null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);

            textView.setGravity(Gravity.CENTER);
            textView.setText(adapter.getPageTitle(i));
            textView.setTag(i);
            textView.setOnClickListener(itemClickListener);

            addView(textView);
        }

        //怕item个数变化了，导致当前索引越界，进行调整
        if (currentIndex >= count){
            currentIndex = count -1;
        }
        // Re-applies the clamped index to both the pager and the children's selected state.
        setCurrentItem(currentIndex);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted title in step when the user swipes, before forwarding the event.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public void setTextSize(int textSize){
        this.textSize = textSize;
    }

    public void setTextColor(ColorStateList colors){
        this.textColor = colors;
    }
}
