/*
 * Wraps the six views of the new-year coin card in a binding that carries no data. The public
 * constructor collects the tagged views and passes them to the superclass. After that, every
 * rebind only clears the pending flag, because no variable is accepted and no field is observed.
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
 * Binds fragment_new_year_coin, the new-year coin card.
 */
public class FragmentNewYearCoinBinding2 extends FragmentNewYearCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views

    public FragmentNewYearCoinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views tagged in the layout into an array of six, indexed by
        // tag. There are no includes and no id-only views, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNewYearCoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that were set during inflation leaves each view's tag free for other
        // uses.
        this.coinIcon.setTag(null);
        this.divider.setTag(null);
        this.closeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty, so the first pass runs and hasPendingBindings reports true
        // until it does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets a bit again and is not lost. There is nothing else to bind here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
