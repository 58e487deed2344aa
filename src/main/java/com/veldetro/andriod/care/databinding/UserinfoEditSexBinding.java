/*
 * Declares typed handles for the fragment_userinfo_edit_sex layout: a close button, a divider and
 * three option text views. It also declares a bindable SexPickUpViewModel slot and the static
 * inflate and bind entry points. The static methods hand the layout resource to DataBindingUtil,
 * which builds the concrete binding. That subclass implements setViewModel, so getViewModel
 * returns what was last set there, or null before any call.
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

import com.cyvofen.main.activity.userinfo.SexPickUpViewModel;
import com.veldetro.andriod.care.R;

public abstract class UserinfoEditSexBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView maleOption;

    @NonNull
    public final TextView secretOption;

    @NonNull
    public final TextView femaleOption;

    @Bindable
    protected SexPickUpViewModel viewModel;

    /**
     * The option views arrive already located; the concrete binding passes 1 for _localFieldCount
     * because it observes one LiveData.
     */
    protected UserinfoEditSexBinding(DataBindingComponent _bindingComponent,
                                     View _root, int _localFieldCount, TextView closeButton, View divider,
                                     TextView maleOption, TextView secretOption, TextView femaleOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.divider = divider;
        this.maleOption = maleOption;
        this.secretOption = secretOption;
        this.femaleOption = femaleOption;
    }

    /**
     * Implemented by the concrete binding, which stores the model, marks it dirty and requests a
     * rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SexPickUpViewModel viewModel);

    @Nullable
    public SexPickUpViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static UserinfoEditSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserinfoEditSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout must be fragment_userinfo_edit_sex; root, when not null, supplies layout
        // params and, with attachToRoot true, receives the view.
        return DataBindingUtil.<UserinfoEditSexBinding>inflate(inflater, R.layout.fragment_userinfo_edit_sex, root, attachToRoot, component);
    }

    @NonNull
    public static UserinfoEditSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserinfoEditSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<UserinfoEditSexBinding>inflate(inflater, R.layout.fragment_userinfo_edit_sex, null, false, component);
    }

    public static UserinfoEditSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoEditSexBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (UserinfoEditSexBinding)bind(component, view, R.layout.fragment_userinfo_edit_sex);
    }
}
