/*
 * Connects a 15-slot phone-binding layout to the fields of PhoneBindBinding. Slot 0 is the root
 * and slot 1 is the included action_bar_basic binding. Slots 2 to 14 are the phone, code and
 * password inputs, their icons and buttons, and two text views. No expressions are bound: a pass
 * only runs the included action bar, and invalidation, pending checks and the lifecycle owner are
 * also passed on to it. codeSent is the one stored value; setCodeSent marks dirty bit 0x1 and
 * requests a rebind, while bit 0x2 marks a full invalidation.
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
 * Binds activity_phone_bind: the phone, code and password rows under the included action bar.
 */
public class ActivityPhoneBindBinding extends PhoneBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits under the root and its binding occupies slot 1, which is why the super
        // call below takes bindings[1] first.
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhoneBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view class the layout puts in that slot; otherwise construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cyvofen.main.customview.CountDownButton) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // These views were found by their layout tags; clearing the tags frees them for app code.
        this.phoneEdit.setTag(null);
        this.phoneClearIcon.setTag(null);
        this.submitButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.hintText.setTag(null);
        this.codeButton.setTag(null);
        this.codeEdit.setTag(null);
        this.codeClearIcon.setTag(null);
        this.codeLayout.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordVisibleIcon.setTag(null);
        this.passwordClearIcon.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, since it reaches into actionBar, which the super call has just set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full refresh, kept apart from bit 0x1, which setCodeSent sets.
            mDirtyFlags = 0x2L;
        }
        // A full refresh also resets the included action bar, so it rebinds on the next pass.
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
        // The include tracks its own flags, so it can be pending while this binding is not.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so codeSent can only be changed through setCodeSent.
        return false;
    }

    @Override
    public void setCodeSent(boolean CodeSent) {
        this.codeSent = CodeSent;
        synchronized(this) {
            // Example: after construction the flags are 0x2; setCodeSent(true) makes them 0x3.
            // hasPendingBindings then reports true until the next executeBindings clears them to
            // 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the action bar's lifecycle owner the same as this binding's.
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
        // Runs the action bar binding on every pass, whatever bits were set here.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeSent
        flag 1 (0x2L): null
    flag mapping end*/
}
