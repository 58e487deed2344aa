/*
 * Implements the forcebind binding by recording changed click listeners in a dirty bit mask and
 * applying only those on the next binding pass. Each setter stores its listener, sets its bit
 * under the object lock, notifies observers with the variable's id and requests a rebind. The
 * library later calls executeBindings, which snapshots and clears the mask and sets a click
 * listener on each text view whose mask matches. invalidateAll sets bit 0x8, so the first pass
 * after construction assigns all three listeners even while they are null.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ActivityForcebindBindingImpl extends ActivityForcebindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the dialog container is found by resource id, at slot 4 of the bindings array;
        // mapBindings fills slots 0 to 3 as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityForcebindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of five view slots, which the
        // private constructor casts to the expected widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForcebindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags drops the markers the mapping step read; setRootTag then links root
        // to this binding so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Marking everything for a full rebind makes the first pass run even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with the single full-rebind
                // flag that all three masks in executeBindings include.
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
        // Unknown ids return false, so a caller setting variables by id can tell this binding has
        // no such variable; the same ids are passed to notifyPropertyChanged in the matching
        // setters.
        if (71 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        // The rebind is deferred by the library, so several setter calls in a row collapse into
        // one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {
        this.thirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock as the setters means a setter racing this
            // pass leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener thirdClickListener = this.thirdClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        // 0xa is bit 0x2 plus the full-rebind bit 0x8, and 0xc and 0x9 pair bits 0x4 and 0x1 with
        // 0x8 the same way, so after invalidateAll every branch runs once.
        if ((dirtyFlags & 0xaL) != 0) {



            this.firstText.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {



            this.secondText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {



            this.thirdText.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstClickListener
        flag 1 (0x2L): thirdClickListener
        flag 2 (0x4L): secondClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
