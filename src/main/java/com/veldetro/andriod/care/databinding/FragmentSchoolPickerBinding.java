/*
 * Declares the typed binding for the school-picker layout, whose only variable is the fragment
 * that owns it. The static inflate method builds the concrete binding from the layout resource
 * through DataBindingUtil. The fragment is then assigned with setFragment so the layout's
 * expressions can reach it.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Typed view holder for fragment_pick_up_school; the fragment is its variable.
 */
public abstract class FragmentSchoolPickerBinding extends ViewDataBinding {
    /**
     * Stores the fragment passed to setFragment; it stays null until setFragment is called.
     */
    @Bindable
    protected com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment mFragment;

    protected FragmentSchoolPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the fragment and schedules a rebind so the layout's expressions
     * see it.
     */
    public abstract void setFragment(@Nullable com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment fragment);

    @NonNull
    public static FragmentSchoolPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the returned root is not added to any
        // container and the caller must attach it; uses the default binding component.
        return DataBindingUtil.<FragmentSchoolPickerBinding>inflate(inflater, R.layout.fragment_pick_up_school, null, false, DataBindingUtil.getDefaultComponent());
    }
}
