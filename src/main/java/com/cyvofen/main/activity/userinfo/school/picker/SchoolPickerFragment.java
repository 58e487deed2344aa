/*
 * Shows the school picker screen. The layout receives this fragment as a binding variable, which
 * lets it reach openCategory and openSearch. openCategory starts the category flow for a school
 * type, and openSearch opens SearchFragment in a single-fragment activity titled with the
 * select-school string. The lifecycle overrides and setupViews add nothing to the base behaviour.
 */
package com.cyvofen.main.activity.userinfo.school.picker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.userinfo.school.category.CategoryLauncher;
import com.cyvofen.main.activity.userinfo.school.search.SearchFragment;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentSchoolPickerBinding;

public class SchoolPickerFragment extends Fragment {

    public static final String TAG = "UserInfoFragment";

    private FragmentSchoolPickerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initBinding(LayoutInflater inflater) {
        binding = FragmentSchoolPickerBinding.inflate(inflater);
        // Lets LiveData bound in the layout update while this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
    }

    public void openCategory(int schoolType) {
        CategoryLauncher.start(getActivity(), schoolType);
    }

    public void openSearch() {
        // Starts the search screen with null arguments; only the title is passed.
        SingleFragmentActivity.start(getContext(), SearchFragment.class, null, getString(R.string.userinfo_edit_school__select_title));
    }

    private void setupViews() {

    }

}
