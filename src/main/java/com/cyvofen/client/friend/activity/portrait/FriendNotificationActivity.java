/*
 * Shows the current user's friend messages in a list. onCreate checks the login state, binds the
 * layout, then asks SocialNetwork for the messages under this activity's TAG. The result fills
 * FriendRequestAdapter and toggles the empty-list text, while an error writes its message into
 * that text. onDestroy cancels by the same TAG, which ties the loading request to this activity's
 * life.
 */
package com.cyvofen.client.friend.activity.portrait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.adapter.portrait.FriendRequestAdapter;
import com.cyvofen.client.friend.binding.NotificationActivityPortraitBinding;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.online.bs_socials.BBFriendMsg;

import java.util.List;

/**
 * The friend messages: requests to accept or refuse, and friends who accepted the user's own
 * requests. Loading them marks them seen; the requests it sends are cancelled when it closes.
 */
public class FriendNotificationActivity extends BaseAppCompatActivity {

    public static final String TAG = "FriendNotificationActivity";

    private NotificationActivityPortraitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user check finishes the activity, setup stops here and the binding stays null.
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }
        setTheme(R.style.AppCompatStandardDefault);
        binding = DataBindingUtil.setContentView(this, R.layout.friend_notification_activity_portrait);
        binding.titleBar.setTitle(getString(R.string.friend_notifications));
        binding.titleBar.setLeftClickListener(v -> finish());
        final FriendRequestAdapter adapter = new FriendRequestAdapter(this);
        binding.notificationList.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationList.setAdapter(adapter);

        SocialNetwork.loadNotifications(TAG, new SocialNetwork.Listener<List<BBFriendMsg>>() {
            @Override
            public void onResult(List<BBFriendMsg> messages) {
                adapter.setMessages(messages);
                // The text is set on success too, so it reads as the empty message whenever it is
                // shown here.
                binding.messageText.setText(R.string.friend_no_notification);
                // Shown only for an empty list; otherwise the list alone is visible.
                binding.messageText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Exception e) {
                binding.messageText.setText(ToastUtil.getErrorMessage(e));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate stopped early, since cancelling by TAG uses nothing set up
        // there.
        ThriftClientManager.getInstance().cancel(TAG);
    }
}
