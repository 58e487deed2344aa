/*
 * Binds the web screen's layout, which declares no variables of its own. Its work is mapping five
 * tagged views, handing the included action bar's binding to the superclass, and passing every
 * invalidate, lifecycle owner and rebind pass on to that included binding.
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
 * Binds activity_bcz_web: the web page frame and footer under the included action bar.
 */
public class ActivityBczWebBinding2 extends ActivityBczWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Five is the number of tagged views that mapBindings returns; the include is recorded
        // under the view at index 4, and its binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(4,
            new String[] {"action_bar_basic"},
            new int[] {1},
            new int[] {com.cyvofen.client.business.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityBczWebBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBczWebBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root bottom sheet, 1 the action bar binding, and 2 and 3 the two frames;
        // no fields are observed.
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[1]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clearing the tags that mapBindings used leaves View.setTag free for other code.
        this.webContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.bottomSheet.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts as all ones after super returns, and the constructor's call to this
            // method narrows it to this one flag.
            mDirtyFlags = 0x1L;
        }
        // Without this, the action bar would keep its old values after a full invalidate.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets LiveData expressions in the action bar observe the same owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        // The flags are read only to be cleared; the one job here is running the action bar's
        // pending bindings in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
