/*
 * Binds an action-bar layout with a ConstraintLayout root to its view fields. The static id map
 * tells mapBindings which array slot each view fills, and the private constructor hands slots 1 to
 * 3 to the superclass. No variables or observable fields are bound, so the dirty flag is only set
 * and cleared, and executeBindings changes no view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public class ActionBarBasicBindingImpl extends ActivityMyEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so a binding is pending from construction; invalidateAll then
     * narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(android.R.id.title, 3);
    }

    public ActionBarBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ActionBarBasicBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and cleared under the lock so a request arriving mid-pass marks a fresh pass;
            // the snapshot drives no view update.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as accepted, although none is stored.
        return true;
    }
}
