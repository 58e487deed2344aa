/*
 * Implements the lookup-word binding for a layout that has views but no variables or binding
 * expressions. The constructor collects the root and eleven id-mapped views into a twelve-slot
 * array and passes them to the parent constructor. Each rebind pass only clears the single dirty
 * bit.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ActivityLookupWordBindingImpl extends ActivityLookupWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot from 1 to 11; slot 0 is left for the root, which is the bottom
     * sheet.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.cancel_lookup, 2);
        sViewsWithIds.put(R.id.lookup_edit_bg, 3);
        sViewsWithIds.put(R.id.lookup_edit, 4);
        sViewsWithIds.put(R.id.lookup_clear, 5);
        sViewsWithIds.put(R.id.lookup_tip, 6);
        sViewsWithIds.put(R.id.install_dict, 7);
        sViewsWithIds.put(R.id.install_tip, 8);
        sViewsWithIds.put(R.id.close_install, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.lookup_progress, 11);
    }

    public ActivityLookupWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLookupWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which with nothing to bind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the binding's only flag; invalidation just schedules an empty pass.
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no observable fields are registered; the constructor passes zero local
     * fields.
     */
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
