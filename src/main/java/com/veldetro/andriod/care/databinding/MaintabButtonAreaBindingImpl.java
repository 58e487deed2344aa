/*
 * Concrete binding for maintab_button_area. It finds its views through a static table that maps
 * each view id to an index, then hands the views to the parent constructor. No variables or
 * observables are bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class MaintabButtonAreaBindingImpl extends MaintabButtonAreaBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
        // example, R.id.start_study maps to 3, and bindings[3] is passed as startStudy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.schedule_instruction, 2);
        sViewsWithIds.put(R.id.start_study, 3);
        sViewsWithIds.put(R.id.finish_buttons, 4);
        sViewsWithIds.put(R.id.daka_button, 5);
        sViewsWithIds.put(R.id.daka_divider, 6);
        sViewsWithIds.put(R.id.want_more_button, 7);
        sViewsWithIds.put(R.id.i_read_button_beta, 8);
        sViewsWithIds.put(R.id.loadingIcon, 9);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MaintabButtonAreaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views. Every index in sViewsWithIds must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaintabButtonAreaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.cyvofen.client.business.view.RotatingImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag now that the binding has been built.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the same lock that invalidateAll uses; there is nothing
            // else to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
