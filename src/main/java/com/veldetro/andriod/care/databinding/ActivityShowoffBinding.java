/*
 * Binds a two-slot layout. Its root, slot 0, is a BottomSheetLayout, and slot 1 is the included
 * showoff_drag_view, handed over as a ShowOffDragViewBinding and kept in the parent's
 * actionBarInclude field. The root itself is the bottomSheet field, so no separate root view field
 * is kept. Nothing is bound from variables, so each pass only executes the include, and
 * invalidation, pending checks and the lifecycle owner are passed on to it.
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
 * Binds activity_showoff: the show-off card view in a bottom sheet.
 */
public class ActivityShowoffBinding extends ShowoffActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the root and its binding fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"showoff_drag_view"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.showoff_drag_view});
    }
    // views

    public ActivityShowoffBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityShowoffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view, so the sheet layout must stay the layout's outermost
        // element or this cast fails.
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (com.veldetro.andriod.care.databinding.ShowOffDragViewBinding) bindings[1]
            );
        // Clears the layout tag mapBindings used to find the root, leaving the tag free for app
        // code.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // A full refresh also resets the included drag view binding.
        actionBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own flags, so it is checked even when this binding's flags are
        // zero.
        if (actionBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows this binding's lifecycle owner.
        actionBarInclude.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // Executes the include on every pass; it checks its own flags.
        executeBindingsOn(actionBarInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
