/*
 * Binding for a word list item whose root LinearLayout includes the lookup_wiki_item_header layout
 * as a nested binding. The item FrameLayout and the words FlowLayout are passed up to the
 * superclass. Its one variable, a text string, is forwarded to the header: setText sets bit 0x1
 * and invalidateAll sets bit 0x2. When either bit is set, executeBindings pushes the text into the
 * header and then runs the header's own pending bindings in the same pass. Invalidation, the
 * pending-binding check and the lifecycle owner are also passed on to the header so the two stay
 * in step.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public class WikiWordListItemBindingImpl extends WikiItemWordCompareBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that root slot 0 includes one layout, stored at slot 1. The four slots are the
        // root (0), the header (1), item (2) and words (3).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.item, 2);
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.words, 3);
    }
    // views
    @Nullable
    private final WikiItemHeaderBinding headerBinding;
    @NonNull
    private final LinearLayout container2;

    public WikiWordListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WikiWordListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no objects are observed here, since the only variable is a String passed
        // straight to the header.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.wefika.flowlayout.FlowLayout) bindings[3]
            );
        // setContainedBinding links the header to this binding as its parent, so the header's
        // rebind requests are routed through here.
        this.headerBinding = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.container2 = (android.widget.LinearLayout) bindings[0];
        this.container2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so a full refresh also redraws the included views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding executes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a non-String value throws ClassCastException.
        if (6 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included header binding observes with the same
        // owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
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
        // localize variables for thread safety
        java.lang.String text = mText;

        // On the first pass bit 0x2 is set, so the header gets the text even while it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerBinding.setText(text);
        }
        // Runs the header's bindings right after its text was updated, so both finish in one pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
