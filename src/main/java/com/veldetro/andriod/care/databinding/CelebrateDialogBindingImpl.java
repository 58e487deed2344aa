/*
 * Concrete binding for the celebrate dialog, with no variables, includes or observed fields. The
 * constructor has mapBindings walk the view tree into a four-slot array. It then passes the three
 * ImageViews to the parent in the parent's parameter order and schedules one binding pass. The
 * single dirty flag records only whether a pass is still pending, because executeBindings writes
 * nothing to the views.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class CelebrateDialogBindingImpl extends CelebrateDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.closed, 2);
        sViewsWithIds.put(R.id.closed2, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;

    public CelebrateDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CelebrateDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slots: closed is slot 2,
        // closed2 is slot 3 and image is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag the binding machinery reads on the root, so the view is not seen
        // as unbound later.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, so hasPendingBindings returns false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
