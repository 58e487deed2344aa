/*
 * Binds one selectable row: the text goes into a TextView, the click listener onto the whole row,
 * and the selected flag shows or hides a second view. Each setter records a dirty bit and requests
 * a rebind. executeBindings later applies only the parts whose bits are set. Nothing is observed,
 * so onFieldChange never causes work.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentEditSchoolItemBindingImpl extends FragmentEditSchoolItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; the three bound views come from the layout's
        // tagged indices 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 selected, 0x2 clickListener, 0x4 text, 0x8 full invalidate. The constructor's
     * invalidateAll turns the initial -1 into 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentEditSchoolItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEditSchoolItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: all three inputs are plain variables, not LiveData.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask (0x9, 0xa, 0xc), so this one bit redoes every view.
                mDirtyFlags = 0x8L;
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
        // Variable ids 9, 54 and 34 map to selected, clickListener and text. Any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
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
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // Null is accepted here and later treated the same as FALSE.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.Boolean selected = this.selected;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        boolean selectedIsNull = false;
        boolean selectedGetValue = false;
        int dividerGetValue1VISIBLEGONE = 0;

        // 0x9 means selected changed or a full invalidate happened. The bits set below only record
        // the branch taken in the local copy.
        if ((dirtyFlags & 0x9L) != 0) {
                selectedIsNull = (selected) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // a missing value counts as not selected
                selectedGetValue = ((selectedIsNull) ? (false) : (selected));
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // For example, selected TRUE gives VISIBLE, while FALSE or null gives GONE for
                // mboundView2.
                dividerGetValue1VISIBLEGONE = ((selectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa: the listener goes on the row root mboundView0, so the whole row reacts to taps.
        // Null clears the listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0xc: TextViewBindingAdapter.setText skips the update when the new text equals what is
        // already shown.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setVisibility(dividerGetValue1VISIBLEGONE);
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
