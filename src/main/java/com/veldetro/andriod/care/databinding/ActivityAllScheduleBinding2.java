/*
 * Data binding class for the all-schedule layout, with four slots: index 0 the ConstraintLayout
 * root, 1 the included action bar (kept as headerBinding), 2 the RecyclerView and 3 the
 * empty-state TextView. It accepts one variable, a ScheduleViewModel under id 4, which raises
 * dirty flag 0x1 and asks for a rebind. executeBindings only forwards to the header. Invalidation,
 * pending checks and the lifecycle owner are passed down to the included header.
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
 * Binds activity_all_schedule: the list of every learning plan under the included action bar.
 */
public class ActivityAllScheduleBinding2 extends ActivityAllScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Four slots; the include inside the slot 0 root is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views

    public ActivityAllScheduleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-element array in the slot order passed to the base
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAllScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: a view of a different type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.scheduleList.setTag(null);
        this.emptyView.setTag(null);
        this.scheduleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, separate from 0x1, which setViewModel raises.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when the included header has work left.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; a value of another type there fails the cast, and any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.allschedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.schedule.allschedule.ScheduleViewModel ViewModel) {
        // The model is stored before the flag is raised, so the next rebind sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same lifecycle owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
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
            // The flags are cleared under the lock, but no view expression reads them; only the
            // header's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
