/*
 * Lets the user type a name and search for accounts. onCreate checks the login, binds the search
 * layout and wires the back, clear and keyboard actions. A keyboard action passes the trimmed text
 * to search, which asks SocialNetwork under this activity's TAG. An empty result shows a toast, a
 * non-empty one opens the result screen, and an error toasts its message. onDestroy cancels
 * requests by the TAG.
 */
package com.cyvofen.client.friend.activity.portrait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.binding.SearchActivityPortraitBinding;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.online.bs_socials.BBSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds other accounts by name: the text typed in the search bar goes to the server when the
 * keyboard's search key is pressed, and the people found open in FriendSearchResultActivity.
 */
public class FriendSearchActivity extends BaseAppCompatActivity {

    public static final String TAG = "FriendSearchActivity";

    private SearchActivityPortraitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }
        setTheme(R.style.AppCompatStandardDefault);
        binding = DataBindingUtil.setContentView(this, R.layout.friend_search_activity_portrait);
        binding.titleBar.setTitle(getString(R.string.friend_add));
        binding.titleBar.setLeftClickListener(v -> finish());
        binding.backButton.setOnClickListener(v -> finish());
        // Setting null text empties the field.
        binding.clearButton.setOnClickListener(v -> binding.searchInput.setText(null));
        binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.setSingleLine();
        // Handles every editor action, not only search, and returns true to mark the action
        // consumed.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
    }

    private void search(String name) {
        // Blank input, including text that was only spaces before trimming, sends no request.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SocialNetwork.search(TAG, name, new SocialNetwork.Listener<List<BBSearchResult>>() {
            @Override
            public void onResult(List<BBSearchResult> found) {
                if (found.isEmpty()) {
                    ToastUtil.showToast(R.string.friend_not_found, Toast.LENGTH_SHORT);
                } else {
                    // The list is copied into an ArrayList, the type that
                    // FriendSearchResultActivity.start is given here.
                    FriendSearchResultActivity.start(FriendSearchActivity.this, new ArrayList<>(found));
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors only toast; the search text stays, so the user can retry with the search
                // key.
                ToastUtil.showToast(ToastUtil.getErrorMessage(e), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThriftClientManager.getInstance().cancel(TAG);
    }
}
