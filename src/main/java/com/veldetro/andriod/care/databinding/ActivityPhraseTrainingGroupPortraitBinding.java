/*
 * Binds a four-slot layout into the fields of PhraseTrainingGroupPortraitBinding: the root at slot
 * 0, a RecyclerView at slot 1, the included action_bar_basic binding at slot 2 and a
 * RotatingImageView at slot 3. Nothing is computed from variables, so setVariable and
 * onFieldChange always return false, and each pass only executes includedBinding. Invalidation,
 * the pending check and the lifecycle owner are forwarded to that include. mDirtyFlags, guarded by
 * the object's lock, tracks this binding's own state.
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
 * Binds activity_phrase_training_group_portrait: the phrase group grid and its loading icon.
 */
public class ActivityPhraseTrainingGroupPortraitBinding extends PhraseTrainingGroupPortraitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include hangs under the root and fills slot 2. That is why the super call passes
        // bindings[2] ahead of bindings[1]: the parent's parameter order, not slot order, decides
        // the list.
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {2},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhraseTrainingGroupPortraitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhraseTrainingGroupPortraitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.cyvofen.client.business.view.RotatingImageView) bindings[3]
            );
        // Clears the layout tags mapBindings used to find these views, leaving the tags free for
        // app code.
        this.recyclerView.setTag(null);
        this.rotatingImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the super call, because it invalidates includedBinding, which that call
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Resetting the include as well makes a full refresh rebind the action bar too.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps separate flags, so it is asked even when this binding's flags are
        // zero.
        if (includedBinding.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
        // Each pass runs the include unconditionally; it checks its own flags.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
