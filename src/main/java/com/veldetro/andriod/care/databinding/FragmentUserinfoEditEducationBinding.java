/*
 * Maps the views of the education-picker layout and tracks a single variable, the education view
 * model, without ever writing to those views. setEducationViewModel stores the model and sets bit
 * 0x1; executeBindings clears every bit but applies no expression, so the views keep whatever the
 * layout or outside code gives them.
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
 * Binds fragment_userinfo_edit_education, the education picker.
 */
public class FragmentUserinfoEditEducationBinding extends FragmentUserinfoEducationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserinfoEditEducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slot 0 is the root LinearLayout, and slots 1 to 6 go to the
        // superclass, with slot 4 cast to a plain View and the rest to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUserinfoEditEducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tag of each mapped view to null after mapping.
        this.avatarView.setTag(null);
        this.birthdayView.setTag(null);
        this.locationView.setTag(null);
        this.nicknameView.setTag(null);
        this.schoolView.setTag(null);
        this.sexView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 through invalidateAll so a first pass is scheduled, replacing the all-ones
        // start value.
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
        // Returns false for every id, so the model can only be supplied by calling
        // setEducationViewModel directly.
        return false;
    }

    @Override
    public void setEducationViewModel(@Nullable com.cyvofen.main.activity.userinfo.school.main.PickupEducationViewModel EducationViewModel) {
        // Stores the model, sets bit 0x1 and requests a rebind, without notifying property
        // observers.
        this.mEducationViewModel = EducationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the dirty bits; afterwards hasPendingBindings returns false until a setter
        // or invalidateAll sets a bit again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): educationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
