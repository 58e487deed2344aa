/*
 * Shows BBSearchResult rows in a RecyclerView, reusing the friend notification item layout with
 * its refuse button hidden and its accept button relabelled as add. Each row binds the avatar,
 * nickname and vocabulary count. It then shows either the add button or the sent label, depending
 * on whether the person's public key is in the requested set. Tapping add disables the button and
 * calls SocialNetwork.apply. Success records the key and redraws all rows, while failure
 * re-enables the button and toasts the error.
 */
package com.cyvofen.client.friend.adapter.portrait;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.activity.portrait.FriendSearchResultActivity;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.online.bs_socials.BBFriendInfo;
import com.cyvofen.online.bs_socials.BBSearchResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * People found by a friend search, each with an add button that sends a friend request; a row
 * whose request went out shows "request sent" in place of the button.
 */
public class FriendSuggestionAdapter extends RecyclerView.Adapter<FriendSuggestionAdapter.PersonHolder> {

    /** Where the people come from. */
    public enum Mode { SEARCH }

    private final Context context;
    private final Mode mode;
    private final List<BBSearchResult> people = new ArrayList<>();
    /** Keys of the people asked already. */
    private final Set<String> requested = new HashSet<>();

    public FriendSuggestionAdapter(Context context, Mode mode) {
        this.context = context;
        this.mode = mode;
    }

    /** Null shows nobody. */
    public void setData(ArrayList<BBSearchResult> data) {
        // Only the people list is replaced; requested keeps its keys, so someone asked before
        // still shows as sent in new results.
        people.clear();
        if (data != null) {
            people.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonHolder(LayoutInflater.from(context).inflate(R.layout.friend_notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PersonHolder holder, int position) {
        final BBFriendInfo person = people.get(position).getFriend_info();
        String url = person.getImg();
        // An empty image URL is swapped for a fixed non-empty string; the placeholder and error
        // drawables cover any load that yields no picture.
        PicParser.load(TextUtils.isEmpty(url) ? "empty" : url)
                .placeholder(R.drawable.defaultavatarbig_normal_default)
                .error(R.drawable.defaultavatarbig_normal_default)
                .into(holder.thumb);
        holder.name.setText(person.getNickname());
        int vocabCount = person.getVocab_count();
        // A vocabulary count of 0 shows the unknown label instead of a number.
        holder.vocabText.setText("词汇量: " + (vocabCount == 0 ? "未知" : vocabCount));
        boolean asked = requested.contains(person.getPublickey());
        holder.addButton.setVisibility(asked ? View.GONE : View.VISIBLE);
        // Re-enabled on every bind because holders are recycled, and a previous row may have left
        // the button disabled mid-request.
        holder.addButton.setEnabled(true);
        holder.sentText.setVisibility(asked ? View.VISIBLE : View.GONE);
        holder.addButton.setOnClickListener(v -> {
            // Disabled at once so repeated taps do not send duplicate requests while one is
            // pending.
            v.setEnabled(false);
            // Tagged with the result activity's TAG, so cancelling by that tag drops this request
            // too.
            SocialNetwork.apply(FriendSearchResultActivity.TAG, person.getPublickey(), new SocialNetwork.Listener<Void>() {
                @Override
                public void onResult(Void result) {
                    requested.add(person.getPublickey());
                    // Redraws all rows; onBindViewHolder then hides the button and shows the sent
                    // label for this key.
                    notifyDataSetChanged();
                }

                @Override
                public void onError(Exception e) {
                    // Lets the user try again after a failed request.
                    v.setEnabled(true);
                    ToastUtil.showToast(ToastUtil.getErrorMessage(e), Toast.LENGTH_SHORT);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    class PersonHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView vocabText;
        final TextView addButton;
        final TextView sentText;

        PersonHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            name = (TextView) itemView.findViewById(R.id.name);
            vocabText = (TextView) itemView.findViewById(R.id.text1);
            // The refuse button of the shared layout has no use here and is hidden once per
            // holder.
            itemView.findViewById(R.id.refuse).setVisibility(View.GONE);
            addButton = (TextView) itemView.findViewById(R.id.accept);
            addButton.setText(R.string.friend_add);
            sentText = (TextView) itemView.findViewById(R.id.placeholder);
            sentText.setText(R.string.friend_request_sent);
        }
    }
}
