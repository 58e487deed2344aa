/*
 * Concrete poster binding: the constructor maps the inflated tree into eleven slots, passes ten of
 * them to the parent as the poster's views, keeps the root ConstraintLayout privately, and calls
 * invalidateAll. The layout carries no bound values, so executeBindings only takes and clears the
 * dirty flags. hasPendingBindings therefore reports true from construction until that first pass
 * has run.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public class PosterContentBindingImpl extends PosterContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot the constructor reads; slot 0, the root, is found through
        // its tag rather than an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.legal, 2);
        sViewsWithIds.put(R.id.img_header, 3);
        sViewsWithIds.put(R.id.img_qrcode, 4);
        sViewsWithIds.put(R.id.drawable_left, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.words_title, 7);
        sViewsWithIds.put(R.id.days_title, 8);
        sViewsWithIds.put(R.id.words, 9);
        sViewsWithIds.put(R.id.days, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PosterContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PosterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the pending state clears once executeBindings
        // runs.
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
        boolean variableSet = true;
            return variableSet;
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
        // Clearing the flags here is all this pass does; with no bindings there is nothing to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x1 by the constructor's invalidateAll, since field initializers run before
     * the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
