/*
 * Binds a list of BBFeed items into a RecyclerView and adds one extra footer row that holds a
 * loading indicator and a "no more" view. Item count and view type both come from the list size,
 * so position size() is the footer and every earlier position is a feed. setFeeds and setNoMore
 * replace state and rebind the whole list, and the footer reads noMore to pick which view it
 * shows. Timestamps appear as a time for today, words for the two previous days, or a month-day
 * date otherwise.
 */
package com.cyvofen.client.friend.adapter.portrait;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.widget.FriendFeedView;
import com.cyvofen.online.bs_socials.BBFeed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FriendFeedAdapter extends RecyclerView.Adapter {

    /**
     * Shared by all adapter instances and used only from formatDate.
     */
    private static DateFormat DATE_FORMAT = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private static DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private static final int VIEW_TYPE_FEED = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private boolean noMore;

    private List<BBFeed> feeds;

    /**
     * Depending on viewType, only feedView or only the two footer views are set, and the others
     * stay null.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {

        private FriendFeedView feedView;

        private View progressView;
        private View noMoreView;

        public FeedViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == VIEW_TYPE_FEED) {
                feedView = (FriendFeedView) itemView;
            } else {
                progressView = itemView.findViewById(R.id.load_progress);
                noMoreView = itemView.findViewById(R.id.load_no_more);
            }
        }
    }

    public FriendFeedAdapter() {
        noMore = false;
        // Starts empty so the adapter reports one item, the footer, before any feeds arrive.
        feeds = Collections.emptyList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FeedViewHolder) holder, position);
    }

    public FeedViewHolder inflateHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == VIEW_TYPE_FEED ? R.layout.friend_feed_item: R.layout.friend_feed_more_loading_item;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new FeedViewHolder(itemView, viewType);
    }

    public void bindHolder(FeedViewHolder holder, int pos) {
        if (getItemViewType(pos) == VIEW_TYPE_FEED) {
            // feed view
            bindFeed(holder, pos);
        } else {
            // loading indicator
            updateFooter(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: with 3 feeds the count is 4 and position 3 is the footer.
        // feeds must not be null, since size() is called on it.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_FEED;
    }

    private void bindFeed(FeedViewHolder holder, int pos) {
        FriendFeedView feedView = holder.feedView;
        BBFeed feed = feeds.get(pos);

        feedView.setContent(Html.fromHtml(feed.getContent()));
        feedView.setMarkerColor((int) feed.getMark_color());
        feedView.setThumb(feed.getImg());

        // marker flags: 1 for the first item, 2 for the last item
        int mode = pos == 0 ? 1 : 0;
        // A single feed is both first and last, so its mode is 3.
        if (pos == feeds.size() - 1) {
            mode |= 2;
        }
        feedView.setMarkerMode(mode);

        String datetime = formatDate(feed.getTimestamp());
        feedView.setDateTime(datetime);
    }

    private void updateFooter(FeedViewHolder holder) {
        // A count of 1 means there are no feeds. With noMore false both views are hidden, while
        // noMore true falls through to the next branch and shows the message even on an empty
        // list.
        if (1 == getItemCount() && !noMore) {
            holder.noMoreView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
        } else if (noMore) {
            holder.noMoreView.setVisibility(View.VISIBLE);
            holder.progressView.setVisibility(View.GONE);
        } else {
            holder.noMoreView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.VISIBLE);
        }
    }

    private static String formatDate(long timestamp) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // When the current year is later than the feed's year, the length of the feed's year is
        // added. For a feed on Dec 31 of a 366-day year viewed on Jan 1, the result is 1 - 366 +
        // 366 = 1, giving "yesterday". Older years and future timestamps give values other than 0,
        // 1 or 2 and fall to the month-day format.
        int diff = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
        if (today.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)){
            diff += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        if (diff == 0) {
            // 今天
            return TIME_FORMAT.format(calendar.getTime());
        } else if (diff == 1){
            return "昨天";
        } else if (diff == 2) {
            return "前天";
        } else {
            return DATE_FORMAT.format(calendar.getTime());
        }
    }

    public void setFeeds(List<BBFeed> feeds) {
        // Keeps the given list itself without copying it, and rebinds every row.
        this.feeds = feeds;
        notifyDataSetChanged();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }
}
