/*
 * Data binding class for the check-in layout, with eleven slots and no includes; slot 0 is the
 * BottomSheetLayout root. It accepts one variable, a DakaViewModel under id 4, which raises flag
 * 0x1 and asks for a rebind. Because executeBindings applies nothing, the views are set up
 * elsewhere, and the binding's job is to pull them out of the layout as typed fields.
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
 * Binds activity_daka_page, the check-in page.
 */
public class ActivityDakaPageBinding extends DakaPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views

    public ActivityDakaPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns eleven views in slot order, with no includes or
        // extra id mappings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDakaPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view at its slot index, in the order the base constructor expects; a
        // layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.backImage.setTag(null);
        this.addImage.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.wordCountText.setTag(null);
        this.timeText.setTag(null);
        this.contentFrame.setTag(null);
        this.statusText.setTag(null);
        this.submitText.setTag(null);
        this.retryText.setTag(null);
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, distinct from the viewModel bit 0x1.
            mDirtyFlags = 0x2L;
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
        // With no includes, only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, cast to DakaViewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.daka.dakapage.DakaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.daka.dakapage.DakaViewModel ViewModel) {
        // The model is stored before the flag is raised, so a rebind that is already scheduled
        // sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared, but no view reads them, so a rebind leaves the views
            // untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
