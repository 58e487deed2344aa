/*
 * Binds three CompoundButtons in both directions to three Boolean LiveData on an
 * ExtraProblemViewModel. Each option uses one observer slot and one dirty bit (slot n, bit 1 <<
 * n). executeBindings re-reads an option and sets its button's checked state when that option's
 * bit, the model bit (0x8) or the full-invalidate bit (0x10) is set. When a user toggles a button,
 * its inverse listener writes the new state back into the matching LiveData. Those listeners are
 * attached only during a full rebind.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Binds fragment_setting_extra_problem_setting: the three extra-problem switches, each bound both
 * ways to the view model.
 */
public class FragmentSettingExtraProblemSettingBinding extends ExtraProblemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CompoundButton mboundView1;
    @NonNull
    private final android.widget.CompoundButton mboundView2;
    @NonNull
    private final android.widget.CompoundButton mboundView3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // If the model or this option's LiveData is null the toggle is not stored, and the button
        // keeps its state only until the next rebind sets it again.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.firstOption
            boolean checked = mboundView1.isChecked();
            com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.firstOption != null) {
                viewModel.firstOption.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the first listener for the second button and secondOption.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.secondOption
            boolean checked = mboundView2.isChecked();
            com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.secondOption != null) {
                viewModel.secondOption.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the first listener for the third button and thirdOption.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.thirdOption
            boolean checked = mboundView3.isChecked();
            com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.thirdOption != null) {
                viewModel.thirdOption.setValue(checked);
            }
        }
    };

    public FragmentSettingExtraProblemSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: index 0 is the root layout and 1 to 3 are the three buttons in option
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSettingExtraProblemSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed option LiveData.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CompoundButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CompoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CompoundButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial all-ones value with 0x10, so the first bind runs every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask below, so a full invalidate refreshes all three buttons and
            // re-attaches the listeners.
            mDirtyFlags = 0x10L;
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
        // Only variable id 4 is handled, and it is cast to ExtraProblemViewModel; any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three option masks, so swapping the model re-reads every option and
            // re-registers each observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the n-th LiveData read below; its dirty bit is 1 << n.
        if (fieldId != 0 || localFieldId >= 3) {
            return false;
        }
        synchronized(this) {
            // For example, a change in slot 2 (thirdOption) sets 1L << 2 = 0x4, which matches only
            // the 0x1c branch, so only the third button updates.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.setting.extraproblemsetting.ExtraProblemViewModel viewModel = this.mViewModel;
        // read viewModel.firstOption.getValue()
        java.lang.Boolean viewModelFirstOptionGetValue = null;
        // 0x19 is firstOption, model and full invalidate (0x1|0x8|0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstOption = viewModel != null ? viewModel.firstOption : null;
            // Moves slot 0's observer to the current LiveData; null, when there is no model, stops
            // observing.
            updateLiveDataRegistration(0, viewModelFirstOption);
            if (viewModelFirstOption != null) {
                viewModelFirstOptionGetValue = viewModelFirstOption.getValue();
            }
            // safeUnbox turns a null value into false, so a missing model or unset option shows
            // the button unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, android.databinding.ViewDataBinding.safeUnbox(viewModelFirstOptionGetValue));
        }
        // read viewModel.secondOption.getValue()
        java.lang.Boolean viewModelSecondOptionGetValue = null;
        // 0x1a is secondOption, model and full invalidate (0x2|0x8|0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSecondOption = viewModel != null ? viewModel.secondOption : null;
            updateLiveDataRegistration(1, viewModelSecondOption);
            if (viewModelSecondOption != null) {
                viewModelSecondOptionGetValue = viewModelSecondOption.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, android.databinding.ViewDataBinding.safeUnbox(viewModelSecondOptionGetValue));
        }
        // read viewModel.thirdOption.getValue()
        java.lang.Boolean viewModelThirdOptionGetValue = null;
        // 0x1c is thirdOption, model and full invalidate (0x4|0x8|0x10).
        if ((dirtyFlags & 0x1cL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelThirdOption = viewModel != null ? viewModel.thirdOption : null;
            updateLiveDataRegistration(2, viewModelThirdOption);
            if (viewModelThirdOption != null) {
                viewModelThirdOptionGetValue = viewModelThirdOption.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, android.databinding.ViewDataBinding.safeUnbox(viewModelThirdOptionGetValue));
        }
        // Only a full invalidate sets 0x10, so the inverse listeners are attached once per full
        // rebind rather than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstOption
        flag 1 (0x2L): viewModel.secondOption
        flag 2 (0x4L): viewModel.thirdOption
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
