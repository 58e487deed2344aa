/*
 * Binds a status layout to an observable progress value and a click listener. setProgress and
 * setClickListener store their value, set a dirty bit under the instance lock and request a
 * rebind; executeBindings later reads and clears those bits to decide which views to update. A
 * progress of 1 shows one constraint Group and a progress of 3 shows the other, and each Group is
 * hidden with GONE otherwise. The click listener goes onto the inherited title view. Changes
 * inside the ObservableInt reach the same dirty bits through onFieldChange, because setProgress
 * registers it as local field 0.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class DakaStatusBindingImpl extends DakaLoadingLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.daka_progress, 4);
        sViewsWithIds.put(R.id.daka_tip, 5);
        sViewsWithIds.put(R.id.error_title1, 6);
        sViewsWithIds.put(R.id.error_title2, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.Group mboundView1;
    @NonNull
    private final android.support.constraint.Group mboundView3;

    public DakaStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DakaStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding can watch; only local field 0, the
        // progress value, is used.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each setTag(null) clears the marker mapBindings used to find a view, leaving the tag
        // free for other use.
        this.title.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.constraint.Group) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial state even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it replaces any partial bits, because the 0x4
                // bit alone already makes every section of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 66 and 90 are accepted; any other id returns false so callers know the variable
        // does not belong to this layout.
        if (66 == variableId) {
            setProgress((android.databinding.ObservableInt) variable);
        }
        else if (90 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable android.databinding.ObservableInt Progress) {
        // Registers the new ObservableInt as local field 0 so its later changes come back through
        // onFieldChange.
        updateRegistration(0, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress value registered in setProgress; no other slot is
                // in use, so anything else returns false.
                return onChangeProgress((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(android.databinding.ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks progress dirty and returns true to request a rebind; other ids
            // return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt progress = mProgress;
        int progressInt = 0;
        boolean progressIsOne = false;
        boolean progressIsThree = false;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the progress bit (0x1) or the full-invalidate bit (0x4). For example, progress 3
        // gives progressIsOne false and progressIsThree true, so mboundView1 gets 8 (GONE) and
        // mboundView3 gets 0 (VISIBLE). A null progress leaves progressInt at 0 and hides both.
        if ((dirtyFlags & 0x5L) != 0) {

            if (progress != null) {
                // read progress.get()
                progressInt = progress.get();
            }

            // read progress.get() == 1
            progressIsOne = (progressInt) == (1);
            // read progress.get() == 3
            progressIsThree = (progressInt) == (3);
            if((dirtyFlags & 0x5L) != 0) {
                if(progressIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(progressIsThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read progress.get() == 1 ? 0 : View.GONE
            mboundView1Visibility = ((progressIsOne) ? (0) : (8));
            // read progress.get() == 3 ? 0 : View.GONE
            mboundView3Visibility = ((progressIsThree) ? (0) : (8));
        }
        // 0x6 is the click-listener bit (0x2) or the full-invalidate bit, so the listener is
        // reapplied only when it changed or on a full rebind; a null listener is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
