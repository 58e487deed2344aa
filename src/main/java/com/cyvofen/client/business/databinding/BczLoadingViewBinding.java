/*
 * Binds the loading spinner's visibility to the view model's visible LiveData. Setting the view
 * model marks flag 0x2, a change in the observed LiveData marks 0x1 through onFieldChange, and a
 * full invalidate marks 0x4. Any of these makes executeBindings re-read visible, re-register it as
 * local field 0, and show or hide the spinner.
 */
package com.cyvofen.client.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.client.business.R;

/**
 * Binds bcz_loading_view, the spinner that screens include: it shows while its view model says loading.
 */
public class BczLoadingViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView0;
    @Nullable
    private com.cyvofen.client.business.view.loadingview.LoadingViewModel mViewModel;

    public BczLoadingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BczLoadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which holds the visible LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.ProgressBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 4 is the variable id this binding compares against for viewModel; any other id is
        // refused with false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.client.business.view.loadingview.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cyvofen.client.business.view.loadingview.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 4 changed, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds visible, so its change marks flag 0x1, and returning true asks for a
        // rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        com.cyvofen.client.business.view.loadingview.LoadingViewModel viewModel = mViewModel;
        // 0x7 covers all three flags, so any one of them re-runs the block.
        if ((dirtyFlags & 0x7L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> visible = viewModel == null ? null : viewModel.visible;
            // Moves the slot 0 observation to the current view model's LiveData and drops any
            // earlier one.
            updateLiveDataRegistration(0, visible);
            // A null view model, a null LiveData or a null value all unbox to false and give GONE;
            // only true gives VISIBLE.
            this.mboundView0.setVisibility(safeUnbox(visible == null ? null : visible.getValue()) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
