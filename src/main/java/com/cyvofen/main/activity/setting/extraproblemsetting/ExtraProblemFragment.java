/*
 * Hosts the extra-problem settings screen. The fragment-scoped ExtraProblemViewModel is fetched in
 * onCreate, and onCreateView inflates the binding, subscribes to the toast event and loads the
 * three options. Saving happens inside the view model; the fragment only shows its toast messages,
 * short.
 */
package com.cyvofen.main.activity.setting.extraproblemsetting;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.widget.ToastUtil;
import com.veldetro.andriod.care.databinding.ExtraProblemSettingBinding;

public class ExtraProblemFragment extends Fragment {

    public static final String TAG = "ExtraProblemSetting";

    private ExtraProblemSettingBinding binding;
    private ExtraProblemViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        initBinding(inflater);
        observeEvents();
        // Loads the stored values and, on the first call for this view model, starts the observers
        // that save later changes.
        viewModel.loadOptions();
        return binding.getRoot();
    }

    private void initViewModel() {
        // Fragment scope keeps the view model, and its observing flag, across view re-creation.
        viewModel = ViewModelProviders.of(this).get(ExtraProblemViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = ExtraProblemSettingBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        // Lets the binding observe the option LiveData fields and refresh the view when they
        // change.
        binding.setLifecycleOwner(this);
    }

    private void observeEvents() {
        viewModel.toastMessage.observe(this, s -> showMessage(s));
    }

    private static void showMessage(String message) {
        ToastUtil.showToast(message, Toast.LENGTH_SHORT);
    }
}
