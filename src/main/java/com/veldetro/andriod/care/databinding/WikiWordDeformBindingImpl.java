/*
 * Concrete binding that turns the visible boolean into visibility for two views. When visible is
 * false, deformContainer is VISIBLE and deformLabel is GONE; when it is true, the reverse.
 * setVisible stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings acts when either bit is set, after reading and clearing the flags under the
 * lock. No object is observed, so onFieldChange never reports a change.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WikiWordDeformBindingImpl extends WikiWordDeformBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings fills the three slots from the layout alone.
        sViewsWithIds = null;
    }

    public WikiWordDeformBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WikiWordDeformBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes deformRoot, 1 deformLabel and 2 deformContainer. The count is 0 because
        // the only variable is a primitive and cannot be observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.deformContainer.setTag(null);
        this.deformLabel.setTag(null);
        this.deformRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings includes. The
                // first pass after construction therefore applies visibility even if setVisible
                // was never called, using the default false.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // Unboxing a null variable throws NullPointerException, and a non-Boolean value throws
            // ClassCastException; unknown ids return false.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        // Bit 0x1 is enough for executeBindings to recompute both visibilities.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Snapshotting and clearing under the lock means a setVisible that arrives mid-pass
            // schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean visible = mVisible;
        int deformContainerVisibleInvisibleGone = 0;
        int deformLabelVisibleInvisibleGone = 0;
        boolean deformContainerAndroidVisibleGone = false;
        boolean deformLabelAndroidVisibleGone = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (visible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }
        // Example: visible true makes deformContainerAndroidVisibleGone false and
        // deformLabelAndroidVisibleGone true, so the container becomes GONE and the label VISIBLE.
        // Visible false gives the opposite pair.
        if ((dirtyFlags & 0x3L) != 0) {

            deformContainerAndroidVisibleGone = !visible;
            deformLabelAndroidVisibleGone = visible;
            if((dirtyFlags & 0x3L) != 0) {
                if(deformContainerAndroidVisibleGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            deformContainerVisibleInvisibleGone = deformContainerAndroidVisibleGone ? android.view.View.VISIBLE : android.view.View.GONE;
            deformLabelVisibleInvisibleGone = deformLabelAndroidVisibleGone ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both views are updated together, so at any time after a pass exactly one of them is
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deformContainer.setVisibility(deformContainerVisibleInvisibleGone);
            this.deformLabel.setVisibility(deformLabelVisibleInvisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
