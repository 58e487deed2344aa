/*
 * Shows the daka-mode setting screen bound to DakaSettingViewModel. The view model is fetched in
 * onCreate. onCreateView then inflates the binding, subscribes to the view model's toast and close
 * events, and loads the stored mode before returning the root view. Toasts are shown short, and a
 * close event finishes the hosting activity.
 */
package com.cyvofen.main.activity.setting.dakamode;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.widget.ToastUtil;
import com.veldetro.andriod.care.databinding.FragmentSettingDakaModeSettingBinding;

public class DakaSettingFragment extends Fragment {
    public static final String TAG = "ExtraProblemSetting";

    private FragmentSettingDakaModeSettingBinding binding;
    private DakaSettingViewModel viewModel;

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
        // Reads the stored mode into dakaEnabled. The binding has a lifecycle owner, so it picks
        // the value up and shows it.
        viewModel.toggleDaka();
        return binding.getRoot();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model and its state survive view re-creation
        // and configuration changes.
        viewModel = ViewModelProviders.of(this).get(DakaSettingViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = FragmentSettingDakaModeSettingBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    private void observeEvents() {
        viewModel.toastMessage.observe(this, s -> showMessage(s));
        viewModel.closeEvent.observe(this, v -> finishActivity(v));
    }

    private static void showMessage(String message) {
        ToastUtil.showToast(message, Toast.LENGTH_SHORT);
    }

    private void finishActivity(Void v) {
        // LiveData delivers only to a started owner, so the fragment is attached to its activity
        // when this runs.
        getActivity().finish();
    }
}
