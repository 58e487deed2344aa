/*
 * Shows a list of discovery entries in a RecyclerView, optionally topped by a banner read from
 * config. The list starts with default items. loadAppItems then flattens the loaded list into
 * single items and appends them on the main thread, each 300 ms after the previous one. The banner
 * is re-read on every resume. While it is active, the adapter places it at position 0 and shifts
 * every entry down by one. The load subscription is cancelled when the view is destroyed.
 */
package com.cyvofen.client.friend.fragment.portrait;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.model.DiscoveryAppItem;
import com.cyvofen.common.picparser.PicParser;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class DiscoveryFragment extends Fragment {

    public static final String TAG = "DiscoveryFragment";

    private RecyclerView appList;
    private DiscoveryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_discovery_fragment, container, false);

        appList = (RecyclerView) view.findViewById(R.id.app_list);

        appList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new DiscoveryAdapter();
        // Default items fill the list at once, so it is not empty while loadAppItems fetches more;
        // loaded items are appended after them.
        adapter.setItems(DiscoveryAppItem.loadDefaultItems(getActivity()));

        appList.setAdapter(adapter);

        loadAppItems();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume lets a config change show up when the user returns to the
        // page.
        loadBanner();
    }

    /**
     * Kept so a newer load or onDestroyView can stop delivery from an earlier load.
     */
    private Subscription loadSubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    private void loadAppItems() {
        // Stops any earlier load first, so two streams never append to the list at the same time.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }

        loadSubscription = DiscoveryAppItem.loadItems(getActivity())
                .flatMap(new Func1<List<DiscoveryAppItem>, Observable<DiscoveryAppItem>>() {
                    @Override
                    public Observable<DiscoveryAppItem> call(List<DiscoveryAppItem> items) {
                        // A null list becomes one null item, which addItem ignores, so nothing is
                        // added.
                        if (items == null) {
                            return Observable.just(null);
                        }

                        return Observable.from(items);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoveryAppItem>() {
                    // Number of items scheduled so far, used to stagger the insertions.
                    int index = 0;

                    @Override
                    public void onNext(DiscoveryAppItem item) {
                        addItem(item);
                    }

                    public void addItem(final DiscoveryAppItem item) {
                        // Null items and items arriving after the fragment detached are skipped
                        // without advancing index.
                        if (item == null || getActivity() == null) {
                            return;
                        }

                        // 陆续添加Holder
                        final Runnable action = new Runnable() {
                            @Override
                            public void run() {
                                // The delayed action can run after the fragment has detached, so
                                // it checks again before touching the adapter.
                                if (getActivity() == null) {
                                    return;
                                }

                                adapter.items.add(item);
                                // Inserted at the last adapter position; with an active banner the
                                // count includes it, e.g. 3 items plus banner give count 4 and
                                // insertion at position 3.
                                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            }
                        };
                        // Example: the first item is added at 0 ms, the second at 300 ms and the
                        // third at 600 ms, so entries appear one after another.
                        mainHandler.postDelayed(action, index * 300);

                        index += 1;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Load errors are ignored; the list keeps whatever items it already shows.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Returns null when the config key is absent or reading it throws, for example when duration
     * has fewer than two entries or a value has an unexpected type.
     */
    private BannerConfig getBanner() {
        try {
            ConfigManager configManager = ConfigManager.getInstance();
            if (!configManager.hasKey("CONFIG_CIRCLE_BANNER"))
                return null;

            BannerConfig banner = new BannerConfig();
            if (configManager.hasKey("CONFIG_CIRCLE_BANNER", "duration")) {
                List<Double> duration =
                        (List<Double>) configManager.get("CONFIG_CIRCLE_BANNER", "duration");
                // longValue truncates, e.g. 1500000000.9 becomes 1500000000; without a duration
                // both times stay 0, so isActive is false.
                banner.startTime = duration.get(0).longValue();
                banner.endTime = duration.get(1).longValue();
            }
            banner.icon = (String) configManager.get("CONFIG_CIRCLE_BANNER", "icon");
            if (configManager.hasKey("CONFIG_CIRCLE_BANNER", "link")) {
                banner.link = (String) configManager.get("CONFIG_CIRCLE_BANNER", "link");
            }

            return banner;
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
            return null;
        }
    }

    private void loadBanner() {
        BannerConfig banner = getBanner();
        // A null result keeps any banner already set on the adapter.
        if (banner != null) {
            adapter.banner = banner;
            adapter.notifyDataSetChanged();
        }
    }

    private static class BannerConfig {
        public String icon;
        public String link;
        // unix time in seconds
        public long startTime = 0;
        public long endTime = 0;

        /**
         * The window is inclusive and in seconds: with start 100 and end 200, now from 100 through
         * 200 counts as active.
         */
        public boolean isActive() {
            long now = System.currentTimeMillis() / 1000;
            return startTime <= now && endTime >= now;
        }
    }

    /**
     * While the banner is active, position 0 is the banner header and entry positions are shifted
     * down by one.
     */
    private class DiscoveryAdapter extends RecyclerView.Adapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_HEADER = 1;

        private List<DiscoveryAppItem> items;
        private BannerConfig banner;

        class DiscoveryViewHolder extends RecyclerView.ViewHolder {
            View entryView;
            TextView titleView;
            TextView subtitleView;
            RedDotImageView newTagView;
            ImageView iconView;

            View bannerView;

            /**
             * Only the views for the given type are looked up; the other type's fields stay null.
             */
            public DiscoveryViewHolder(View itemView, int type) {
                super(itemView);

                if (type == TYPE_ITEM) {
                    this.entryView = itemView.findViewById(R.id.item);
                    this.titleView = (TextView) itemView.findViewById(R.id.title);
                    this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
                    this.newTagView = (RedDotImageView) itemView.findViewById(R.id.new_tag);
                    this.iconView = (ImageView) itemView.findViewById(R.id.icon);
                } else {
                    this.bannerView = itemView.findViewById(R.id.banner_item);
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((DiscoveryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public DiscoveryViewHolder createHolder(ViewGroup parent, int viewType) {
            @LayoutRes
            int res = viewType == TYPE_ITEM
                    ? R.layout.friend_discovery_list_item
                    : R.layout.friend_discovery_list_hero_item;

            View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);

            return new DiscoveryViewHolder(view, viewType);
        }

        public void bindItem(final DiscoveryViewHolder holder, int position) {

            if (getItemViewType(position) == TYPE_ITEM) {
                // With an active banner, adapter position 3 maps to items index 2.
                final DiscoveryAppItem item = this.items.get(banner != null && banner.isActive() ? position - 1 : position);
                // A bundled resource takes precedence over the URL; with neither, the icon view is
                // left unchanged.
                if (item.iconRes != 0) {
                    holder.iconView.setImageResource(item.iconRes);
                } else if (item.iconUrl != null) {
                    PicParser.load(item.iconUrl)
                            .placeholder(R.drawable.default_entrance_img_normal_default)
                            .into(holder.iconView);
                }

                holder.titleView.setText(item.title);
                holder.subtitleView.setText(item.subtitle);
                holder.newTagView.setShowRedDot(item.hasNew);

                holder.entryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.jumpTo != null) {
                            // A click does nothing when jumpTo is null. After jumping, hasNew is
                            // cleared and the whole list is rebound so the red dot disappears.
                            item.jumpTo.jumpto(holder.itemView.getContext(), item, null);

                            item.hasNew = false;
                            DiscoveryAdapter.this.notifyDataSetChanged();

                            // A stats event is sent only when the item has a statTag, which forms
                            // both the event name and the button id.
                            if (!TextUtils.isEmpty(item.statTag)) {
                                StatsManager.getInstance()
                                        .logButtonEvent(getActivity(),
                                                1,
                                                "circle_discover_item_entry_" + item.statTag,
                                                "friend",
                                                "btn_click",
                                                "b_circle_discover_item_entry_" + item.statTag);
                            }
                        }
                    }
                });
            } else {
                holder.bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter.banner != null && !TextUtils.isEmpty(banner.link)) {
                            BczWebActivityIntentFactory.AdWeb.go(getContext(), adapter.banner.link);
                        }
                    }
                });

                ViewGroup.LayoutParams params = holder.bannerView.getLayoutParams();
                // The banner height is a third of the screen width minus 30dp; e.g. 1080 px wide
                // at density 3 gives (1080 - 90) / 3 = 330 px.
                params.height = (DensityUtil.getScreenWidth(holder.bannerView.getContext())
                        - DensityUtil.dipToPx(holder.bannerView.getContext(), 30.0F)) / 3;
                holder.bannerView.setLayoutParams(params);

                // The banner view is itself an ImageView in the hero layout and shows a loading
                // placeholder until the icon arrives.
                PicParser.load(banner.icon)
                        .placeholder(R.drawable.ic_discover_header_loading)
                        .into((ImageView) holder.bannerView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The header exists only while a banner is set and active; isActive reads the clock on
            // each call.
            if (position == 0 && banner != null && banner.isActive()) {
                return TYPE_HEADER;
            }

            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            if (banner != null && banner.isActive()) {
                // Example: an active banner with 4 items gives 5, and an active banner with null
                // items gives 1 for the banner alone.
                return items == null ? 1 : items.size() + 1;
            } else {
                return items == null ? 0 : items.size();
            }
        }

        /**
         * The list is kept as given, and loadAppItems later appends to this same list.
         */
        public void setItems(List<DiscoveryAppItem> items) {
            this.items = items;
        }
    }

    /**
     * A Handler created without a Looper binds to the thread that constructs the fragment; it
     * delays the staggered inserts.
     */
    private Handler mainHandler = new Handler();
}
