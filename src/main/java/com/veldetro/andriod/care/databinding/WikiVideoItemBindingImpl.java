/*
 * Wires the video row's views into the binding without writing anything to them. Item,
 * videoContainer and video are found by id, and the LinearLayout root is kept privately. setMedia
 * only stores the record, and executeBindings just clears the dirty flags, so the views stay as
 * the layout inflated them.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.veldetro.andriod.care.R;

public class WikiVideoItemBindingImpl extends WikiVideoItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.videoContainer, 2);
        sViewsWithIds.put(R.id.video, 3);
    }
    @NonNull
    private final android.widget.LinearLayout container;

    public WikiVideoItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root, 1 item, 2 videoContainer and 3 video. Super
        // receives them in item, video, container order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WikiVideoItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyvofen.client.business.widget.WikiVideoView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports work until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 72 is accepted; other ids return false, and a wrong type throws
        // ClassCastException.
        if (72 == variableId) {
            setMedia((WordMediaRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable WordMediaRecord Media) {
        // Stores the record for getMedia without setting a dirty bit, notifying or requesting a
        // rebind, so no view changes here.
        this.mMedia = Media;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the flags to zero, which is what turns hasPendingBindings false after the
        // first pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
