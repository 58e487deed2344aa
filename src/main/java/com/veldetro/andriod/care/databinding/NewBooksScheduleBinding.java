/*
 * Declares the view handles and the bindable view model for the new-book-schedule layout, plus
 * static inflate and bind entry points. The action bar and the book item are two included layouts,
 * held as child bindings and registered in the constructor. Inflate overloads without a component
 * fill in the default one, and those without a parent inflate detached. A subclass supplies
 * setViewModel.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.schedule.newbookschedule.NewBooksScheduleViewModel;
import com.veldetro.andriod.care.R;

public abstract class NewBooksScheduleBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarBasicBinding actionBar;

    @NonNull
    public final View backgroundUp;

    @NonNull
    public final View backgroundBottom;

    /**
     * Binding of the included book-item layout, through which the subclass shows the current book
     * record.
     */
    @NonNull
    public final ScheduleBookItemBinding bookItem;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final FrameLayout contentArea;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected NewBooksScheduleViewModel viewModel;

    /**
     * backgroundBottom comes before backgroundUp in this parameter list although the fields are
     * declared the other way round; callers must follow the parameter order.
     */
    protected NewBooksScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ActionBarBasicBinding actionBar, View backgroundBottom, View backgroundUp, ScheduleBookItemBinding bookItem, TextView actionButton, FrameLayout contentArea, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.setContainedBinding(this.actionBar);
        this.backgroundUp = backgroundUp;
        this.backgroundBottom = backgroundBottom;
        this.bookItem = bookItem;
        this.setContainedBinding(this.bookItem);
        this.actionButton = actionButton;
        this.contentArea = contentArea;
        this.titleText = titleText;
    }

    /**
     * getViewModel returns null until a subclass stores a model through this method.
     */
    public abstract void setViewModel(@Nullable NewBooksScheduleViewModel newBooksScheduleViewModel);

    @Nullable
    public NewBooksScheduleViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static NewBooksScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewBooksScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while this layout id maps to a subclass of this type.
        return (NewBooksScheduleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_book_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static NewBooksScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewBooksScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false, so the returned root is not attached to any view
        // group.
        return (NewBooksScheduleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_book_schedule, null, false, component);
    }

    public static NewBooksScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewBooksScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding by this layout id on the given view, then casts it.
        return (NewBooksScheduleBinding) bind(component, view, R.layout.activity_new_book_schedule);
    }
}
