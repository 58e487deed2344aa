/*
 * Shows a two-tab pager, with a discover tab and a friend list tab, under clickable tab headers
 * that carry selected titles and red dots. On each resume it asks SocialNetwork whether there are
 * new notifications and new feed items. The answers come back through CheckResultListener, which
 * updates the friend list fragment, the friend tab's red dot and the tabNewFlags bits. Those bits
 * are handed to the friend list fragment whenever the pager creates it. App bar scroll offsets are
 * re-posted on EventBus, and requests tagged with TAG are cancelled when the fragment is
 * destroyed.
 */
package com.cyvofen.client.friend.fragment.portrait;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.data.Holder;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    public static final String TAG = "CircleFragment";

    /**
     * Receives the Boolean answer of one SocialNetwork check, with type choosing notifications or
     * feed; the WeakReference lets a pending check finish without keeping a destroyed fragment
     * alive.
     */
    private static class CheckResultListener implements SocialNetwork.Listener {
        final WeakReference<CircleFragment> fragmentRef;
        final int type;

        static final int TYPE_NOTIFICATIONS = 0;
        static final int TYPE_FEED = 1;

        @Override
        public void onError(Exception e) {
            Logger2.error("", "check has new failed.", e);
        }

        @Override
        public void onResult(Object result) {
            // The result is cast to Boolean, so any other result type fails here with
            // ClassCastException.
            handleResult((Boolean) result);
        }

        CheckResultListener(CircleFragment fragment, int type) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.type = type;
        }

        /**
         * A null or false hasNew both count as nothing new. Results are dropped once the fragment
         * has been collected or detached from its activity, because the pager cache and tab dot
         * list belong to its view.
         */
        public void handleResult(Boolean hasNew) {
            CircleFragment circle = fragmentRef.get();
            if (circle == null || circle.getActivity() == null) {
                return;
            }

            // The friend list is updated only if the pager has already created it; otherwise the
            // flags set below reach it later through newInstance(tabNewFlags).
            Fragment fragment = circle.pagerAdapter.getCachedFragment(TAB_FRIEND);
            if (fragment != null && fragment instanceof FriendListFragment) {
                if (type == TYPE_NOTIFICATIONS) {
                    ((FriendListFragment) fragment).setHasNewNotifications(hasNew != null && hasNew);
                } else if (type == TYPE_FEED) {
                    ((FriendListFragment) fragment).setHasNewFeed(hasNew != null && hasNew);
                }
            }

            if (type == TYPE_NOTIFICATIONS) {
                // The friend tab dot reflects notifications only and stays hidden while that tab
                // is showing; since currentPage starts at -1, a dot can appear before any page is
                // selected.
                circle.tabDots.get(TAB_FRIEND).setShowRedDot(
                        (hasNew != null && hasNew) && circle.currentPage != TAB_FRIEND);
                if (hasNew != null && hasNew) {
                    // Example: flags 0x0 with new notifications become 0x1, a later new feed makes
                    // 0x3, and notifications then cleared leave 0x2.
                    circle.tabNewFlags |= 0x1;
                } else {
                    circle.tabNewFlags &= ~0x1;
                }
            } else if (type == TYPE_FEED) {
                if (hasNew != null && hasNew) {
                    circle.tabNewFlags |= 0x2;
                } else {
                    circle.tabNewFlags &= ~0x2;
                }
            }
        }
    }

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    public CircleFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_circle_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added here and removed in onPause, so the listener is registered only while resumed and
        // never twice.
        appBar.addOnOffsetChangedListener(this);

        // 进页面时, 立刻检查
        SocialNetwork.checkHasNewNotifications(TAG, new CheckResultListener(this, CheckResultListener.TYPE_NOTIFICATIONS));
        // Both checks are tagged with TAG, so onDestroy can cancel whichever are still pending.
        SocialNetwork.checkHasNewFeed(TAG, new CheckResultListener(this, CheckResultListener.TYPE_FEED));

        updateStatusBarColor();
    }

    private void updateStatusBarColor() {
        // Applied only when the host activity implements StatusColorListener; other hosts keep
        // their own color.
        if (getActivity() instanceof StatusColorListener) {
            ((StatusColorListener) getActivity()).setStatusBarColor(getResources().getColor(R.color.C63));
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every request tagged TAG, including the new-content checks started in onResume.
        ThriftClientManager.getInstance().cancel(TAG);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Each app bar offset is broadcast as a Holder.IntValue on the default EventBus for other
        // components to consume.
        de.greenrobot.event.EventBus.getDefault().post(new Holder.IntValue(verticalOffset));
    }

    /**
     * Both lists are indexed by TAB_DISCOVER and TAB_FRIEND, so their add order in initViews must
     * match those constants.
     */
    private List<TextView> tabTitles = new ArrayList<>(2);
    private List<RedDotImageView> tabDots = new ArrayList<>(2);
    private AppBarLayout appBar;
    private ViewPager viewPager;
    private CirclePagerAdapter pagerAdapter;
    /**
     * Last selected page index, set by onPageSelected; -1 until the first page change.
     */
    private int currentPage = -1;
    // bit 0x1: new notifications, bit 0x2: new feed
    private int tabNewFlags;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_discover) {
            viewPager.setCurrentItem(TAB_DISCOVER, true);
        } else if (id == R.id.tab_friend) {
            viewPager.setCurrentItem(TAB_FRIEND, true);
        }
    }


    /**
     * These values serve both as pager positions and as indexes into tabTitles and tabDots.
     */
    private static final int TAB_DISCOVER = 0;
    private static final int TAB_FRIEND = 1;

    private void initViews(View view) {
        appBar = (AppBarLayout) view.findViewById(R.id.app_bar);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        pagerAdapter = new CirclePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        UnderlinePageIndicator indicator = (UnderlinePageIndicator) view.findViewById(R.id.tablayout);

        View discoveryTab = view.findViewById(R.id.tab_discover);
        discoveryTab.setOnClickListener(this);
        View friendTab = view.findViewById(R.id.tab_friend);
        friendTab.setOnClickListener(this);

        tabTitles.clear();
        tabTitles.add((TextView) view.findViewById(R.id.tab_discover_text));
        tabTitles.add((TextView) view.findViewById(R.id.tab_friend_text));
        // The discover title starts selected because the pager opens on position 0.
        tabTitles.get(TAB_DISCOVER).setSelected(true);

        tabDots.clear();
        tabDots.add((RedDotImageView) view.findViewById(R.id.tab_discover_new));
        tabDots.add((RedDotImageView) view.findViewById(R.id.tab_friend_new));

        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                viewPager.setCurrentItem(currentPage, true);

                // 将当前Tab的红点清除
                tabDots.get(currentPage).setShowRedDot(false);

                // Only the title at the selected position stays marked selected.
                for (int i = 0; i < tabTitles.size(); i++) {
                    tabTitles.get(i).setSelected(i == position);
                }

                // Logs one count event each time a page is selected.
                reportTabStats(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the tab fragments and remembers them weakly by position, so CheckResultListener can
     * reach the friend list without keeping it alive.
     */
    private class CirclePagerAdapter extends FragmentPagerAdapter {

        private SparseArray<WeakReference<Fragment>> fragmentCache = new SparseArray<>();

        public CirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case TAB_DISCOVER:
                    fragment = new DiscoveryFragment();
                    break;

                case TAB_FRIEND:
                    // Passes the last known new-content bits, so a freshly created friend list
                    // starts with the current state.
                    fragment = FriendListFragment.newInstance(tabNewFlags);
                    break;
            }

            if (fragment != null) {
                fragmentCache.put(position, new WeakReference<>(fragment));
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already held by the fragment manager instead
            // of calling getItem, so caching here also covers restored fragments.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                fragmentCache.put(position, new WeakReference<>((Fragment) item));
            }
            return item;
        }

        @Override
        public int getCount() {
            // The count follows the tab titles: 0 before initViews runs and 2 after.
            return tabTitles.size();
        }

        public Fragment getCachedFragment(int position) {
            WeakReference<Fragment> cached = fragmentCache.get(position);
            // Null when the position was never created or its fragment has been garbage collected.
            return cached == null ? null : cached.get();
        }
    }

    private void reportTabStats(int tab) {
        String id = null, name = null;
        switch (tab) {
            case TAB_DISCOVER:
                id = "c_circle_tab_discover";
                name = "circle_tab_discover_count";
                break;

            case TAB_FRIEND:
                id = "c_circle_tab_friend";
                name = "circle_tab_friend_count";
                break;
        }

        // Positions other than the two tabs leave id and name null and log nothing.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            return;
        }

        // Sends a count of 1 under the tab's id, with CountMerger set as the event's listener.
        StatsManager.getInstance()
                .createEvent(1, name,
                        "friend", "count")
                .addValue("count", 1)
                        .addValue("count_id", id)
                .setListener(CountMerger.getInstance())
                        .send(getActivity());
    }


    /**
     * Implemented by host activities that let this fragment set the status bar color.
     */
    public interface StatusColorListener {
        void setStatusBarColor(int color);
    }
}
