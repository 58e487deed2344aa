/*
 * Binds a settings row: a title text, a switch whose checked state follows a MutableLiveData of
 * Boolean, and a click listener on the switch. The text and listener setters set bits 0x4 and 0x2,
 * and the LiveData setter sets 0x8. A change in the observed value arrives through onFieldChange
 * as bit 0x1. executeBindings re-registers the LiveData in observation slot 0 and reads its value,
 * so the switch tracks later updates as long as a lifecycle owner is set on the binding.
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
 * Binds mytab_setting_switch_item: a title and a switch that follows checkedLiveData.
 */
public class MytabSettingSwitchItemBinding extends SettingSwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MytabSettingSwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the switch at 1 and the title view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MytabSettingSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 holds the checked LiveData.
        super(bindingComponent, root, 1
            , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.switchButton.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in all three masks, so a full pass sets the listener, the title and the
            // switch state.
            mDirtyFlags = 0x10L;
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
        // Id 89 routes to the click listener and id 34 to the text; the LiveData has no id here
        // and is set only through setCheckedLiveData.
        if (89 == variableId) {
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setCheckedLiveData(@Nullable android.arch.lifecycle.MutableLiveData<java.lang.Boolean> CheckedLiveData) {
        this.checkedLiveData = CheckedLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Its change marks bit 0x1 and returns true so that a
        // rebind is requested; any other slot is ignored.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> checkedLiveData = this.checkedLiveData;
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener goes on the switch itself, not on the row.
            this.switchButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Registering inside this mask keeps the observer on the current LiveData: passing a
            // new one moves slot 0 to it, and a null one removes the observation.
            updateLiveDataRegistration(0, checkedLiveData);
            // A null LiveData and a null value both unbox to false, so the switch shows off.
            // Example: a value change fires onFieldChange, dirtyFlags becomes 0x1, 0x1 & 0x19 is
            // nonzero, and setChecked runs again with the new value.
            this.switchButton.setChecked(safeUnbox(checkedLiveData == null ? null : checkedLiveData.getValue()));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): checkedLiveData
        flag 4 (0x10L): null
    flag mapping end*/
}
