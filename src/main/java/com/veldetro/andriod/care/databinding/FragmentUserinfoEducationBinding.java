/*
 * Declares the typed handle for the views of the fragment_userinfo_edit_education layout: six
 * views stored in final fields, plus one bindable view model slot. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. When no DataBindingComponent is passed, the default component is used. The
 * result is cast to this abstract type, so the concrete binding that DataBindingUtil produces must
 * extend it.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.main.activity.userinfo.school.main.PickupEducationViewModel;
import com.veldetro.andriod.care.R;

public abstract class FragmentUserinfoEducationBinding extends ViewDataBinding {
    @NonNull
    public final TextView avatarView;
    @NonNull
    public final TextView birthdayView;
    @NonNull
    public final TextView locationView;
    /**
     * This is typed as a plain View, unlike the TextView siblings, so it offers only View methods
     * without a cast.
     */
    @NonNull
    public final View nicknameView;
    @NonNull
    public final TextView schoolView;
    @NonNull
    public final TextView sexView;
    /**
     * The getter below returns this field as is, and it may be null. Only the subclass's setter is
     * meant to write it, since the setter also has to trigger a rebind.
     */
    @Bindable
    protected PickupEducationViewModel mEducationViewModel;

    protected FragmentUserinfoEducationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView avatarView, TextView birthdayView, TextView locationView, View nicknameView, TextView schoolView, TextView sexView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.birthdayView = birthdayView;
        this.locationView = locationView;
        this.nicknameView = nicknameView;
        this.schoolView = schoolView;
        this.sexView = sexView;
    }

    /**
     * Abstract, so the concrete subclass decides how a new model is stored and when views refresh.
     */
    public abstract void setEducationViewModel(@Nullable PickupEducationViewModel educationViewModel);

    @Nullable
    public PickupEducationViewModel getEducationViewModel() {
        return mEducationViewModel;
    }

    @NonNull
    public static FragmentUserinfoEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps this overload equal to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserinfoEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns a ViewDataBinding, so the cast relies on the layout's
        // binding class extending this type.
        return ((FragmentUserinfoEducationBinding) (DataBindingUtil.inflate(inflater, R.layout.fragment_userinfo_edit_education, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentUserinfoEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserinfoEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // root is null and attachToRoot is false, so the caller must add getRoot() to a parent
        // itself.
        return ((FragmentUserinfoEducationBinding) (DataBindingUtil.inflate(inflater, R.layout.fragment_userinfo_edit_education, null, false, bindingComponent)));
    }

    public static FragmentUserinfoEducationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserinfoEducationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return ((FragmentUserinfoEducationBinding) (bind(bindingComponent, view, R.layout.fragment_userinfo_edit_education)));
    }
}
