/*
 * Sets up the word list screen around one WordListFragment held in R.id.placeholder, with an
 * action bar, a two-tab navigator, and sort and edit buttons. Picking a tab puts a fresh fragment
 * in the placeholder. The sort pop-up calls back into onSortChanged, and the fragment calls
 * updateCount after it loads or deletes words. The activity keeps its own editing flag and pushes
 * it into the fragment, so both have to be reset together whenever the fragment is replaced.
 */
package com.cyvofen.main.wordlist.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.main.plusreview.activity.DefaultPreloadActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WordListWithoutThemeBinding;

/**
 * The word list screen: the collected or the learned words with their count, a sort pop-up and an edit mode
 * in which rows slide to show their delete buttons; shows its two-page guide once.
 */
public class WordListActivity extends BaseFragmentActivity implements SortWindow.SortListener {

    private WordListWithoutThemeBinding binding;
    /**
     * Always the fragment now in the placeholder; showTab swaps it, so the click listeners read
     * this field at click time instead of holding on to the first fragment.
     */
    private WordListFragment fragment;
    /**
     * Mirrors the fragment's edit mode; it must go back to false whenever a new fragment, which
     * starts out not editing, takes over.
     */
    private boolean editing;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WordListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wordlist_without_theme);
        binding.actionBar.setTitle(getString(R.string.label_word_list));
        binding.actionBar.setLeftClickListener(v -> finish());
        binding.navigator.setTabs(0, getString(R.string.label_collected_words),
                getString(R.string.label_learned_words));
        binding.collectWordReview.setOnClickListener(v -> DefaultPreloadActivity.startCollectReview(this));
        fragment = new WordListFragment();
        // commitNow runs the replace at once instead of queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).commitNow();
        binding.sort.setOnClickListener(v -> {
            // SortWindow is a shared instance, so the listener is pointed back at this activity on
            // every open.
            SortWindow.getInstance().setListener(this);
            // The window gets the current mode, and the Study or Colloction strategy according to
            // which list is shown.
            SortWindow.getInstance().showWithMode(v, fragment.getSortMode(),
                    fragment.isLearned() ? SortWindow.Strategy.Study : SortWindow.Strategy.Colloction);
        });
        binding.edit.setOnClickListener(v -> {
            editing = !editing;
            fragment.setEditing(editing);
            binding.edit.setText(editing ? R.string.label_done : R.string.label_edit);
        });
        binding.navigator.setOnTabSelectedListener(this::showTab);
        new UserGuiderDialog().show(this);
    }

    /** Shows the collected words (tab 0) or the learned words with their wrong counts (tab 1). */
    private void showTab(int index) {
        // Index 1 gives the learned list and any other index gives the collected one; a new
        // fragment starts at sort mode 3, so a chosen sort does not carry across tabs.
        fragment = WordListFragment.newInstance(index == 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).commitNow();
        editing = false;
        binding.edit.setText(R.string.label_edit);
    }

    /**
     * Called by the fragment; the count is the size of the current fragment's items.
     */
    void updateCount() {
        binding.wordCountHeader.setText(getString(R.string.label_word_count, fragment.getWordCount()));
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onSortChanged(int mode) {
        // The fragment re-sorts and rebuilds its adapter.
        fragment.setSortMode(mode);
    }
}
