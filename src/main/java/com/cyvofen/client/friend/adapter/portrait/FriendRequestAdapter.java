/*
 * Shows friend notifications as rows with the sender's avatar and name. A friend request row shows
 * the sender's vocabulary count and refuse and accept buttons, while an accepted notice shows a
 * fixed message and no buttons. Tapping a button disables it and sends the answer through
 * SocialNetwork. On success the answer's text resource is stored by message id and all rows are
 * rebound, so the answered row shows that text in place of its buttons. setMessages replaces the
 * rows, but stored answers are kept by id across such replacements.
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
import android.widget.Toast;

import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.activity.portrait.FriendNotificationActivity;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.online.bs_socials.BBFriendMsg;
import com.cyvofen.online.bs_socials.BBFriendMsgType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.NotificationHolder> {

    /**
     * Passed as the first argument of each SocialNetwork call made here.
     */
    public static final String SOURCE_TAG = FriendNotificationActivity.TAG;

    /**
     * Starts empty so the item count is zero until setMessages runs; it stays this adapter's own
     * list and is filled by copying.
     */
    private List<BBFriendMsg> messages = new ArrayList<>();

    /** The answers the server took, by message id: the text shown in place of the row's buttons. */
    private final Map<Long, Integer> answers = new HashMap<>();

    private Context context;

    public FriendRequestAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_notification_item, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position) {
        final BBFriendMsg message = messages.get(position);

        String url = message.getFriend_info().getImg();

        // An empty or null URL is replaced with the fixed string "empty"; placeholder and error
        // both show the default avatar.
        PicParser.load(TextUtils.isEmpty(url)
                ? "empty"
                : url)
                .placeholder(R.drawable.defaultavatarbig_normal_default)
                .error(R.drawable.defaultavatarbig_normal_default)
                .into(holder.thumb);

        holder.name.setText(message.getFriend_info().getNickname());

        if (message.getMsg_type() == BBFriendMsgType.APPLY_FRIEND) {
            // A request not answered yet needs its buttons reset on every bind. A recycled holder
            // may still carry disabled or selected buttons, or a visible placeholder, from a row
            // already answered; an answered request shows its answer.
            Integer answer = answers.get(message.getMsg_id());
            if (answer == null) {
                showPendingButtons(holder);
            } else {
                showPlaceholder(holder, answer);
            }

            int vocabCount = message.getFriend_info().getVocab_count();

            // A vocabulary count of 0 shows a fixed text instead of the number.
            holder.vocabText.setText("词汇量: " + ((vocabCount == 0) ? "未知" : vocabCount));

            // The same message as above, captured for the click listeners. They hold the message
            // rather than the position, so a click acts on the message that was bound when the
            // listener was set; each request bind replaces both listeners.
            final BBFriendMsg request = messages.get(position);

            holder.refuseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting and disabling at once stops a second tap from sending a duplicate
                    // answer while the call is pending. If the call fails, the button stays
                    // disabled until the row is next bound, when showPendingButtons re-enables it
                    // because no answer was stored.
                    v.setSelected(true);
                    v.setEnabled(false);
                    refuse(request);
                }
            });

            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    v.setEnabled(false);
                    accept(request);
                }
            });
        } else if (message.getMsg_type() == BBFriendMsgType.ACCEPT_FRIEND) {
            hideButtons(holder);
            holder.vocabText.setText(R.string.friend_peer_accept);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void refuse(final BBFriendMsg message) {
        SocialNetwork.ignore(SOURCE_TAG, message.getMsg_id(), new SocialNetwork.Listener<Void>() {
            @Override
            public void onResult(Void value) {
                // Kept by message, not by holder: the holder may show another row by now.
                answers.put(message.getMsg_id(), R.string.friend_has_refused);
                // Rebinds all rows. For example, after refusing message 42 the map holds 42 ->
                // friend_has_refused, and the bind for that row passes it to showPlaceholder.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void accept(final BBFriendMsg message) {
        // Unlike ignore, accept sends the sender's public key along with the message id.
        SocialNetwork.accept(SOURCE_TAG, message.getMsg_id(), message.getFriend_info().getPublickey(), new SocialNetwork.Listener<Void>() {
            @Override
            public void onResult(Void value) {
                answers.put(message.getMsg_id(), R.string.friend_has_added);
                notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Undoes every state that a click or an answer leaves on the holder: hidden buttons, a visible
     * placeholder, and a selected or disabled button.
     */
    private void showPendingButtons(NotificationHolder holder) {
        holder.placeholder.setVisibility(View.INVISIBLE);
        holder.refuseButton.setVisibility(View.VISIBLE);
        holder.acceptButton.setVisibility(View.VISIBLE);

        holder.refuseButton.setSelected(false);
        holder.acceptButton.setSelected(false);

        holder.refuseButton.setEnabled(true);
        holder.acceptButton.setEnabled(true);
    }

    /**
     * Used for accepted notices, which take no answer, so the placeholder is hidden as well.
     */
    private void hideButtons(NotificationHolder holder) {
        holder.placeholder.setVisibility(View.INVISIBLE);
        holder.refuseButton.setVisibility(View.INVISIBLE);
        holder.acceptButton.setVisibility(View.INVISIBLE);
    }

    private void showPlaceholder(NotificationHolder holder, int textRes) {
        holder.placeholder.setVisibility(View.VISIBLE);
        holder.placeholder.setText(textRes);
        holder.refuseButton.setVisibility(View.INVISIBLE);
        holder.acceptButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the given list into the adapter's own list and rebinds. The answers map is not
     * cleared, so a message whose id was already answered shows its answer again.
     */
    public void setMessages(List<BBFriendMsg> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    class NotificationHolder extends RecyclerView.ViewHolder {

        private ImageView thumb;

        private TextView name;

        private TextView vocabText;

        private View refuseButton;

        private View acceptButton;

        private TextView placeholder;

        public NotificationHolder(View itemView) {
            super(itemView);

            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            name = (TextView) itemView.findViewById(R.id.name);

            // This text view shows the vocabulary count for requests and the accept message for
            // accepted notices.
            vocabText = (TextView) itemView.findViewById(R.id.text1);

            Resources res = itemView.getContext().getResources();

            refuseButton = itemView.findViewById(R.id.refuse);

            // The refuse button gets a shape background built from literal colour values, and the
            // accept button one built from colour resources; both are set once per holder, not on
            // each bind.
            ThemeResUtil.setBackgroundShape(itemView.getContext(), refuseButton,
                    0xFFFFFF, 0x334B4840,
                    1, 0xFF4B4840,
                    4);

            acceptButton = itemView.findViewById(R.id.accept);

            ThemeResUtil.setBackgroundColorShape(itemView.getContext(), acceptButton,
                    res.getColor(R.color.main_color_common_blue),
                    res.getColor(R.color.main_color_common_blue_press),
                    4);

            placeholder = (TextView) itemView.findViewById(R.id.placeholder);
        }
    }

}
