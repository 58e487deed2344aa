/*
 * Binds a report row that hides itself when it has no text: the text fills mboundView1 and decides
 * the row's visibility, and the click listener goes on mboundView2. Setters record a dirty bit and
 * request a rebind, and executeBindings applies only the parts whose bits are set. With no
 * observed fields, onFieldChange never causes work.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentEditSchoolItemReportBindingImpl extends FragmentEditSchoolItemReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; the three bound views come from tagged indices
        // 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 clickListener, 0x2 text, 0x4 full invalidate. The constructor's invalidateAll
     * turns the initial -1 into 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentEditSchoolItemReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEditSchoolItemReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: both inputs are plain variables.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x6 and 0x5, so this one bit redoes every view.
                mDirtyFlags = 0x4L;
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
        // Variable ids 54 and 34 map to clickListener and text. Any other id returns false and
        // changes nothing.
        if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a setter running during the pass
        // marks a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        int textViewVISIBLEGONE = 0;
        boolean textIsEmpty = false;

        // 0x6 means text changed or a full invalidate happened. TextUtils.isEmpty counts null as
        // empty, so a null text gives GONE for the whole row, while "abc" gives VISIBLE. The bits
        // set below only record the branch taken.
        if ((dirtyFlags & 0x6L) != 0) {

                // read TextUtils.isEmpty(text)
                textIsEmpty = android.text.TextUtils.isEmpty(text);
            if((dirtyFlags & 0x6L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                textViewVISIBLEGONE = ((textIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility and text are set together, so a hidden row's TextView still receives the
            // current null or empty text.
            this.mboundView0.setVisibility(textViewVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        // 0x5: the listener goes on mboundView2 only, not on the row root, so taps elsewhere in
        // the row are not handled here.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(clickListener);
        }
    }

    /**
     * No LiveData or observable slots exist here, so no field change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
