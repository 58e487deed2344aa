/*
 * Attaches four click listeners to a dialog layout. Each setter stores its listener, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears the flags
 * under the object's lock. It then attaches the listener of each button whose bit, or the shared
 * invalidate-all bit 0x10, is set. The constructor ends with invalidateAll, so the first pass
 * applies all four listeners.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class LookupWikiDialogBindingImpl extends LookupWikiDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view with id dialog is placed by id, into slot 5; mapBindings fills the other
        // slots, giving a six-entry array indexed 0 to 5.
        sViewsWithIds.put(R.id.dialog, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final android.widget.ImageView fourthButton;

    public LookupWikiDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LookupWikiDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared once the views are mapped, since the mapping step only needed them
        // to find these views.
        this.firstButton.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.fourthButton = (android.widget.ImageView) bindings[4];
        this.fourthButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every button mask in executeBindings includes 0x10,
                // so this one bit refreshes all four listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed returns false, so the caller knows this binding has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (71 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setFourthClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized(this) {
            // Bit 0x1 marks only the first button; the lock keeps this update from racing with
            // executeBindings reading and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(@Nullable android.view.View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFourthClickListener(@Nullable android.view.View.OnClickListener FourthClickListener) {
        this.mFourthClickListener = FourthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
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
            // Copying and zeroing under one lock means a setter that runs during this pass marks
            // fresh work for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = mFirstClickListener;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;
        android.view.View.OnClickListener thirdClickListener = mThirdClickListener;
        android.view.View.OnClickListener fourthClickListener = mFourthClickListener;

        // Example: after setSecondClickListener alone the flags are 0x2; 0x2 & 0x11 is 0 and 0x2 &
        // 0x12 is 0x2, so only secondButton is touched. After invalidateAll the flags are 0x10,
        // matching all four masks, and null listeners are applied as well.
        if ((dirtyFlags & 0x11L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.secondButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.thirdButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.fourthButton.setOnClickListener(fourthClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstClickListener
        flag 1 (0x2L): secondClickListener
        flag 2 (0x4L): thirdClickListener
        flag 3 (0x8L): fourthClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
