/*
 * Gives typed access to the reminder-settings layout: a concrete subclass holds the views and
 * implements setViewModel, and the static inflate is how callers get an instance.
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
 * Typed view holder for fragment_reminder_setting, with its view model.
 */
public abstract class RemindSettingBinding extends ViewDataBinding {
    @Bindable
    protected com.cyvofen.main.activity.setting.remainder.RemindViewModel mViewModel;

    protected RemindSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null; the view model is kept in the protected bindable field above, which the
     * subclass reads when its bindings run.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.setting.remainder.RemindViewModel viewModel);

    @NonNull
    public static RemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attach false, the returned root is unattached; the caller adds
        // getRoot() to a container itself.
        return DataBindingUtil.<RemindSettingBinding>inflate(inflater, R.layout.fragment_reminder_setting, null, false, DataBindingUtil.getDefaultComponent());
    }
}
