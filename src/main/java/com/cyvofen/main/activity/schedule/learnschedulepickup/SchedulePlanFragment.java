/*
 * Shows two wheels, one for day counts and one for words per day, driven by a
 * SchedulePlanViewModel shared with the host activity, in either a full or a compact ("embedded")
 * layout. Scrolling a wheel calls onDayPicked or onWordPicked; the view model answers with
 * row-index events that move both wheels and highlight their rows. Its other events go to the
 * PlanListener or open reset/delete and learning-mode dialogs. The host supplies the book id,
 * observers and listener; a book id given before the view model exists is held until onResume.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.widget.AlertDialogs;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.cyvofen.online.user_study_api.PrimarySchoolModeConfig;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentSchedulePlanBinding;
import com.veldetro.andriod.care.databinding.SchedulePlanSingleBinding;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SchedulePlanFragment extends Fragment {
    public static final String TAG = "PlanFragment";

    private static final String ARG_EMBEDDED = "embedded";

    /**
     * Both callbacks are skipped while no listener has been set.
     */
    public interface PlanListener {
        /**
         * Receives the selected words-per-day count from the view model's selected-count event.
         */
        void onSchoolModeChanged(int newState);

        /**
         * Receives whether the shown book is the repository's current book.
         */
        void onResetChanged(boolean enabled);
    }

    public static SchedulePlanFragment newInstance(boolean isEmbedded) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_EMBEDDED, isEmbedded);
        SchedulePlanFragment fragment = new SchedulePlanFragment();
        // Kept in the arguments, so it survives when the system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Obtained through the activity, so it is shared with other fragments of that activity and
     * outlives this fragment's view.
     */
    private SchedulePlanViewModel viewModel;

    private PickupWheelAdapter dayAdapter;

    private PickupWheelAdapter wordAdapter;

    /**
     * Points into whichever layout was inflated; in the compact layout the day wheel is the
     * binding's minuteWheel and the word wheel its hourWheel.
     */
    private WheelView dayWheel;

    private WheelView wordWheel;

    /**
     * Attached only in onViewCreated, so the host must set it before the view is created.
     */
    private Observer<Boolean> resetObserver;

    /**
     * Called from onModeChanged when the mode dialog reports a change, so it must be set before
     * such a dialog can close.
     */
    private Observer<Integer> modeChangeObserver;

    private PlanListener listener;

    private ViewDataBinding binding;

    private boolean isEmbedded = false;

    /**
     * Book id that arrived before onCreateView created the view model; -1 means none is waiting,
     * and onResume applies and clears it.
     */
    private int bookId_ = -1;

    /**
     * True while a learning-mode dialog is open, so further school-mode events don't open a second
     * one.
     */
    private boolean changing_ = false;

    public SchedulePlanFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SchedulePlanViewModel.class);
        if (getArguments() != null) {
            // Falls back to the current value, false, when the argument is absent.
            isEmbedded = getArguments().getBoolean(ARG_EMBEDDED, isEmbedded);
        }

        return createView(inflater, container);
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // 8 dp radius converted to pixels for the screen; the stroke width is 1 pixel.
        gradientDrawable.setCornerRadius(DensityUtil.dipToPx(getContext(), 8.0F));
        gradientDrawable.setStroke(1, 0xffe1e3e5);
        gradientDrawable.setColor(0xffffffff);


        // Both inflate methods also store the wheels and the binding, which setupWheels needs in
        // onViewCreated.
        return isEmbedded ? inflateSingleLayout(inflater, container, gradientDrawable)
                : inflateFullLayout(inflater, container, gradientDrawable);
    }

    private View inflateFullLayout(LayoutInflater inflater, ViewGroup container, GradientDrawable gradientDrawable) {
        final FragmentSchedulePlanBinding fullBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_management_plan, container, false);

        fullBinding.setViewModel(viewModel);

        ViewCompat.setBackground(fullBinding.planLayout, gradientDrawable);

        wordWheel = fullBinding.endWheel;
        dayWheel = fullBinding.startWheel;

        binding = fullBinding;
        return fullBinding.getRoot();
    }

    private View inflateSingleLayout(LayoutInflater inflater, ViewGroup container, GradientDrawable gradientDrawable) {
        final SchedulePlanSingleBinding singleBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_management_plan_single, container, false);
        singleBinding.setViewModel(viewModel);

        ViewCompat.setBackground(singleBinding.rootLayout, gradientDrawable);

        wordWheel = singleBinding.hourWheel;
        dayWheel = singleBinding.minuteWheel;

        binding = singleBinding;
        return singleBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: it creates the adapters that the observers registered next write to.
        setupWheels();

        observeViewModel();

        observeModeAndDialog();

        observeSchoolMode();
    }

    private void observeViewModel() {
        viewModel.getDayIndexEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer dayIndex) {
                // Moves the wheel without animation, then marks the same row as selected so its
                // text is highlighted.
                dayWheel.setCurrentItem(dayIndex, false);
                dayAdapter.setSelectedIndex(dayIndex);
            }
        });

        viewModel.getWordIndexEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer wordIndex) {
                wordWheel.setCurrentItem(wordIndex, false);
                wordAdapter.setSelectedIndex(wordIndex);
            }
        });

        viewModel.getSelectedCountEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer studyCount) {
                if (null == listener) {
                    return;
                }

                listener.onSchoolModeChanged(studyCount);
            }
        });

        // Forwards whether the shown book is the current one to the listener's onResetChanged.
        viewModel.getStudyModeEvent().observe(getViewLifecycleOwner(), (studyMode_) -> {
            dispatchReset(studyMode_);
        });
    }

    private void dispatchReset(Boolean studyMode_) {
        if (null == listener) {
            return;
        }

        listener.onResetChanged(studyMode_);
    }

    private void setupWheels() {
        dayAdapter = new PickupWheelAdapter(getContext());
        wordAdapter = new PickupWheelAdapter(getContext());

        // Five rows are visible, with a three-step white shadow gradient from opaque to
        // transparent.
        dayWheel.setVisibleItems(5);
        dayWheel.setDrawShadows(true);
        dayWheel.setShadowColor(0xffffffff,
                0x99ffffff,
                0x00ffffff);
        dayWheel.setClickable(true);

        dayWheel.setViewAdapter(dayAdapter);
        // Every change of the current row is passed to the view model as a day-row index.
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                viewModel.onDayPicked(newValue);
            }
        });

        wordWheel.setVisibleItems(5);
        wordWheel.setDrawShadows(true);
        wordWheel.setClickable(true);
        wordWheel.setViewAdapter(wordAdapter);

        wordWheel.setShadowColor(
                0xffffffff,
                0x99ffffff,
                0x00ffffff
        );

        // Every change of the current row is passed to the view model as a word-row index.
        wordWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                viewModel.onWordPicked(newValue);
            }
        });
    }

    private void observeModeAndDialog() {
        // A reset observer set after the view was created takes effect only when the view is
        // created again.
        if (null != resetObserver) {
            viewModel.getResetSwitchEvent().observe(getViewLifecycleOwner(), resetObserver);
        }

        viewModel.getDialogEvent().observe(getViewLifecycleOwner(), new Observer<SchedulePlanViewModel.DialogState>() {
            @Override
            public void onChanged(@Nullable SchedulePlanViewModel.DialogState dialogState) {
                showConfirmDialog(dialogState);
            }
        });
    }

    private void observeSchoolMode() {
        viewModel.getSchoolModeEvent().observe(getViewLifecycleOwner(), newState -> { onSchoolModeEvent(newState);});
    }

    private void onSchoolModeEvent(Integer newState) {
        // A null state is ignored.
        if (null == newState) {
            return;
        }

        // The mode dialog is only offered while the network is available; otherwise a short toast
        // is shown.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            showModeDialog(newState);
        } else {
            ToastUtil.showToast(R.string.vocab_load_failed_nonet, Toast.LENGTH_SHORT);
        }
    }

    public void setBookId(int bookId) {
        Logger2.info(TAG, "NULL %b book %d", null == viewModel, bookId);
        // Before onCreateView the view model is still null, so the id is held in bookId_ for
        // onResume.
        if (viewModel == null) {
            bookId_ = bookId;
        } else {
            viewModel.setBookId(bookId);
        }
    }

    public void applySchoolMode() {
        final PrimarySchoolModeConfig config = SchoolModeUtils.getConfig(getContext());
        // No config, or a state above 1, becomes -1, and states 0 and 1 pass through: state 2
        // gives -1. Needs the view model, so it works only after onCreateView.
        viewModel.setSchoolModeState(null == config || config.state > 1 ? -1 : config.state);
    }

    public void setResetObserver(Observer<Boolean> observer) {
        this.resetObserver = observer;
    }

    public void setModeChangeObserver(Observer<Integer> observer) {
        this.modeChangeObserver = observer;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A held book id is applied once and then cleared; otherwise the same book is reloaded and
        // the chosen count is kept.
        if (bookId_ != -1) {
            viewModel.setBookId(bookId_);
            bookId_ = -1;
        } else {
            viewModel.refresh();
        }
    }

    private void showConfirmDialog(SchedulePlanViewModel.DialogState state) {
        // The reset or delete text is chosen by state.reset and formatted with the book's
        // finishCount.
        String resetMessage = getString(
                state.reset ? R.string.main_alert_message_reset_schedule : R.string.main_alert_message_delete_schedule,
                state.finishCount
        );

        int resetNegative = state.reset ? R.string.main_alert_positive_reset_schedule : R.string.main_alert_positive_delete_schedule;

        final AlertDialogs.Builder builder = new AlertDialogs.Builder(getContext());
        builder.setTitle(state.reset ? R.string.schedule_dialog_title_reset : R.string.schedule_dialog_title_delete)
                .setMessage(resetMessage)
                .setNegativeButton(R.string.main_alert_negative_common, (DialogInterface.OnClickListener) null)
                .setPositiveButton(resetNegative, (dialog, which) -> {
                    // Writes the opposite of state.reset to the reset-switch event, which reaches
                    // the host's reset observer: false after confirming a reset, true after
                    // confirming a delete.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.getResetSwitchEvent().setValue(!state.reset);
                    }
                }).create()
                .show();
    }

    private void showModeDialog(int newState) {
        // Ignores the request while a mode dialog is already showing.
        if (changing_) {
            return;
        }

        changing_ = true;
        LearningModeChangeDialog dialog = LearningModeChangeDialog.get(newState);
        // The dismiss callback reports whether the mode was changed.
        dialog.setOnDismissListener(changed -> {
            onModeChanged(newState, changed);
        });
        dialog.show(getChildFragmentManager(), "change_mode");
    }

    /**
     * The flag is cleared whether or not the mode changed, so the next event can open a dialog
     * again.
     */
    private void onModeChanged(int newState, boolean changed) {
        if (changed) {
            modeChangeObserver.onChanged(newState);
        }

        changing_ = false;
    }

    public void setListener(PlanListener listener) {
        this.listener = listener;
    }
}
