/*
 * Shows a label string as the text of an included header binding; the frame and pictogram views
 * are only exposed, never set here. setLabel stores the label, sets bit 0x1 and requests a rebind.
 * executeBindings consumes the flags under the lock and pushes the label into the header when bit
 * 0x1 or the invalidate-all bit 0x2 is set. It then runs the header's pending bindings at once.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the header too.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class LookupWikiItemPictogramBindingImpl extends LookupWikiItemPictogramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes lookup_wiki_item_header into slot 1; the item FrameLayout
        // fills slot 2 and the pictogram image slot 3, four slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 2);
        sViewsWithIds.put(R.id.pictogram, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @Nullable
    private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding header;

    public LookupWikiItemPictogramBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LookupWikiItemPictogramBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.header = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[1];
        // The header is registered as a contained child, and this binding drives its passes
        // through executeBindingsOn below.
        setContainedBinding(this.header);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so its own views are rebuilt on the next pass along
        // with the label.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with unapplied work also makes this binding report pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 sets the label; any other id returns false.
        if (6 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String label = mLabel;

        // Example: after setLabel the flags are 0x1 and 0x1 & 0x3 is nonzero, so the header text
        // is replaced. On the first pass the flags are 0x2, which matches too, so a null label
        // reaches the header.
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setText(label);
        }
        // This runs on every pass, even when the label is unchanged, so header-only changes are
        // not skipped.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
