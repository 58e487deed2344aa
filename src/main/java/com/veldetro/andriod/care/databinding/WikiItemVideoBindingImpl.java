/*
 * Concrete binding for the video item: the title is passed to the included header, while the media
 * record is only stored. setTitle marks bit 0x1 and schedules a rebind, and invalidateAll uses
 * 0x4. executeBindings copies the title to the header when either bit is in the snapshot, then
 * runs the header's bindings.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WikiItemVideoBindingImpl extends WikiItemVideoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root layout, which includes lookup_wiki_item_header at slot 1.
        // Views with ids item, videoContainer and video are found by id into slots 2, 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {1},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.item, 2);
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.videoContainer, 3);
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.video, 4);
    }
    @Nullable
    private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding header;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WikiItemVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WikiItemVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order is item layout (slot 2), video (slot 4), container (slot 3); each
        // cast relies on these slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cyvofen.client.business.widget.WikiVideoView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.header = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[1];
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and the 0x5 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
     * Id 6 maps to setTitle and id 72 to setMedia. Other ids return false without effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setMedia((com.cyvofen.client.wordlock.data.db.WordMediaRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.cyvofen.client.wordlock.data.db.WordMediaRecord Media) {
        this.mMedia = Media;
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
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x5L) != 0) {
            this.header.setText(title);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
