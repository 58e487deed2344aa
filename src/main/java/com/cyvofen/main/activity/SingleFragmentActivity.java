/*
 * Builds the named fragment by reflection and places it in the container, under a data-bound title
 * bar whose click closes the screen. Which fragment to show and its arguments come only from the
 * intent, so the same screen serves any page that start is called with.
 */
package com.cyvofen.main.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvofen.base.BaseAppCompatActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.SingleSettingFragmentBinding;

/**
 * Hosts one fragment, named by class, under a title bar: the settings pages, the school search,
 * the evaluation page.
 */
public class SingleFragmentActivity extends BaseAppCompatActivity {

    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_ARGS = "args";
    private static final String EXTRA_TITLE = "title";

    /**
     * The class travels by name, so it needs the public no-argument constructor that
     * Fragment.instantiate uses; args may be null.
     */
    public static void start(Context context, Class<? extends Fragment> fragment, Bundle args, String title) {
        context.startActivity(new Intent(context, SingleFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragment.getName())
                .putExtra(EXTRA_ARGS, args)
                .putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleSettingFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_single_setting_fragment);
        binding.setLifecycleOwner(this);
        binding.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.setOnClickListener(v -> finish());
        binding.setEnabled(true);
        // Only on a first create: after a recreate the fragment manager restores the fragment
        // itself, and adding it again would put a second one on top.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
