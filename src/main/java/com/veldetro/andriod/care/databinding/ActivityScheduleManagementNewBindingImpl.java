/*
 * Drives the schedule-management screen by tying the title's text, enabled state and colour to
 * three ObservableBoolean fields of ScheduleManagementViewModel. It also sets up the included
 * action bar once and routes two clicks back to the view model. An observable change arrives
 * through onFieldChange, which sets a dirty bit for that field; setViewModel and invalidateAll set
 * their own bits, and each request schedules executeBindings. That method takes and clears the
 * bits and re-reads and re-registers only the observables the current branch needs. It adds
 * derived bits as it picks branches, updates the views whose masks match, and finally runs the
 * action bar binding.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class ActivityScheduleManagementNewBindingImpl extends ActivityScheduleManagementNewBinding implements ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the view in slot 0, the root layout, contains an action_bar_basic
        // include whose binding goes to slot 2. The size 5 matches the slot count passed to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_basic"},
            new int[] {2},
            new int[] {R.layout.action_bar_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_bar, 3);
        sViewsWithIds.put(R.id.content_area, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityScheduleManagementNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleManagementNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves observer slots 0 to 3 for isCurrentInUse, isFinished, the
        // action bar and countChanged, which match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.title.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Each handler calls back into _internalCallbackOnClick with its source id: 1 for the
        // action bar share click and 2 for the title click.
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the refresh bit. It lies in every mask executeBindings tests, so the
                // next pass recomputes the title and repeats the one-time action bar setup.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding as well, so both refresh together.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending here, because executeBindings ends by
        // running it.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4, the id setViewModel reports, is accepted. Other ids return false and change
        // nothing.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 falls inside the 0x3b, 0x33 and 0x39 masks, so a new view model makes the next
            // pass re-read and re-register the observables its branches need.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so it observes under the same lifecycle as
        // this one.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that was given to updateRegistration. Each handler sets a bit only
     * for fieldId 0 and returns true to tell the base class that the change affects the bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldIsCurrentInUse((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFieldIsFinished((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFieldActionBar((com.cyvofen.client.business.databinding.ActionBarBasicBinding) object, fieldId);
            case 3 :
                return onFieldCountChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFieldIsCurrentInUse(android.databinding.ObservableBoolean IsCurrentInUse, int fieldId) {
        // 0x1 falls in all three title masks, so a change to isCurrentInUse can switch the text,
        // the enabled state and the colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldIsFinished(android.databinding.ObservableBoolean IsFinished, int fieldId) {
        // 0x2 falls only in the 0x3b and 0x33 masks, so isFinished affects the text but not the
        // enabled state or the colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldActionBar(com.cyvofen.client.business.databinding.ActionBarBasicBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldCountChanged(android.databinding.ObservableBoolean CountChanged, int fieldId) {
        // 0x8 falls in 0x3b and 0x39 but not 0x33, so countChanged can change the enabled state
        // and colour but never the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving later sets new bits
            // and schedules another pass. The derived bits added below go into this local copy
            // only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished = null;
        java.lang.String viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinishedViewModelPlanTitleIsCurrentInUseViewModelPlanTitleAndroidStringScheduleManagerContinueStudyAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished = null;
        boolean viewModelCountChanged = false;
        boolean viewModelIsCurrentInUse = false;
        boolean viewModelPlanTextViewEnabled = false;
        com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel = mViewModel;
        int viewModelPlanTextViewAndroidColorPlanTextColorActiveViewModelPlanTextViewAndroidColorPlanTextColorDisabl = 0;
        boolean androidColorPlanTextColorPlanButtonEnable = false;
        boolean viewModelIsFinished = false;

        // 0x3b covers the view model, the refresh bit and the three observables, so isCurrentInUse
        // is read whenever any input of the title changes.
        if ((dirtyFlags & 0x3bL) != 0) {

                android.databinding.ObservableBoolean viewModelIsCurrentInUseObservable = null;
                if (viewModel != null) {
                    // read viewModel.isCurrentInUse
                    viewModelIsCurrentInUseObservable = viewModel.isCurrentInUse;
                }
                // Re-registers slot 0 on every pass so that a replaced view model moves the
                // observer to the new observable. With no observable, the value stays false.
                updateRegistration(0, viewModelIsCurrentInUseObservable);
                if (viewModelIsCurrentInUseObservable != null) {
                    viewModelIsCurrentInUse = viewModelIsCurrentInUseObservable.get();
                }
            // Picks the text branch: 0x2000 when in use, otherwise 0x1000, and 0x1000 is what lets
            // the isFinished block below run.
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelIsCurrentInUse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Holds the inverse of isCurrentInUse. When isCurrentInUse is true, bit 0x100 is set
            // so that countChanged is read below; otherwise countChanged is not read and stays
            // false.
            if((dirtyFlags & 0x39L) != 0) {

                    // read !viewModel.isCurrentInUse
                    androidColorPlanTextColorPlanButtonEnable = !viewModelIsCurrentInUse;
                if((dirtyFlags & 0x39L) != 0) {
                    if(androidColorPlanTextColorPlanButtonEnable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Runs only when isCurrentInUse is false. It reads isFinished, registers it in slot 1, and
        // picks the review string when it is true or the study string otherwise.
        if ((dirtyFlags & 0x1000L) != 0) {

                android.databinding.ObservableBoolean viewModelIsFinishedObservable = null;
                if (viewModel != null) {
                    // read viewModel.isFinished
                    viewModelIsFinishedObservable = viewModel.isFinished;
                }
                updateRegistration(1, viewModelIsFinishedObservable);
                if (viewModelIsFinishedObservable != null) {
                    viewModelIsFinished = viewModelIsFinishedObservable.get();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelIsFinished) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isFinished ? @android:string/schedule_manager_review : @android:string/schedule_manager_study
                viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished = ((viewModelIsFinished) ? (title.getResources().getString(R.string.schedule_manager_review)) : (title.getResources().getString(R.string.schedule_manager_study)));
        }
        // Runs only when isCurrentInUse is true, because only then does the enabled state depend
        // on countChanged. Slot 3 is registered here.
        if ((dirtyFlags & 0x100L) != 0) {

                android.databinding.ObservableBoolean viewModelCountChangedObservable = null;
                if (viewModel != null) {
                    // read viewModel.countChanged
                    viewModelCountChangedObservable = viewModel.countChanged;
                }
                updateRegistration(3, viewModelCountChangedObservable);
                if (viewModelCountChangedObservable != null) {
                    viewModelCountChanged = viewModelCountChangedObservable.get();
                }
        }
        // Enabled is always true when not in use and follows countChanged when in use. For
        // example, in use with countChanged false gives false, so the colour below takes the
        // translucent value.
        if ((dirtyFlags & 0x39L) != 0) {

                // read !viewModel.isCurrentInUse ? true : viewModel.countChanged
                viewModelPlanTextViewEnabled = androidColorPlanTextColorPlanButtonEnable ? true : viewModelCountChanged;
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelPlanTextViewEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // opaque white when enabled, translucent white otherwise
                viewModelPlanTextViewAndroidColorPlanTextColorActiveViewModelPlanTextViewAndroidColorPlanTextColorDisabl = viewModelPlanTextViewEnabled ? -1 : 1728053247;
        }
        // The final text is the continue-study string when in use, else the value chosen in the
        // isFinished block. For example, not in use with isFinished true gives the review string.
        if ((dirtyFlags & 0x33L) != 0) {

                // read viewModel.isCurrentInUse ? @android:string/schedule_manager_continue_study : (viewModel.isFinished ? @android:string/schedule_manager_review : @android:string/schedule_manager_study)
                viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinishedViewModelPlanTitleIsCurrentInUseViewModelPlanTitleAndroidStringScheduleManagerContinueStudyAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished = ((viewModelIsCurrentInUse) ? (title.getResources().getString(R.string.schedule_manager_continue_study)) : (viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished));
        }
        // Only the refresh bit reaches this block, so the click listeners, the action bar colour
        // and title, and setBottomVisible(false) are applied on the first pass and after
        // invalidateAll, not on view-model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionBar.setShareClickListener(mCallback1);
            this.actionBar.setBackgroundColor(getColorFromResource(getRoot(), R.color.main_color_white));
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.schedule_manager_myplan));
            this.actionBar.setBottomVisible(false);
            this.title.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.title.setEnabled(viewModelPlanTextViewEnabled);
            this.title.setTextColor(viewModelPlanTextViewAndroidColorPlanTextColorActiveViewModelPlanTextViewAndroidColorPlanTextColorDisabl);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelPlanTextViewAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinishedViewModelPlanTitleIsCurrentInUseViewModelPlanTitleAndroidStringScheduleManagerContinueStudyAndroidStringScheduleManagerStudyViewModelPlanTextViewAndroidStringScheduleManagerReviewViewModelIsFinished);
        }
        // Runs the action bar's pending bindings after this pass has handed it its values,
        // including those just set in the refresh block.
        executeBindingsOn(actionBar);
    }
    /**
     * Dispatches on the source id given to each ClickHandler: 1 calls openChangeBook and 2 calls
     * selectCurrentBook. A click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openChangeBook();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCurrentBook();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCurrentInUse
        flag 1 (0x2L): viewModel.isFinished
        flag 2 (0x4L): actionBar
        flag 3 (0x8L): viewModel.countChanged
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.isFinished
        flag 7 (0x80L): viewModel.isFinished
        flag 8 (0x100L): viewModel.isCurrentInUse, countChanged needed
        flag 9 (0x200L): !viewModel.isCurrentInUse
        flag 10 (0x400L): title disabled
        flag 11 (0x800L): title enabled
        flag 12 (0x1000L): !viewModel.isCurrentInUse
        flag 13 (0x2000L): viewModel.isCurrentInUse
    flag mapping end*/
}
