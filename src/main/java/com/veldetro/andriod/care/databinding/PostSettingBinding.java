/*
 * Gives typed access to the post-settings layout: a concrete subclass holds the views and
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
 * Typed view holder for fragment_post_setting, with its view model.
 */
public abstract class PostSettingBinding extends ViewDataBinding {
    @Bindable
    protected com.cyvofen.main.activity.setting.post.PostSettingViewModel mViewModel;

    protected PostSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null; the value goes into the protected bindable field that the subclass reads when
     * its bindings run.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.setting.post.PostSettingViewModel viewModel);

    @NonNull
    public static PostSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false returns an unattached root, so the caller has to
        // add getRoot() to its own container.
        return DataBindingUtil.<PostSettingBinding>inflate(inflater, R.layout.fragment_post_setting, null, false, DataBindingUtil.getDefaultComponent());
    }
}
