/*
 * Binds a four-slot registration layout into ActivityRegisterBinding's fields: the root at slot 0,
 * the included action_bar_basic binding at slot 1, a FrameLayout at slot 2 and a title TextView at
 * slot 3. There are no variables or expressions, so setVariable and onFieldChange always return
 * false. Everything else forwards to actionBar: invalidateAll resets both bindings,
 * hasPendingBindings asks both, setLifecycleOwner passes the owner down and executeBindings runs
 * the include.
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
 * Binds activity_register: the included action bar, a title and the frame the register steps go in.
 */
public class ActivityRegisterBinding2 extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root view and takes slot 1.
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These views were located through their layout tags; clearing the tags gives them back to
        // app code.
        this.contentFrame.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones. This call narrows it to 0x1,
        // invalidates the action bar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Without this, a full refresh would leave the included action bar on its old bindings.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The action bar has its own flags, so this binding is pending while either has work.
        if (actionBar.hasPendingBindings()) {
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
        // The include shares this binding's lifecycle owner.
        actionBar.setLifecycleOwner(lifecycleOwner);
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
        // The action bar is run on every pass; it checks its own flags.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
