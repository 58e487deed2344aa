package com.cyvofen.main.activity.lookup;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.lookup.rx.LookupEngine;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.wiki.lookupwiki.WikiListFragment;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityLookupWordBinding;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The word lookup screen of the learn tab: a search field with clear and cancel; the searched
 * word's page (WikiListFragment) shows below it.
 */
public class LookupWordActivity extends BaseAppCompatActivity {

    private ActivityLookupWordBinding binding;
    private Subscription subscription;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LookupWordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lookup_word);
        binding.cancelLookup.setOnClickListener(v -> finish());
        binding.lookupClear.setOnClickListener(v -> binding.lookupEdit.setText(null));
        binding.installDict.setVisibility(View.GONE);
        binding.lookupProgress.setVisibility(View.GONE);
        binding.lookupEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.lookupClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.lookupEdit.setOnEditorActionListener((v, actionId, event) -> {
            String word = v.getText().toString().trim();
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

    /** Looks the word up (mode 1, as the IME search does) and shows the first match's word page. */
    private void lookup(String keyword) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        binding.lookupProgress.setVisibility(View.VISIBLE);
        subscription = LookupEngine.lookup(this, keyword, 1, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                    if (params.searching) {
                        return;
                    }
                    binding.lookupProgress.setVisibility(View.GONE);
                    if (params.results == null || params.results.isEmpty()) {
                        binding.lookupTip.setText(R.string.wordlock_search_none);
                        binding.lookupTip.setVisibility(View.VISIBLE);
                    } else {
                        binding.lookupTip.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                                WikiListFragment.newInstance(params.results.get(0))).commitAllowingStateLoss();
                    }
                }, error -> {
                    binding.lookupProgress.setVisibility(View.GONE);
                    ToastUtil.showToast(ToastUtil.getErrorMessage(error), Toast.LENGTH_SHORT);
                });
    }
}
