/*
 * Binds the activity_all_schedule layout to typed view fields and a schedule view model. Instances
 * are built by the static inflate and bind factories, which hand this layout's resource id to
 * DataBindingUtil and cast the result to this type. A concrete subclass fills the view fields and
 * implements setViewModel. The header is an included layout with its own binding, which is
 * registered as contained so it is bound along with this one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.main.activity.schedule.allschedule.ScheduleViewModel;
import com.veldetro.andriod.care.R;

public abstract class ActivityAllScheduleBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvofen.client.business.databinding.ActionBarBasicBinding headerBinding;
    @NonNull
    public final ConstraintLayout scheduleRoot;
    @NonNull
    public final RecyclerView scheduleList;
    @NonNull
    public final TextView emptyView;
    /**
     * Last view model stored by the subclass's setViewModel; getViewModel returns it, so it reads
     * null until a view model is set.
     */
    @Bindable
    protected ScheduleViewModel mViewModel;

    protected ActivityAllScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.cyvofen.client.business.databinding.ActionBarBasicBinding headerBinding, ConstraintLayout scheduleRoot, RecyclerView scheduleList, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Registering the included header binding lets its pending bindings run when this binding
        // executes, rather than needing a separate rebind.
        setContainedBinding(this.headerBinding);
        this.scheduleRoot = scheduleRoot;
        this.scheduleList = scheduleList;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

    @Nullable
    public ScheduleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default DataBindingComponent; the new view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAllScheduleBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_all_schedule, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the inflated view is not attached to any parent and gets
        // no parent-derived layout params.
        return (ActivityAllScheduleBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_all_schedule, null, false, bindingComponent);
    }

    public static ActivityAllScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllScheduleBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from activity_all_schedule; the cast assumes the view
        // came from that layout.
        return (ActivityAllScheduleBinding) bind(bindingComponent, view, R.layout.activity_all_schedule);
    }
}
