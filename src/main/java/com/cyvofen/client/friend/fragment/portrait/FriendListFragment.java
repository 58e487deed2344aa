/*
 * Shows the friends tab: a notification button whose red dot follows a flag, a button to the
 * search, the week's ranking, and a paged feed. refresh loads the ranking and restarts the feed.
 * loadMoreFeed asks SocialNetwork for the next PAGE entries, starting from the current list size,
 * and appends them. The loading and noMore flags keep at most one page in flight and stop loading
 * after a short page. Results go to adapters made in onCreateView, so refresh needs the view to
 * exist. Every request carries TAG, so onDestroy can cancel what is still pending.
 */
package com.cyvofen.client.friend.fragment.portrait;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.activity.portrait.FriendNotificationActivity;
import com.cyvofen.client.friend.activity.portrait.FriendSearchActivity;
import com.cyvofen.client.friend.adapter.portrait.FriendFeedAdapter;
import com.cyvofen.client.friend.adapter.portrait.FriendRankAdapter;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.online.bs_socials.BBFeed;
import com.cyvofen.online.bs_socials.BBFriendRankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Friends tab of the circle: entries to the friend messages (red dot while new ones wait) and
 * to the friend search, this week's ranking, and the feed, a page more each time its end shows.
 */
public class FriendListFragment extends Fragment {

    /**
     * Tags every request this fragment makes, so they can all be cancelled together.
     */
    public static final String TAG = "FriendListFragment";

    private static final String ARG_FLAGS = "flags";
    /**
     * Feed page size; a page shorter than this is taken as the end of the feed.
     */
    private static final int PAGE = 20;

    /**
     * Refilled in place on each ranking result.
     */
    private final ArrayList<BBFriendRankInfo> ranks = new ArrayList<>();
    /**
     * Every feed entry loaded since the last refresh; its size is the offset of the next page.
     */
    private final List<BBFeed> feeds = new ArrayList<>();
    private FriendRankAdapter rankAdapter;
    private FriendFeedAdapter feedAdapter;
    private RedDotImageView notificationDot;
    /**
     * Kept so the dot gets the right state when the view is built after setHasNewNotifications ran
     * without one.
     */
    private boolean hasNewNotifications;
    /**
     * True while a feed page is in flight; it turns repeated scroll triggers into no-ops.
     */
    private boolean loading;
    /**
     * Set once a page returns fewer than PAGE entries, and cleared only by refresh.
     */
    private boolean noMore;

    /** flags: bit 0x1 new notifications, bit 0x2 new feed (CircleFragment's tabNewFlags). */
    public static FriendListFragment newInstance(int flags) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLAGS, flags);
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only bit 0x1 matters here: flags 3 gives true and flags 2 gives false. Missing arguments
        // also give false.
        hasNewNotifications = getArguments() != null && (getArguments().getInt(ARG_FLAGS) & 0x1) != 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_list_fragment, container, false);
        notificationDot = (RedDotImageView) view.findViewById(R.id.notifications_new);
        notificationDot.setShowRedDot(hasNewNotifications);
        view.findViewById(R.id.notifications).setOnClickListener(
                v -> startActivity(new Intent(getContext(), FriendNotificationActivity.class)));
        view.findViewById(R.id.add_friend).setOnClickListener(
                v -> startActivity(new Intent(getContext(), FriendSearchActivity.class)));

        RecyclerView rankList = (RecyclerView) view.findViewById(R.id.rank_list);
        rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter = new FriendRankAdapter(getContext(), ranks);
        rankList.setAdapter(rankAdapter);

        final RecyclerView feedList = (RecyclerView) view.findViewById(R.id.feed_list);
        final LinearLayoutManager feedLayout = new LinearLayoutManager(getContext());
        feedList.setLayoutManager(feedLayout);
        feedAdapter = new FriendFeedAdapter();
        feedList.setAdapter(feedAdapter);
        // onScrolled fires on every scroll step. When the last visible position reaches the last
        // adapter row (position 19 of 20 rows, say), the next page is requested, and the guards in
        // loadMoreFeed absorb the repeats.
        feedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the footer row shows: fetch the next page
                if (feedLayout.findLastVisibleItemPosition() >= feedAdapter.getItemCount() - 1) {
                    loadMoreFeed();
                }
            }
        });
        // Each new view reloads from the top, using the adapters just created.
        refresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending under TAG, so no listener runs after the fragment is
        // gone.
        ThriftClientManager.getInstance().cancel(TAG);
    }

    public void setHasNewNotifications(boolean hasNew) {
        hasNewNotifications = hasNew;
        // Without a view only the field is updated, and onCreateView applies it later.
        if (notificationDot != null) {
            notificationDot.setShowRedDot(hasNew);
        }
    }

    /** New feed entries reload the ranking and the feed from the top. */
    public void setHasNewFeed(boolean hasNew) {
        // Ignored without a view, since the adapters would not exist yet; onCreateView refreshes
        // anyway.
        if (hasNew && getView() != null) {
            refresh();
        }
    }

    private void refresh() {
        // The ranking and the feed are requested independently, and either may answer first.
        SocialNetwork.loadWeekRank(TAG, new SocialNetwork.Listener<List<BBFriendRankInfo>>() {
            @Override
            public void onResult(List<BBFriendRankInfo> result) {
                // The whole ranking is replaced, never merged.
                ranks.clear();
                ranks.addAll(result);
                rankAdapter.refresh();
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.showToast(ToastUtil.getErrorMessage(e), Toast.LENGTH_SHORT);
            }
        });
        // Clearing makes the next offset 0. Resetting both flags lets loadMoreFeed run even if a
        // page was in flight or the end had been reached.
        feeds.clear();
        loading = false;
        noMore = false;
        loadMoreFeed();
    }

    private void loadMoreFeed() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        // Captured so the answer can be checked against the list it was meant to extend; with 40
        // entries loaded, the request asks for 20 starting at 40.
        final int offset = feeds.size();
        SocialNetwork.loadFeed(TAG, offset, PAGE, new SocialNetwork.Listener<List<BBFeed>>() {
            @Override
            public void onResult(List<BBFeed> page) {
                // a page asked for before a refresh is stale
                if (offset != feeds.size()) {
                    return;
                }
                // Cleared only after the stale check, so a stale answer leaves loading as the
                // newer request set it.
                loading = false;
                feeds.addAll(page);
                // A page of 7 after 40 entries marks the end; a full page of 20 allows another
                // load.
                noMore = page.size() < PAGE;
                // The adapter always receives the whole list, not just the new page.
                feedAdapter.setFeeds(feeds);
                feedAdapter.setNoMore(noMore);
            }

            @Override
            public void onError(Exception e) {
                // Only loading is cleared, so a later scroll retries the same offset; noMore keeps
                // its value.
                loading = false;
                ToastUtil.showToast(ToastUtil.getErrorMessage(e), Toast.LENGTH_SHORT);
            }
        });
    }
}
