/*
 * Wires a 13-slot password-reset layout to the fields declared by
 * ActivityForgetPasswordPageBinding. Slot 0 is the root, slots 1, 2 and 4 to 12 are plain views,
 * and slot 3 is the included action_bar_basic layout, handed over as its own
 * ActionBarBasicBinding. No variables or expressions are bound, so the real work is keeping the
 * include in step: invalidation, pending checks, lifecycle owner and execution all pass on to
 * contentBinding. mDirtyFlags holds the local state and is guarded by the object's lock.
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
 * Binds activity_forget_password_page: e-mail, code and new-password rows under the included action bar.
 */
public class ActivityForgetPasswordPageBinding2 extends ActivityForgetPasswordPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // 13 is the slot count. setIncludes(0, ...) says the include sits under the view in slot 0
        // and that its binding, built from action_bar_basic, fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {3},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPasswordPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPasswordPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class the layout gives that view. If the layout changes a
        // view's class while this list stays the same, inflating the screen throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.widget.EmailAutoCompleteEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.cyvofen.main.customview.CountDownButton) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings located these views through their layout tags; clearing each tag leaves it
        // free for app code.
        this.emailInput.setTag(null);
        this.clearEmailButton.setTag(null);
        this.codeInput.setTag(null);
        this.clearCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.sendCodeButton.setTag(null);
        this.passwordInput.setTag(null);
        this.showPasswordButton.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll touches contentBinding and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include as well keeps a full refresh of this screen from leaving the
        // action bar stale.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own dirty flags, so it can have work pending even when this
        // binding's flags are zero; both are checked.
        if (contentBinding.hasPendingBindings()) {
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
        // Passing the owner down lets the included binding follow the same lifecycle as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include on every pass, even when dirtyFlags was 0, since the include decides
        // for itself whether it has work.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
