/*
 * Connects the school-type picker layout to a SchoolPickerFragment. Five rows each open one school
 * category on the fragment, and a sixth row opens search. The constructor takes the seven tagged
 * views, creates six click handlers numbered 1 to 6, and forces a first pass, which attaches them.
 * Setting the fragment only stores it: the handlers read it when a click arrives, so the listeners
 * never need to be reattached after a fragment change.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Binds fragment_pick_up_school: a row for each school type, opening its category list, and the
 * search row.
 */
public class FragmentPickUpSchoolBinding extends FragmentSchoolPickerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentPickUpSchoolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views: the root layout at index 0 and the six clickable rows at indices 1
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPickUpSchoolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed, so onFieldChange
        // never has a slot to report.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        // Must run after the handlers exist, since the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one-time listener setup. Bit 0x1, the fragment bit, stays clear
            // because no view depends on it.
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
        // Id 4 is the only variable this layout accepts. A value of another type fails the cast
        // with ClassCastException, and any other id returns false so the caller can tell the
        // variable was not taken.
        if (4 == variableId) {
            setFragment((com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets the fragment bit, which executeBindings never tests, so the rebind that follows
            // changes no view. The new fragment is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's property 4 that the fragment changed.
        notifyPropertyChanged(4);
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
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment fragment = this.mFragment;
        // Listeners are set only on a full invalidate, so they go on once and the same handler
        // objects stay in place afterwards.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment fragment = this.mFragment;
        // A click that arrives before setFragment, or after the fragment was set to null, does
        // nothing.
        if (fragment == null) {
            return;
        }
        // Cases 1 to 5 pass their row's school-type constant to openCategory, and case 6 opens
        // search. An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                fragment.openCategory(com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels.TYPE_PRIMARY);
                break;
            }
            case 2: {
                fragment.openCategory(com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels.TYPE_MIDDLE);
                break;
            }
            case 3: {
                fragment.openCategory(com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels.TYPE_HIGH);
                break;
            }
            case 4: {
                fragment.openCategory(com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels.TYPE_HIGH_VOCATIONAL);
                break;
            }
            case 5: {
                fragment.openCategory(com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels.TYPE_COLLEGE);
                break;
            }
            case 6: {
                fragment.openSearch();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
