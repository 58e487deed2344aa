/*
 * Top-level study settings page. onCreate prepares an AudioPlayer and the fragment-scoped view
 * model. onCreateView binds the layout and wires three rows to open sub-pages in
 * SingleFragmentActivity. It then observes the view model's events and loads the stored switch
 * values. Those events become navigation to the extra-problem page, short toasts, or the answer
 * sound. The player is released in onDestroy.
 */
package com.cyvofen.main.activity.setting.studysetting;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.setting.dakamode.DakaSettingFragment;
import com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemFragment;
import com.cyvofen.main.activity.setting.post.PostSettingFragment;
import com.cyvofen.main.activity.setting.remainder.RemindSettingFragment;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.StudySettingBinding;

/**
 * Study settings screen; plays the answer sound when asked and opens the extra-problem,
 * check-in mode, lock-screen and reminder screens.
 */
public class StudySettingFragment extends Fragment {
    public static final String TAG = "StudySettingsFragment";

    private StudySettingViewModel viewModel;
    private StudySettingBinding binding;

    private AudioPlayer audioPlayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so it is ready whenever an answer-right event arrives.
        audioPlayer = new AudioPlayer(getContext());

        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater);
        observeEvents();

        // Runs on every view creation, for example when the fragment comes back from the back
        // stack, so the switches are refilled from storage. The view model adds its observers only
        // on the first call.
        viewModel.load();
        return binding.getRoot();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudySettingViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = StudySettingBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        openOnClick(R.id.setting_daka_mode, DakaSettingFragment.class, R.string.setting_daka_mode);
        openOnClick(R.id.setting_post, PostSettingFragment.class, R.string.setting_post);
        openOnClick(R.id.setting_remind, RemindSettingFragment.class, R.string.remind_study_dialog_title);
    }

    /** The row opens the settings page under its title. */
    private void openOnClick(int rowId, final Class<? extends Fragment> page, final int title) {
        // The row is looked up in the inflated layout. If rowId were not there, findViewById would
        // return null and setting the listener would throw.
        binding.getRoot().findViewById(rowId).setOnClickListener(
                v -> SingleFragmentActivity.start(getActivity(), page, null, getString(title)));
    }

    private void observeEvents() {
        // The extra-problem row reaches its page through a view-model event rather than a direct
        // click listener, but it ends in the same SingleFragmentActivity launch as the three rows
        // above.
        viewModel.extraProblemEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onExtraProblemClick(v);
            }

            private void onExtraProblemClick(@Nullable Void v) {
                SingleFragmentActivity.start(getActivity(), ExtraProblemFragment.class, null, getString(R.string.setting_study_extra_problem));
            }
        });

        viewModel.toastMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                onToast(msg);
            }

            private void onToast(@Nullable String message) {
                ToastUtil.showToast(message, Toast.LENGTH_SHORT);
            }
        });

        viewModel.answerRightEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void o) {
                onAnswerRight(o);
            }

            private void onAnswerRight(@Nullable Void o) {
                // The view model fires this only after the sentence switch has been turned on and
                // saved successfully.
                audioPlayer.play(R.raw.answer_right);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the player is set only in onCreate.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }
}
