/*
 * Concrete binding for the text item: its one bindable value, text, is passed to the included
 * header, while the TextView field is only located. setText ORs bit 0x1 into the dirty mask and
 * schedules a rebind. executeBindings takes and clears the mask, hands the text to the header,
 * then runs the header's bindings.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WikiItemTextBindingImpl extends WikiItemTextBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root LinearLayout, which includes lookup_wiki_item_header
        // into slot 1. The view with id item is found by id into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.item, 2);
    }
    @Nullable
    private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding header;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WikiItemTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WikiItemTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Slot 2 goes to the parent's TextView, slot 1 is the header binding and slot 0 the root.
        // These indexes must match the tables above.
        this.header = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it, so the header text
     * is set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 6 is recognised; any other id returns false without effect, and a non-String value
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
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
        java.lang.String text = mText;
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setText(text);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
