/*
 * Shows a list of friend search results that a caller hands over through start(), which stores the
 * ArrayList in the launching Intent as a Serializable extra under EXTRA_SEARCH_RESULT. onCreate
 * builds a RecyclerView with a themed divider and a search-mode FriendSuggestionAdapter, then
 * gives it the list. It reads the list from the saved state after recreation and from the Intent
 * otherwise. onSaveInstanceState writes the list back under the same key so it survives
 * recreation, and onResume and onPause report the screen to the Umeng analytics agent.
 */
package com.cyvofen.client.friend.activity.portrait;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.ThemeUtil;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.binding.FriendSearchResultBinding;
import com.cyvofen.client.friend.adapter.portrait.FriendSuggestionAdapter;
import com.cyvofen.online.bs_socials.BBSearchResult;
import com.widget.divider.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FriendSearchResultActivity extends BaseAppCompatActivity {

    public static final String TAG = "FriendSearchResultActivity";

    public static final String EXTRA_SEARCH_RESULT = "search_result";

    private ArrayList<BBSearchResult> searchResults;
    private FriendSearchResultBinding binding;

    public static void start(Context context, ArrayList<BBSearchResult> searchResults) {
        Intent intent = new Intent(context, FriendSearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_RESULT, searchResults);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check returns true, onCreate returns before any layout is set, so binding and
        // searchResults stay null.
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }

        // The theme is applied before setContentView so the inflated views pick up its attributes,
        // including the color_friend_line attribute resolved below for the divider.
        setTheme(R.style.AppCompatStandardDefault);
        binding = DataBindingUtil.setContentView(this, R.layout.friend_search_result_activity_portrait);

        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView mList = (RecyclerView) findViewById(R.id.search_result_list);
        mList.setLayoutManager(new LinearLayoutManager(this));

        DividerDecoration itemDecoration = new DividerDecoration(this);
        itemDecoration.setDrawable(new ColorDrawable(ThemeUtil.getThemeColorWithAttr(this, R.attr.color_friend_line)));
        mList.addItemDecoration(itemDecoration);

        final FriendSuggestionAdapter adapter = new FriendSuggestionAdapter(this, FriendSuggestionAdapter.Mode.SEARCH);
        mList.setAdapter(adapter);
        // The saved bundle takes priority over the Intent so that the list written in
        // onSaveInstanceState is the one restored after recreation. Either source yields null if
        // the key was never stored.
        if (savedInstanceState != null) {
            this.searchResults = (ArrayList<BBSearchResult>) savedInstanceState.getSerializable(EXTRA_SEARCH_RESULT);
        } else {
            this.searchResults = (ArrayList<BBSearchResult>) getIntent().getSerializableExtra(EXTRA_SEARCH_RESULT);
        }
        adapter.setData(searchResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same list under the same key that onCreate reads back.
        outState.putSerializable(EXTRA_SEARCH_RESULT, searchResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Analytics failures are caught and printed so they cannot break the pause. onResume
            // does the same for its matching call.
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
