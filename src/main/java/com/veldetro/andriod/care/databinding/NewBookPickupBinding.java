/*
 * Declares the view handles and the bindable view model for the new-book-pickup layout, and the
 * static entry points that create the binding. Each inflate overload without a component fills in
 * the default component and forwards to the overload that calls DataBindingUtil.inflate with the
 * layout id. The forms without a parent pass a null parent and do not attach. bind wraps a view
 * already inflated from the same layout, and a subclass implements setViewModel.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel;
import com.cyvofen.main.customview.FlowRecyclerviewIndicator;
import com.veldetro.andriod.care.R;

public abstract class NewBookPickupBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarBasicBinding actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FlowRecyclerviewIndicator flowIndicator;

    @Bindable
    protected NewBookPickupViewModel viewModel;

    /**
     * The parameter named carouselView becomes the recyclerView field.
     */
    protected NewBookPickupBinding(DataBindingComponent bindingComponent, View v, int localFieldCount, ActionBarBasicBinding actionBar, RecyclerView carouselView, FlowRecyclerviewIndicator flowIndicator) {
        super(bindingComponent, v, localFieldCount);
        this.actionBar = actionBar;
        this.setContainedBinding(this.actionBar);
        this.recyclerView = carouselView;
        this.flowIndicator = flowIndicator;
    }

    public abstract void setViewModel(@Nullable NewBookPickupViewModel newBookPickupViewModel);

    @Nullable
    public NewBookPickupViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static NewBookPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewBookPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while this layout id maps to a subclass of this type.
        return (NewBookPickupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_book_pickup, root, attachToRoot, component);
    }

    @NonNull
    public static NewBookPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewBookPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return (NewBookPickupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_book_pickup, null, false, component);
    }

    public static NewBookPickupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewBookPickupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding by this layout id on the given view before casting.
        return (NewBookPickupBinding) bind(component, view, R.layout.activity_new_book_pickup);
    }
}
