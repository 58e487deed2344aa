/*
 * Hosts the lock-screen and add-post settings page. A view model scoped to this fragment is
 * created in onCreate, and the data-binding layout is wired to it in onCreateView. The switches
 * are then driven through the view model's LiveData with no fragment code.
 */
package com.cyvofen.main.activity.setting.post;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldetro.andriod.care.databinding.PostSettingBinding;

public class PostSettingFragment extends Fragment {
    public static final String TAG = "RemindStudyFragment";

    private PostSettingBinding binding;
    private PostSettingViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the switches show the stored values again,
        // including values changed while the page was hidden.
        viewModel.loadState();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PostSettingViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = PostSettingBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

}
