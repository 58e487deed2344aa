/*
 * Shows the discovery tab: a grid of app entries, a friends icon with a red dot, and an optional
 * config-driven banner. A view model shared at activity scope supplies the friend and circle
 * red-dot flags and the new-item flags, and those flags drive the icon's red dot and the items'
 * "new" tags. createContent seeds the adapter with default items, then loadApps streams more items
 * in and appends each one after a growing delay. onResume reloads the banner and, after the
 * friends page was opened, refreshes the notifications.
 */
package com.cyvofen.main.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.events.PageEventTracker;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.statusbar.StatusBarUtil;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.friend.model.DiscoveryAppItem;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.activity.discovery.FriendsActivity;
import com.cyvofen.main.model.live.MainNotificationViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.DiscoveryBinding;
import com.veldetro.andriod.care.databinding.ItemDiscoveryWidgetBinding;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class DiscoveryFragment extends BaseMainFragment
{
    private static final String TAG = DiscoveryFragment.class.getSimpleName();

    private static final String KEY_TAB_INDEX = "tab_index";

    /**
     * These hold the latest values pushed by the view model observers and can become null; every
     * read treats null as false.
     */
    private Boolean friendRedDot = false;
    private Boolean circleRedDot = false;
    private int tabIndex = 0;

    /**
     * Set when the friends page is opened, so that the next onResume refreshes the notifications
     * once and clears the flag.
     */
    private boolean needsRefresh = false;

    private DiscoveryAdapter adapter;

    /**
     * The current item stream. loadApps replaces it and onDestroyView ends it.
     */
    private Subscription subscription;

    private MainNotificationViewModel viewModel;

    public static DiscoveryFragment newInstance(int tabIndex) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    private DiscoveryBinding binding2;

    /**
     * getRedDotView can return null, so this does nothing then. The dot shows when either flag is
     * true.
     */
    private void updateRedDot() {
        RedDotImageView dot = getRedDotView();
        if (dot != null) {
            boolean show = (friendRedDot != null && friendRedDot) || (circleRedDot != null && circleRedDot);
            dot.setShowRedDot(show);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) tabIndex = bundle.getInt(KEY_TAB_INDEX);

        // The model is scoped to the activity, so the fragment shares its LiveData with other
        // fragments of that activity. refresh runs here, after both observers are registered.
        viewModel = ViewModelProviders.of(getActivity()).get(MainNotificationViewModel.class);
        viewModel.friendRedDotData.observe(getActivity(), (v) -> setFriendRedDot(v));
        viewModel.circleRedDotData.observe(getActivity(), (v) -> setCircleRedDot(v));

        refreshNotifications();
    }

    private void setFriendRedDot(Boolean flag) {
        friendRedDot = flag;
        updateRedDot();
    }

    private void setCircleRedDot(Boolean flag) {
        circleRedDot = flag;
        updateRedDot();
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.discovery_title);
    }

    @Override
    protected View createContent(ViewGroup container) {
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_discovery, container, false);

        binding.topBarContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);

        // loadApps later appends to this same list, so the grid starts with the default items and
        // grows.
        adapter = new DiscoveryAdapter(DiscoveryAppItem.loadDefaultItems(getContext()));

        binding2.recyclerView.setAdapter(adapter);

        final int spacing = DensityUtil.dipToPx(getContext(), 24.0F);
        binding2.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // extra bottom space for the items of the last row (two per row)
                if (parent.getChildAdapterPosition(view) >= (state.getItemCount() - 1) / 2 * 2) {
                    // For example, with 5 items (4)/2*2 = 4, so only position 4 gets the bottom
                    // space; with 6 items 5/2*2 = 4, so positions 4 and 5 get it.
                    outRect.bottom = spacing;
                }
            }
        });

        loadApps();

        return binding2.getRoot();
    }

    @Override
    protected void onIconClicked(RedDotImageView view) {
        needsRefresh = true;

        final boolean showRed = friendRedDot != null && friendRedDot;
        if (showRed) {
            // Key 2 is marked read only while the friend dot is on; the circle flag alone does not
            // trigger it.
            viewModel.markRead(2);
        }
        FriendsActivity.launch(getContext(), friendRedDot, circleRedDot);
        PageEventTracker.track("main-study", "friend-click");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is rebuilt from config on every resume, so config changes take effect when
        // the user returns to the tab.
        loadBanner();

        if (needsRefresh) {
            refreshNotifications();
            needsRefresh = false;
        }

        // The status bar is only restyled while this tab is visible; onHiddenChanged covers
        // switching back to it.
        if (!isHidden()) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void loadApps() {
        // A live previous stream is ended first, so two streams never append to the list at once.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = DiscoveryAppItem.loadItems(getActivity())
                .flatMap(DiscoveryFragment::wrapList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    // Counts the items seen by this subscriber, so the delays start over at zero
                    // on each loadApps.
                    int index = 0;

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(DiscoveryFragment.TAG, e.getMessage());
                    }


                    // items are appended one by one, 300 ms apart
                    public void scheduleItem(DiscoveryAppItem item) {
                        // Null entries, including the single null that wrapList emits for a null
                        // list, are skipped and do not advance the index.
                        if (item == null || getActivity() == null) {
                            return;
                        }

                        // The first item is posted at 0 ms, the second at 300 ms and the third at
                        // 600 ms, so they appear one after another.
                        postDelayed(() -> appendItem(item), index * 300);
                        index++;
                    }

                    private void appendItem(DiscoveryAppItem item) {
                        // Delayed posts can still fire after the stream ends; this guard drops
                        // them once the fragment is detached.
                        if (getActivity() == null) {
                            return;
                        }
                        adapter.items.add(item);
                        // Only the new last row is announced, so existing rows are not rebound.
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onNext(Object o) {
                        scheduleItem((DiscoveryAppItem) o);
                    }
                });
    }

    /**
     * A null list becomes one null emission rather than an error, so onError is not reached for a
     * missing list.
     */
    private static Observable wrapList(List list) {
        if (list == null) {
            return Observable.just((Object) null);
        }

        return Observable.from(list);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_friends;
    }

    /**
     * Shows the banner while its duration lasts (BannerInfo.isActive). Any malformed value, such as a "duration"
     * list with fewer than two entries or a value of the wrong type, is caught and logged, and no
     * banner is shown.
     */
    private void loadBanner() {
        try {
            ConfigManager configManager = ConfigManager.getInstance();
            if (configManager.hasKey("CONFIG_CIRCLE_BANNER")) {
                BannerInfo info = new BannerInfo();
                // Without a duration both times stay 0, and isActive is false for any current
                // time, so no banner shows.
                if (configManager.hasKey("CONFIG_CIRCLE_BANNER", "duration")) {
                    // The entries are read as Doubles and truncated to long. isActive compares
                    // them with the clock in seconds, so they are start and end times in epoch
                    // seconds.
                    List<Double> time = (List<Double>) configManager.get("CONFIG_CIRCLE_BANNER", "duration");
                    info.startTime = time.get(0).longValue();
                    info.endTime = time.get(1).longValue();
                }

                // The icon is read without a hasKey check, unlike the duration and the link.
                info.iconUrl = (String) configManager.get("CONFIG_CIRCLE_BANNER", "icon");

                if (configManager.hasKey("CONFIG_CIRCLE_BANNER", "link")) {
                    info.linkUrl = (String) configManager.get("CONFIG_CIRCLE_BANNER", "link");
                }

                if (info.isActive()) {
                    showBanner(info);
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
        }
    }

    private void refreshNotifications() {
        viewModel.refresh();
    }

    private void showBanner(BannerInfo info) {
        binding2.roundedImage.setVisibility(View.VISIBLE);
        binding2.roundedImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // Without a link, clicking the banner does nothing beyond the base listener's own
                // work.
                if (!TextUtils.isEmpty(info.linkUrl)) {
                    BczWebActivityIntentFactory.AdWeb.go(getContext(), info.linkUrl);
                }
            }
        });

        PicParser.load(info.iconUrl)
                .placeholder(R.drawable.ic_discover_header_loading)
                .error(R.drawable.ic_discover_header_loading)
                .into(binding2.roundedImage);
    }

    private static class BannerInfo {
        public String iconUrl;
        public String linkUrl;
        public long startTime = 0;
        public long endTime = 0;

        public boolean isActive() {
            // The window is inclusive at both ends; for example start 100 and end 200 are active
            // from second 100 through second 200.
            long now = System.currentTimeMillis() / 1000;
            return startTime <= now && endTime >= now;
        }
    }

    private class DiscoveryAdapter extends RecyclerView.Adapter {

        private List<DiscoveryAppItem> items;

        DiscoveryAdapter(List<DiscoveryAppItem> items) {
            this.items = items;

            // Observes the shared view model while this view lives, so the new-item flags track
            // notification refreshes and a rebuilt view does not add another observer.
            viewModel.newFlags.observe(getViewLifecycleOwner(), (flags) -> refreshNewFlags(flags));
        }

        private void refreshNewFlags(SparseBooleanArray flags) {
            // Only key 2 of the flags matters here; a null array counts as not set.
            boolean isZhanJiaCampUnread = flags != null && flags.get(2);
            if (isZhanJiaCampUnread) {
                for (final DiscoveryAppItem item : items) {
                    if (item.statTag.equalsIgnoreCase("zhan_campaign")) {
                        // The item's flag is recomputed rather than forced on, and only items
                        // tagged "zhan_campaign" are touched.
                        item.hasNew = DiscoveryAppItem.checkNewOfZhanjia();
                    }
                }
            }
            // The whole grid is redrawn on every flag update, even when no item changed.
            notifyDataSetChanged();
        }

        public AppViewHolder createHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_widget, parent, false));
        }

        public void bindHolder(AppViewHolder holder, int position) {
            final DiscoveryAppItem item = items.get(position);
            holder.binding.title.setText(item.title);
            holder.binding.desc.setText(item.subtitle);
            // A resource icon takes priority over a URL; with neither, the image view is not set
            // here.
            if (item.iconRes != 0) {
                holder.binding.typeImage.setImageResource(item.iconRes);
            } else if (!TextUtils.isEmpty(item.iconUrl)){
                PicParser.load(item.iconUrl).into(holder.binding.typeImage);
            }
            holder.binding.newTag.setVisibility(item.hasNew ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid.
            return (items != null) ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((AppViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        ItemDiscoveryWidgetBinding binding;

        AppViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    int position = getAdapterPosition();
                    // Clicks with no valid position, such as -1 while the row is being removed, or
                    // a position past the list end, are ignored.
                    if (position < 0 || position > adapter.items.size() - 1) {
                        return;
                    }

                    final DiscoveryAppItem item = adapter.items.get(position);
                    // Items without a jump target do nothing on click: there is no navigation, no
                    // read marking and no stats.
                    if (item.jumpTo != null) {
                        item.jumpTo.jumpto(getContext(), item, null);

                        // Marks key 4 read, clears the tag locally and redraws only this row.
                        if (item.hasNew) {
                            viewModel.markRead(4);
                            item.hasNew = false;
                            adapter.notifyItemChanged(position);
                        }

                        // The stats event names are built from statTag, so an empty tag skips
                        // logging.
                        if (!TextUtils.isEmpty(item.statTag)) {
                            StatsManager.getInstance().logButtonEvent(
                                    getActivity(),
                                    1,
                                    "circle_discover_item_entry_" + item.statTag,
                                    "friend",
                                    "btn_click",
                                    "b_circle_discover_item_entry_" + item.statTag);
                        }
                    }
                }
            });


        }
    }
}
