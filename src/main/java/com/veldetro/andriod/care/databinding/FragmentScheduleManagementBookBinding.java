/*
 * Declares the typed holder for the plan-book list layout. It holds the RecyclerView, a bindable
 * ScheduleManagementViewModel field, and an abstract setter for that view model.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for fragment_schedule_management_book: the list of plan books.
 */
public abstract class FragmentScheduleManagementBookBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView bookList;
    /**
     * Written by setViewModel in the implementation and read when the list is bound. It may be
     * null.
     */
    @Bindable
    protected com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel mViewModel;

    protected FragmentScheduleManagementBookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView bookList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
    }

    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel);
}
