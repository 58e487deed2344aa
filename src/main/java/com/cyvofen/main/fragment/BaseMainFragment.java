/*
 * Provides a shared shell for main-screen fragments: onCreateView inflates one data-bound layout,
 * and onViewCreated fills its title, optional red-dot icon button and scrollable content by
 * calling abstract hooks that subclasses implement. The binding is only set in onCreateView, so
 * getRedDotView returns null before then. A Handler created with the fragment lets subclasses
 * queue work through post and postDelayed, and onDestroy drops every pending callback and message
 * so none of them run after the fragment is destroyed.
 */
package com.cyvofen.main.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentBaseMainBinding;

public abstract class BaseMainFragment extends Fragment {

    protected FragmentBaseMainBinding binding;
    /**
     * Created during field initialisation, so it uses the Looper of the thread that constructs the
     * fragment; passing null to removeCallbacksAndMessages later clears everything it holds.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_main,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topTitle.setText(getTitle());
        int iconRes = getIconRes();
        // A resource id of zero or less means no icon: the button is left untouched and gets no
        // click listener here, so onIconClicked is never called.
        if (iconRes > 0) {
            binding.redDotButton.setImageResource(iconRes);
            binding.redDotButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClick(View view) {
                    // super.onClick runs ThrottledClickListener's own handling first; the hook is
                    // given the red-dot button from the binding rather than the clicked view.
                    super.onClick(view);
                    BaseMainFragment.this.onIconClicked(binding.redDotButton);
                }
            });
        }
        // The container is passed only as a parent reference; the returned view is added here, so
        // a subclass that attached it itself would make addView throw because the view would
        // already have a parent.
        View content = createContent(binding.contentScroll);
        binding.contentScroll.addView(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    protected final void post(Runnable runnable) {
        handler.post(runnable);
    }

    protected final void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    protected abstract CharSequence getTitle();
    @DrawableRes
    protected abstract int getIconRes();
    protected abstract View createContent(ViewGroup container);
    protected abstract void onIconClicked(RedDotImageView view);

    @Nullable
    protected final RedDotImageView getRedDotView() {
        return (binding == null) ? null : binding.redDotButton;
    }
}
