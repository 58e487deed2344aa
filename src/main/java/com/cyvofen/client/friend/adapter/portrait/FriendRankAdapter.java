/*
 * Binds a ranked list of friends into rows, where the list index is the rank: the top rows show a
 * trophy icon and later rows show a 1-based number. Each row loads the friend's avatar, name and
 * learn count. The row whose public key matches the current user's encoded key gets highlight
 * colours. The caller's list is kept by reference, so the caller edits it in place and then calls
 * refresh.
 */
package com.cyvofen.client.friend.adapter.portrait;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.helper.PrefUtils;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.friend.R;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.online.bs_socials.BBFriendRankInfo;

import java.util.ArrayList;
import java.util.Locale;

public class FriendRankAdapter extends RecyclerView.Adapter<FriendRankAdapter.RankHolder> {

    /**
     * Indexed by row position, so its length decides how many top rows get a trophy instead of a
     * number: position 0 gets the gold icon and position 2 the bronze one.
     */
    private static final int[] trophyIcons = new int[] {
            R.drawable.friend_trophy_gold,
            R.drawable.friend_trophy_silver,
            R.drawable.friend_trophy_bronze,
    };

    private Context context;

    private ArrayList<BBFriendRankInfo> rankInfos = new ArrayList<>();

    private int highlightColor;

    private int plainColor;

    public FriendRankAdapter(Context context, ArrayList<BBFriendRankInfo> rankInfos) {
        this.context = context;
        // Stores the caller's list itself, not a copy, replacing the empty initial list; later
        // changes to it show only after refresh.
        this.rankInfos = rankInfos;

        Resources res = context.getResources();

        highlightColor = res.getColor(R.color.business_dt0);
        plainColor = res.getColor(R.color.business_dt5);
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_week_item, parent, false);
        return new RankHolder(v);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        BBFriendRankInfo info = rankInfos.get(position);

        // Example: position 1 shows the silver trophy, while position 3 is past the table and
        // shows the text 4.
        if (position < trophyIcons.length) {
            // INVISIBLE rather than GONE keeps the hidden view's space, so the rank cells line up
            // across rows.
            holder.rankNumber.setVisibility(View.INVISIBLE);
            holder.trophy.setVisibility(View.VISIBLE);
            holder.trophy.setImageDrawable(context.getResources().getDrawable(trophyIcons[position]));
        } else {
            holder.rankNumber.setVisibility(View.VISIBLE);
            holder.rankNumber.setText(Integer.toString(position + 1));
            // Clearing the drawable drops a trophy image that a recycled holder may still carry.
            holder.trophy.setImageDrawable(null);
            holder.trophy.setVisibility(View.INVISIBLE);
        }

        String url = info.getFriend_info().getImg();

        // An empty or null URL is replaced with the fixed string "empty" before loading; both
        // placeholder and error fall back to the default avatar.
        PicParser.load(TextUtils.isEmpty(url)
                ? "empty"
                : url)
                .placeholder(R.drawable.defaultavatarbig_normal_default)
                .error(R.drawable.defaultavatarbig_normal_default)
                .into(holder.thumb);


        holder.name.setText(info.getFriend_info().getNickname());
        // The count is formatted with a fixed locale, so its digits do not vary with the device
        // locale.
        holder.learned.setText(String.format(Locale.CHINA, "%d", info.getLearn_count()));

        // Highlight the row that belongs to the current user
        if (info.getFriend_info().getPublickey()
                .equals(PrefUtils.encode(UserManager.getInstance().getCurrentUser().getPublicKey()))) {
            holder.rankNumber.setTextColor(highlightColor);
            holder.learned.setTextColor(highlightColor);
            holder.learnedLabel.setTextColor(highlightColor);

            holder.itemView.setBackgroundColor(plainColor);
        } else {
            // Non-user rows get a transparent background and the layout's text colour back, as a
            // recycled holder may carry the highlight.
            holder.rankNumber.setTextColor(holder.textColor);
            holder.learned.setTextColor(holder.textColor);
            holder.learnedLabel.setTextColor(holder.textColor);
            holder.itemView.setBackgroundColor(0);
        }
    }

    @Override
    public int getItemCount() {
        return rankInfos.size();
    }

    /**
     * Rebinds all rows with no per-item change information; call it after editing the list that
     * was passed to the constructor.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    class RankHolder extends RecyclerView.ViewHolder {

        View itemView;

        ImageView trophy;

        TextView rankNumber;

        ImageView thumb;

        TextView name;

        TextView learned;

        TextView learnedLabel;

        final int textColor;

        public RankHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            trophy = (ImageView) itemView.findViewById(R.id.rank_trophy);
            rankNumber = (TextView) itemView.findViewById(R.id.rank_number);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            name = (TextView) itemView.findViewById(R.id.name);
            learned = (TextView) itemView.findViewById(R.id.learned);
            learnedLabel = (TextView) itemView.findViewById(R.id.learned_label);
            // Read once at creation, before any bind can change it, so it keeps the layout's own
            // colour; binds use it to restore rankNumber, learned and learnedLabel after a
            // highlight.
            textColor = learned.getCurrentTextColor();
        }
    }
}
