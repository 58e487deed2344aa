/*
 * Declares an abstract binding for the fragment_new_year_coin layout: it holds six views of that
 * layout as public final fields. Its static inflate and bind factories pass the same layout id to
 * DataBindingUtil or ViewDataBinding. Subclasses supply the found views to the constructor and do
 * the actual binding.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentNewYearCoinBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView coinIcon;

    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.ImageView shareIcon;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views arrive already found and are
     * only stored, so a subclass must pass them in the parameter order shown.
     */
    protected FragmentNewYearCoinBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView coinIcon, android.support.constraint.ConstraintLayout rootLayout, View divider
        , android.widget.ImageView closeIcon, android.widget.ImageView shareIcon, android.widget.TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.coinIcon = coinIcon;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentNewYearCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewYearCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with root null it stays
        // detached.
        return android.databinding.DataBindingUtil.<FragmentNewYearCoinBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_new_year_coin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewYearCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewYearCoinBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the view gets no layout params from a
        // parent.
        return android.databinding.DataBindingUtil.<FragmentNewYearCoinBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_new_year_coin, null, false, bindingComponent);
    }

    public static FragmentNewYearCoinBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewYearCoinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from fragment_new_year_coin, casting the binding
        // returned for that layout id to this type.
        return (FragmentNewYearCoinBinding) bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.fragment_new_year_coin);
    }

}
