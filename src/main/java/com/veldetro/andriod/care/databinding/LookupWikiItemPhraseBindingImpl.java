/*
 * Shows a phrase string as the text of an included header binding; the rest of the row is only
 * exposed as a view. setPhrase stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then consumes the flags under the lock and pushes the phrase into the header
 * when bit 0x1 or the invalidate-all bit 0x2 is set. It then runs the header's own pending
 * bindings straight away. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the header, which keeps parent and child in step.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class LookupWikiItemPhraseBindingImpl extends LookupWikiItemPhraseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes lookup_wiki_item_header, whose binding lands in slot 1; the
        // item view takes slot 2, for three slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @Nullable
    private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding header;

    public LookupWikiItemPhraseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LookupWikiItemPhraseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.header = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[1];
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
        // The header is invalidated too, so both bindings rebuild on the next pass and not only
        // the phrase text.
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
        // Work pending only in the header still counts, because executeBindings is where it gets
        // applied.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and leaves the phrase as it was.
        if (6 == variableId) {
            setPhrase((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhrase(@Nullable String Phrase) {
        this.mPhrase = Phrase;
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
        java.lang.String phrase = mPhrase;

        // Example: after setPhrase the flags are 0x1, and 0x1 & 0x3 is nonzero, so the header text
        // updates. On the first pass the flags are 0x2, which also matches, so even a null phrase
        // is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setText(phrase);
        }
        // This runs whatever the flags are, so header changes made without touching the phrase are
        // still applied.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phrase
        flag 1 (0x2L): null
    flag mapping end*/
}
