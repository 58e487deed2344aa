/*
 * Declares the view fields of activity_schedule_management_new, including the included action bar
 * binding, plus a bindable ScheduleManagementViewModel slot whose setter a subclass implements.
 * getViewModel reads the protected mViewModel field, which is null until a view model is set. The
 * static inflate and bind overloads create or attach a binding for that layout. The overloads that
 * lack a component argument supply DataBindingUtil's default one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;

public abstract class ActivityScheduleManagementNewBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvofen.client.business.databinding.ActionBarBasicBinding actionBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.FrameLayout contentArea;
    @NonNull
    public final android.widget.FrameLayout contentBar;
    protected ActivityScheduleManagementNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.cyvofen.client.business.databinding.ActionBarBasicBinding actionBar
        , android.widget.TextView title
        , android.widget.FrameLayout contentArea
        , android.widget.FrameLayout contentBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        // Links the action bar binding as a child of this one so that this binding's rebinds and
        // lifecycle owner reach it. It runs after the assignment because it takes that field.
        setContainedBinding(this.actionBar);
        this.title = title;
        this.contentArea = contentArea;
        this.contentBar = contentBar;
    }
    /**
     * Implementations assign mViewModel and request a rebind. The view model's observables then
     * drive the title's text, enabled state and colour.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel);
    @Nullable
    public com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel mViewModel;

    @NonNull
    public static ActivityScheduleManagementNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleManagementNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScheduleManagementNewBinding)DataBindingUtil.<ActivityScheduleManagementNewBinding>inflate(inflater, R.layout.activity_schedule_management_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScheduleManagementNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleManagementNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the root comes back unattached and the
        // caller places it.
        return (ActivityScheduleManagementNewBinding)DataBindingUtil.<ActivityScheduleManagementNewBinding>inflate(inflater, R.layout.activity_schedule_management_new, null, false, bindingComponent);
    }

    public static ActivityScheduleManagementNewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScheduleManagementNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from this layout. The cast expects that layout's
        // binding type.
        return (ActivityScheduleManagementNewBinding)bind(bindingComponent, view, R.layout.activity_schedule_management_new);
    }
}
