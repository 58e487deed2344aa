/*
 * Shows the study-reminder settings page. It builds a RemindViewModel through
 * LoadingViewModelFactory, binds the layout to it and refetches the reminder info from the server
 * on every resume. It also turns the view model's two one-shot events into navigation: one opens
 * the everyday notice settings activity, the other the Weixin remind web page.
 */
package com.cyvofen.main.activity.setting.remainder;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.view.loadingview.LoadingViewModelFactory;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.main.activity.EverydayNoticeSettingActivity;
import com.veldetro.andriod.care.databinding.RemindSettingBinding;

public class RemindSettingFragment extends Fragment {
    public static final String TAG = "RemindStudyFragment";

    private RemindViewModel viewModel;
    private RemindSettingBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater);
        observeEvents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the loading state and asks the server again, so changes made in the
        // opened notice or web screens appear when the user comes back.
        viewModel.reload();
    }

    private void initViewModel() {
        // RemindViewModel has no constructor that takes only an Application, so the default
        // provider could not build it; it is obtained through this factory instead.
        viewModel = ViewModelProviders.of(this, new LoadingViewModelFactory(this))
                .get(RemindViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = RemindSettingBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    private void observeEvents() {
        // These observers are tied to this fragment's lifecycle, so navigation runs only while the
        // fragment is active. The events carry no value; the Void argument is ignored.
        viewModel.openNoticeSettingsEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onOpenNoticeSettings(v);
            }

            private void onOpenNoticeSettings(@Nullable Void v) {
                EverydayNoticeSettingActivity.start(getActivity());
            }
        });

        viewModel.openWeixinRemindEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onOpenWeixinRemind(v);
            }

            private void onOpenWeixinRemind(@Nullable Void v) {
                BczWebActivityIntentFactory.WeixinRemind.go(getActivity());
            }
        });
    }
}
