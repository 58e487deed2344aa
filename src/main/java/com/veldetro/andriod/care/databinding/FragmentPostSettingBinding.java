/*
 * Ties the two switches of the post-setting screen to the view model's lockState and addPostState
 * LiveData, in both directions. executeBindings reads each LiveData value into its switch and
 * registers the LiveData in slot 0 or 1, so a later value reaches onFieldChange and schedules
 * another pass. The inverse listeners are attached once, on the full invalidate, and write a
 * user's toggle back into the same LiveData. Swapping the view model sets bit 0x4, which re-reads
 * and re-registers both values.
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
 * Binds fragment_post_setting: the lock-screen and poster switches, each bound both ways to the
 * view model.
 */
public class FragmentPostSettingBinding extends PostSettingBinding {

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
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.lockState
            boolean checked = mboundView1.isChecked();
            com.cyvofen.main.activity.setting.post.PostSettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.lockState != null) {
                // MutableLiveData.setValue must run on the main thread, which is where the switch
                // reports the change.
                viewModel.lockState.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.addPostState
            boolean checked = mboundView2.isChecked();
            com.cyvofen.main.activity.setting.post.PostSettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.addPostState != null) {
                viewModel.addPostState.setValue(checked);
            }
        }
    };

    public FragmentPostSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root layout and the two switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPostSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CompoundButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CompoundButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 forces the listener setup. The 0xd and 0xe masks below both include it, so a
            // full invalidate also reads both values.
            mDirtyFlags = 0x8L;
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
        // Id 4 is the view model. Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.post.PostSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.post.PostSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both value masks, so a new view model refreshes both switches and
            // moves their LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the n-th LiveData read below; its dirty bit is 1 << n.
        if (fieldId != 0 || localFieldId >= 2) {
            // A fieldId other than 0, or a slot past the two LiveData, is rejected. Returning
            // false tells the caller no rebind is needed.
            return false;
        }
        synchronized(this) {
            // Example: lockState emits in slot 0 and sets 0x1. That bit is in 0xd but not in 0xe,
            // so only the first switch is rebound.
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
        com.cyvofen.main.activity.setting.post.PostSettingViewModel viewModel = this.mViewModel;
        // read viewModel.lockState.getValue()
        java.lang.Boolean viewModelLockStateGetValue = null;
        // 0xd is 0x1, 0x4 and 0x8 together: this value changed, the view model was swapped, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLockState = viewModel != null ? viewModel.lockState : null;
            // Called even with null, which drops the registration of an older LiveData so it stops
            // dirtying this binding.
            updateLiveDataRegistration(0, viewModelLockState);
            if (viewModelLockState != null) {
                viewModelLockStateGetValue = viewModelLockState.getValue();
            }
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData shows the switch off.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, android.databinding.ViewDataBinding.safeUnbox(viewModelLockStateGetValue));
        }
        // read viewModel.addPostState.getValue()
        java.lang.Boolean viewModelAddPostStateGetValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAddPostState = viewModel != null ? viewModel.addPostState : null;
            updateLiveDataRegistration(1, viewModelAddPostState);
            if (viewModelAddPostState != null) {
                viewModelAddPostStateGetValue = viewModelAddPostState.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, android.databinding.ViewDataBinding.safeUnbox(viewModelAddPostStateGetValue));
        }
        // The inverse listeners go on only for the full invalidate, and no plain change listener
        // is passed.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lockState
        flag 1 (0x2L): viewModel.addPostState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
