/*
 * Fragment that shows the school catalogue for one school type. It gets a CategoryViewModel
 * through LoadingViewModelFactory, hands it to both the list adapter and the layout binding, and
 * starts it at the type passed in its arguments. When the model signals reloadEvent, the hosting
 * activity closes and a new EditSchoolActivity opens, which loads the stored choice.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.view.loadingview.LoadingViewModelFactory;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.userinfo.school.main.EditSchoolActivity;
import com.veldetro.andriod.care.databinding.FragmentCategoryPickUpSchoolBinding;

/**
 * The school catalogue of one type, drilled down region by region to the schools; picking a
 * school keeps it as the user's and goes back to the school page.
 */
public class CategoryFragment extends Fragment {

    private CategoryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, new LoadingViewModelFactory(this)).get(CategoryViewModel.class);
        FragmentCategoryPickUpSchoolBinding binding = FragmentCategoryPickUpSchoolBinding.inflate(inflater, container, false);
        binding.schoolList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.schoolList.setAdapter(new CategoryAdapter(viewModel));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.toastEvent.observe(this, text -> ToastUtil.showToast(text, Toast.LENGTH_SHORT));
        viewModel.reloadEvent.observe(this, v -> {
            // finish runs before start, and both use the same activity, which is still a valid
            // Context for launching the next screen.
            getActivity().finish();
            EditSchoolActivity.start(getActivity());
        });
        // The type is set only on first creation; after recreation the ViewModel retained by
        // ViewModelProviders keeps its state. Missing arguments leave it unset.
        if (savedInstanceState == null && getArguments() != null) {
            viewModel.selectSchoolType(getArguments().getInt(CategoryLauncher.ARG_SCHOOL_TYPE));
        }
        return binding.getRoot();
    }
}
