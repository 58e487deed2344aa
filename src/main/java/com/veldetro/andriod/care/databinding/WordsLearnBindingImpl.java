/*
 * Concrete binding for the fragment_words_learn layout: the constructor maps the inflated tree
 * into ten slots, passes them all to the parent, including the root as rootLayout, and calls
 * invalidateAll. With no variables or observed fields, executeBindings only clears the dirty
 * flags, so hasPendingBindings is true just until the first pass.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.main.learntab.view.ButtonArea;
import com.veldetro.andriod.care.R;

public class WordsLearnBindingImpl extends WordsLearnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 1 to 9; slot 0 is the root, which is located through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_down_message, 1);
        sViewsWithIds.put(R.id.words_search, 2);
        sViewsWithIds.put(R.id.messages, 3);
        sViewsWithIds.put(R.id.sync_icon, 4);
        sViewsWithIds.put(R.id.calendar, 5);
        sViewsWithIds.put(R.id.plan_area, 6);
        sViewsWithIds.put(R.id.sync_tip, 7);
        sViewsWithIds.put(R.id.plan_state_tag, 8);
        sViewsWithIds.put(R.id.button_area, 9);
    }

    public WordsLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root and the nine views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WordsLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ButtonArea) bindings[9]
            , (ImageView) bindings[5]
            , (RedDotImageView) bindings[3]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first pass.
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
        // The flags are reset under the same lock that invalidateAll writes with, so no update to
        // the flags is lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set but is replaced with 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
