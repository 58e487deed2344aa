/*
 * Hosts the review tab's layout, padded below the status bar. It keeps the status bar in dark mode
 * while the tab is visible. On each hide or show it asks the child training fragment, when there
 * is one, to update its phrase visibility.
 */
package com.cyvofen.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.framework.statusbar.StatusBarUtil;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentReviewBinding;

public class ReviewFragment extends Fragment {

    public static final String TAG = "ReviewFragment";

    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentReviewBinding binding = FragmentReviewBinding.inflate(inflater);
        // Binding expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        binding.container.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }

        // findFragmentById can return null, or a fragment of another type; the instanceof check
        // skips both. The call runs on hide as well as on show.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.training_fragment);
        if (fragment instanceof SkillTrainFragment) {
            ((SkillTrainFragment) fragment).updatePhraseVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only restyle when visible. A hidden tab that resumes with its activity leaves the status
        // bar as it is.
        if (!isHidden()) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }
    }
}
