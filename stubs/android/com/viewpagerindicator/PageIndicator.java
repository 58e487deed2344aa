// Stands in for ViewPagerIndicator (com.viewpagerindicator), published only as an apklib.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

/** An indicator that follows a ViewPager's pages. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
