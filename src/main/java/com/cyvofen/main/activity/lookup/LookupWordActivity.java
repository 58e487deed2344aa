/*
 * Looks up a typed word when the keyboard's search action fires and shows the outcome in one of
 * three ways. When nothing matched or the network failed, a tip line appears. When exactly one
 * word matched, its page opens in fragment_container. When several matched, a tappable list
 * appears. Only one lookup is in flight at a time: each new search unsubscribes the previous one,
 * and onDestroy cancels the last. The clear button is shown only while the field has text.
 */
package com.cyvofen.main.activity.lookup;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.lookup.rx.LookupEngine;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.wiki.lookupwiki.LookupFragment;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityLookupWordBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The word lookup screen of the learn tab: a search field with clear and cancel; the matches are
 * listed below it, and the chosen one's word page (LookupFragment) shows there.
 */
public class LookupWordActivity extends BaseAppCompatActivity {

    private ActivityLookupWordBinding binding;
    /**
     * The current lookup. It is null until the first search and replaced by each later one.
     */
    private Subscription subscription;
    /**
     * Found by id rather than through the binding. It is hidden whenever a word page is shown.
     */
    private ListView resultList;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LookupWordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lookup_word);
        binding.cancelLookup.setOnClickListener(v -> finish());
        binding.lookupClear.setOnClickListener(v -> binding.lookupEdit.setText(null));
        // The dictionary install prompt is never shown here, and the progress bar stays hidden
        // until a lookup starts.
        binding.installDict.setVisibility(View.GONE);
        binding.lookupProgress.setVisibility(View.GONE);
        resultList = findViewById(R.id.lookup_results);
        binding.lookupEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear button's setText(null), so the clear
                // button hides itself once the field is empty.
                binding.lookupClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.lookupEdit.setOnEditorActionListener((v, actionId, event) -> {
            String word = v.getText().toString().trim();
            // Other editor actions and blank input fall through to default handling. The text is
            // trimmed first, so "  cat " searches "cat" and a field of spaces searches nothing.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || word.isEmpty()) {
                return false;
            }
            lookup(word);
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /** Looks the word up (mode 1, as the IME search does): one match shows its word page, several are listed. */
    private void lookup(String keyword) {
        // Cancelling the previous lookup keeps a slow earlier result from replacing a newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        binding.lookupProgress.setVisibility(View.VISIBLE);
        subscription = LookupEngine.lookup(this, keyword, 1, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                    // The engine emits in-progress updates while it searches. Only a finished
                    // update hides the progress bar and changes the views.
                    if (params.searching) {
                        return;
                    }
                    binding.lookupProgress.setVisibility(View.GONE);
                    // Any word page from an earlier search is removed first, so an old page never
                    // stays on top of a new result. commitAllowingStateLoss lets this run even if
                    // the result arrives after the state has been saved.
                    Fragment page = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (page != null) {
                        getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
                    }
                    // A null or empty result list shows the tip. It shows the network message when
                    // errcode is ERROR_NETWORK and the no-match message otherwise.
                    if (params.results == null || params.results.isEmpty()) {
                        resultList.setVisibility(View.GONE);
                        binding.lookupTip.setText(params.errcode == LookupEngine.ERROR_NETWORK
                                ? R.string.wordlock_search_neterr : R.string.wordlock_search_none);
                        binding.lookupTip.setVisibility(View.VISIBLE);
                    } else if (params.results.size() == 1) {
                        binding.lookupTip.setVisibility(View.GONE);
                        showWord(params.results.get(0));
                    } else {
                        binding.lookupTip.setVisibility(View.GONE);
                        showResults(params.results);
                    }
                }, error -> {
                    // On error, any previous tip, list or page is left as it was; only the
                    // progress bar is hidden.
                    binding.lookupProgress.setVisibility(View.GONE);
                    ToastUtil.showToast(ToastUtil.getErrorMessage(error), Toast.LENGTH_SHORT);
                });
    }

    /** Lists the matches, each with its meaning; a tap opens its word page. */
    private void showResults(final List<Word> words) {
        List<String> rows = new ArrayList<>();
        for (Word word : words) {
            // Each row is the word and its getCnmean text joined by two spaces.
            rows.add(word.getWord() + "  " + word.getCnmean());
        }
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The click reads the same list the rows were built from, so the row position maps
        // straight to its Word.
        resultList.setOnItemClickListener((parent, view, position, id) -> showWord(words.get(position)));
        resultList.setVisibility(View.VISIBLE);
    }

    /** The word's full page, with its meanings, collect and error report. */
    private void showWord(Word word) {
        // The list is hidden so it does not sit over the page. replace swaps out any page that is
        // already there.
        resultList.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                LookupFragment.newInstance(word)).commitAllowingStateLoss();
    }
}
