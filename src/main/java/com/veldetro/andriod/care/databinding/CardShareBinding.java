/*
 * Wraps a card layout holding a card view and a share image, locating those views by id and
 * keeping a single dirty flag; it accepts no variables and observes no fields, so a rebind only
 * clears that flag.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class CardShareBinding extends CardShareBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // Ids map to slots in the array that mapBindings fills, with slot 0 holding the root, so
        // these start at 1 and the array needs 3 slots.
        viewIndices.put(R.id.card_view, 1);
        viewIndices.put(R.id.share_im, 2);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public CardShareBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }
    private CardShareBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all flag is set here so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // With no variables there is nothing to write to the views; the pass only takes and clears
        // the pending flags under the lock so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
