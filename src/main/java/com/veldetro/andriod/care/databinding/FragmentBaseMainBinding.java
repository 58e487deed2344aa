/*
 * Holds the views of the fragment_base_main layout (app bar, top-bar container, title text, a
 * RedDotImageView button and a scrolling content area). Static helpers inflate that layout or bind
 * an existing view through DataBindingUtil. The subclass passes each view into the protected
 * constructor once, the fields stay fixed after that, and the class declares no bindable variable.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.client.business.widget.RedDotImageView;

public abstract class FragmentBaseMainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RedDotImageView redDotButton;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final FrameLayout topBarContainer;
    @NonNull
    public final TextView topTitle;

    /**
     * Views arrive in this parameter order and are stored unchanged; _localFieldCount tells the
     * base class how many observable slots to reserve.
     */
    protected FragmentBaseMainBinding(@Nullable android.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppBarLayout appBar
        , @NonNull RedDotImageView redDotButton
        , @NonNull NestedScrollView contentScroll
        , @NonNull FrameLayout topBarContainer
        , @NonNull TextView topTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.redDotButton = redDotButton;
        this.contentScroll = contentScroll;
        this.topBarContainer = topBarContainer;
        this.topTitle = topTitle;
    }

    @NonNull
    public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // With attachToRoot false, the inflated root is not added to root, and the caller adds the
        // view itself.
        return DataBindingUtil.<FragmentBaseMainBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_base_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // No parent and no attach, so the returned root view stands alone.
        return DataBindingUtil.<FragmentBaseMainBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_base_main, null, false, component);
    }
    public static FragmentBaseMainBinding bindView(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBaseMainBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must hold the fragment_base_main layout for the cast to succeed.
        return (FragmentBaseMainBinding)bind(component, view, com.veldetro.andriod.care.R.layout.fragment_base_main);
    }
}
