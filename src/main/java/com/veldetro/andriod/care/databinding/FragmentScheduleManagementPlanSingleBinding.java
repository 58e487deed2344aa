/*
 * Binds one plan's card to a SchedulePlanViewModel. Two item lists feed the two wheel views,
 * finishDate feeds the title, pickerEnabled picks the action icon and its description, and
 * schoolModeState sets the learning-mode text and whether it is shown. Each of the five
 * observables is registered in its own slot, 0 to 4, so a change dirties only its bit and rebinds
 * only its view. Two numbered click handlers, attached once on the full invalidate, forward taps
 * on the icon and the mode text to the view model current at click time.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Binds fragment_schedule_management_plan_single: the hour and minute wheels of one plan.
 */
public class FragmentScheduleManagementPlanSingleBinding extends SchedulePlanSingleBinding
        implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentScheduleManagementPlanSingleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views. The constructor below passes them up by index, so index 0 goes in as
        // rootLayout and index 1 as subtitleGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleManagementPlanSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.support.constraint.Group) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (kankan.wheel.widget.WheelView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (kankan.wheel.widget.WheelView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.subtitleGroup.setTag(null);
        this.minuteWheel.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.divider2.setTag(null);
        this.hourWheel.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Handler 1 is the icon and handler 2 the mode text, matching the sourceIds that
        // _internalCallbackOnClick tests.
        mCallback1 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        mCallback2 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask of executeBindings, so a full invalidate binds all five views
            // and attaches both listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view model. Other ids return false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask but not in the listener test. A new view model therefore
            // rebinds all five observables and leaves the listeners in place.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each field of the view model marks its own bit (1 << localFieldId)
        if (localFieldId >= 0 && localFieldId < 5) {
            // Any fieldId is accepted, so every property change of a registered observable dirties
            // its slot. Slots 5 and above are refused.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel viewModel = this.viewModel;
        android.databinding.ObservableArrayList<String> wordItems = null;
        android.databinding.ObservableArrayList<String> dayItems = null;
        android.databinding.ObservableField<String> finishDate = null;
        android.databinding.ObservableBoolean current = null;
        android.databinding.ObservableInt schoolModeState = null;
        // All five observables are read on every pass, but each is registered and bound only when
        // its own bit, the view-model bit or the full-invalidate bit is set.
        if (viewModel != null) {
            wordItems = viewModel.wordItems;
            dayItems = viewModel.dayItems;
            finishDate = viewModel.finishDate;
            current = viewModel.pickerEnabled;
            schoolModeState = viewModel.schoolModeState;
        }
        // 0x61 is 0x1, 0x20 and 0x40 together: wordItems changed, the view model was replaced, or
        // everything was invalidated. The next four masks swap 0x1 for 0x2, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x61L) != 0) {
            updateRegistration(0, wordItems);
            // Called even with no view model, in which case the list passed is null.
            com.cyvofen.main.activity.schedule.learnschedulepickup.PickupBindings.bindPickup(this.hourWheel, wordItems);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, dayItems);
            com.cyvofen.main.activity.schedule.learnschedulepickup.PickupBindings.bindPickup(this.minuteWheel, dayItems);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, finishDate);
            // A missing finishDate passes null, which leaves the title empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                    finishDate != null ? finishDate.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, current);
            // the book being learned is started over, another one is taken off the plan
            boolean done = current != null && current.get();
            // With no pickerEnabled observable, done is false, so the delete icon and its
            // description are shown.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView,
                    getDrawableFromResource(this.iconView, done ? R.drawable.schedule_reset_icon : R.drawable.schedule_delete_icon));
            this.iconView.setContentDescription(this.iconView.getResources().getString(
                    done ? R.string.schedule_manager_reset_book : R.string.schedule_manager_delete_book));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            updateRegistration(4, schoolModeState);
            // -1: no learning mode to show
            int mode = schoolModeState != null ? schoolModeState.get() : -1;
            // Example: no view model gives mode -1, so the text is hidden but still set to the
            // old-mode string. Mode 1 shows the new-mode string, and any other value, 0 included,
            // shows the old-mode one.
            this.countView.setVisibility(mode == -1 ? android.view.View.GONE : android.view.View.VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, this.countView.getResources().getString(
                    mode == 1 ? R.string.schedule_manager_pick_learning_mode_new : R.string.schedule_manager_pick_learning_mode_old));
        }
        // Listeners are attached only on a full invalidate and kept afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
            this.countView.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel viewModel = this.viewModel;
        // A tap with no view model set is ignored.
        if (viewModel == null) {
            return;
        }
        // Icon taps call postDialogState and mode-text taps call loadSchoolMode. Any other
        // sourceId does nothing.
        if (sourceId == 1) {
            viewModel.postDialogState();
        } else if (sourceId == 2) {
            viewModel.loadSchoolMode();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wordItems
        flag 1 (0x2L): viewModel.dayItems
        flag 2 (0x4L): viewModel.finishDate
        flag 3 (0x8L): viewModel.pickerEnabled
        flag 4 (0x10L): viewModel.schoolModeState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
