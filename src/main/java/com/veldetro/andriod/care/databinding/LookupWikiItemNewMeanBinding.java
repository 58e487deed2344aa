/*
 * Binds one CnMean to the root TextView, which is the whole layout. setMean or setVariable with id
 * 102 stores the value and sets bit 0x1, and invalidateAll sets bit 0x2; executeBindings then
 * rebuilds the text from the stored mean when either bit is set. Because the text is rebuilt from
 * mMean on each pass, changing a field inside an already set CnMean shows only after setMean or
 * invalidateAll is called again.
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
 * Binds lookup_wiki_item_new_mean: the text view shows the meaning's part of speech and meaning.
 */
public class LookupWikiItemNewMeanBinding extends WikiItemNewMeanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public LookupWikiItemNewMeanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root itself, a TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LookupWikiItemNewMeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is the only bound view; its tag is reset to null after mapping.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is inside the 0x3 mask, so the first pass always writes the text, null if no
            // mean has been set.
            mDirtyFlags = 0x2L;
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
        // Only id 102 is accepted, passed to setMean with a cast; an object of another type throws
        // ClassCastException, and any other id returns false.
        if (102 == variableId) {
            setMean((com.cyvofen.main.wiki.lookupwiki.data.DetailedMean.CnMean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMean(@Nullable com.cyvofen.main.wiki.lookupwiki.data.DetailedMean.CnMean Mean) {
        this.mMean = Mean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable accepts.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock so a setMean called during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.wiki.lookupwiki.data.DetailedMean.CnMean mean = mMean;
        // Text rule: null mean gives null text, a null type gives just the meaning, and otherwise
        // type, a space and the meaning. Example: type "v" with meaning "run" shows "v run"; with
        // a null type it shows "run".
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0,
                    mean == null ? null : mean.type == null ? mean.mean : mean.type + " " + mean.mean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mean
        flag 1 (0x2L): null
    flag mapping end*/
}
