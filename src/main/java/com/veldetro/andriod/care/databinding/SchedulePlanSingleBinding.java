/*
 * Binds the fragment_schedule_management_plan_single layout to a SchedulePlanViewModel. The class
 * holds final references to nine of the layout's views, which a subclass constructor passes in
 * once. It also holds a bindable view model that subclasses store through setViewModel. The static
 * inflate overloads inflate the layout through DataBindingUtil, with or without a parent and with
 * the default or a caller-given DataBindingComponent. The bind overloads wrap a view that is
 * already inflated, and each overload casts its result to this type.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel;
import com.veldetro.andriod.care.R;

import kankan.wheel.widget.WheelView;

public abstract class SchedulePlanSingleBinding extends ViewDataBinding {

    @NonNull
    public final Group subtitleGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * WheelView pickers from the kankan wheel library; the same applies to hourWheel below.
     */
    @NonNull
    public final WheelView minuteWheel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View divider2;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final TextView countView;


    @Bindable
    protected SchedulePlanViewModel viewModel;

    /**
     * Takes the views already located in the inflated layout. localFieldCount tells the base class
     * how many observables the subclass may register for change callbacks.
     */
    protected SchedulePlanSingleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  Group subtitleGroup, ConstraintLayout rootLayout, WheelView minuteWheel, TextView titleView, View divider, ImageView iconView, View divider2, WheelView hourWheel, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleGroup = subtitleGroup;
        this.rootLayout = rootLayout;
        this.minuteWheel = minuteWheel;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.divider2 = divider2;
        this.hourWheel = hourWheel;
        this.countView = countView;
    }

    /**
     * Abstract so the implementing class can record the change in its own dirty state before
     * rebinding; null is accepted.
     */
    public abstract void setViewModel(@Nullable SchedulePlanViewModel viewModel);

    @Nullable
    public SchedulePlanViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SchedulePlanSingleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Delegates with the default component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SchedulePlanSingleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return (SchedulePlanSingleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.fragment_schedule_management_plan_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SchedulePlanSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SchedulePlanSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, so the caller adds the returned root view
        // itself.
        return (SchedulePlanSingleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.fragment_schedule_management_plan_single, null, false, bindingComponent);
    }
    public static SchedulePlanSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SchedulePlanSingleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from this same layout; the layout id lets the base class choose
        // the matching binding class.
        return (SchedulePlanSingleBinding)bind(bindingComponent, view, R.layout.fragment_schedule_management_plan_single);
    }
}
