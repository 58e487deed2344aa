/*
 * Exposes the activity_main_tab layout's root bottom sheet, its bottom navigation bar and two
 * frame layouts as typed fields, with no bindable variables. Static inflate overloads and bind
 * methods build instances through DataBindingUtil using this layout's resource id, filling in the
 * default component when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.veldetro.andriod.care.R;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
    /**
     * Root view of the layout, taken from slot 0 by the shown subclass.
     */
    @NonNull
    public final BottomSheetLayout bottomSheet;
    @NonNull
    public final AHBottomNavigation bottomNavigation;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout placeholder;

    /**
     * Both FrameLayout parameters share a type, so container and placeholder must be passed in
     * this order or each binds to the other's view.
     */
    protected ActivityMainTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BottomSheetLayout bottomSheet, AHBottomNavigation bottomNavigation, FrameLayout container, FrameLayout placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.placeholder = placeholder;
    }

    /**
     * Adds the view to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload that takes a parent ends here.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainTabBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_main_tab, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless inflation with the default component.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the inflated view is returned unattached.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainTabBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_main_tab, null, false, bindingComponent);
    }

    public static ActivityMainTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from activity_main_tab; the result is cast to this type.
     */
    public static ActivityMainTabBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainTabBinding) bind(bindingComponent, view, R.layout.activity_main_tab);
    }
}
