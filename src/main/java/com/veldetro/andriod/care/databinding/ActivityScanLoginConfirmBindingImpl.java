/*
 * Concrete binding for the scan-login confirm screen that maps the inflated views into fields and
 * pushes the two click listeners onto them. Each setter records its listener as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose listener bit, or the refresh bit set by invalidateAll, is
 * set. No observables are tracked, so rebinding comes only from the setters and invalidateAll.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ActivityScanLoginConfirmBindingImpl extends ActivityScanLoginConfirmBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_watch, 4);
        sViewsWithIds.put(R.id.title_main, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityScanLoginConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven views, slots 0 to 6, and the private constructor
        // casts those slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityScanLoginConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the refresh bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks that executeBindings tests (0x5 and 0x6), so the next
                // pass reapplies both listeners even if neither changed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by id. 98 and 16 are the ids the two setters pass to notifyPropertyChanged. Any
        // other id returns false and stores nothing. A value of the wrong type fails at the cast
        // with a ClassCastException.
        if (98 == variableId) {
            setMainClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setSubClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainClickListener(@Nullable android.view.View.OnClickListener MainClickListener) {
        this.mMainClickListener = MainClickListener;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to take the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setSubClickListener(@Nullable android.view.View.OnClickListener SubClickListener) {
        this.mSubClickListener = SubClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs after this point
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mainClickListener = mMainClickListener;
        android.view.View.OnClickListener subClickListener = mSubClickListener;
        // 0x5 is the main listener bit plus the refresh bit. For example, after only
        // setMainClickListener the flags are 0x1, so this block runs and the 0x6 block does not.
        if ((dirtyFlags & 0x5L) != 0) {

            this.subTitleText.setOnClickListener(mainClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleText.setOnClickListener(subClickListener);
            this.mboundView1.setOnClickListener(subClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainClickListener
        flag 1 (0x2L): subClickListener
    flag mapping end*/
}
