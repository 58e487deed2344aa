/*
 * Holds typed references to the views of the activity_bcz_web layout and creates them either by
 * inflating that layout or by binding a view already inflated from it. The protected constructor
 * stores the toolbar binding, bottom sheet, web container and footer container, and registers the
 * toolbar binding as contained in this one. The static inflate and bind overloads without a
 * DataBindingComponent fill in DataBindingUtil's default component and delegate to the fuller
 * overload.
 */
package com.cyvofen.client.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.business.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

public abstract class ActivityBczWebBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ActionBarBasicBinding toolbarBinding;
    @NonNull
    public final BottomSheetLayout bottomSheet;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final FrameLayout footerContainer;

    protected ActivityBczWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ActionBarBasicBinding toolbarBinding
        , BottomSheetLayout bottomSheet
        , FrameLayout webContainer
        , FrameLayout footerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the included toolbar binding as contained in this binding. It passes the
        // field, so it has to follow the field's assignment.
        setContainedBinding(this.toolbarBinding);
        this.bottomSheet = bottomSheet;
        this.webContainer = webContainer;
        this.footerContainer = footerContainer;
    }

    @NonNull
    public static ActivityBczWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBczWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBczWebBinding>inflate(inflater, R.layout.activity_bcz_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBczWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBczWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return android.databinding.DataBindingUtil.<ActivityBczWebBinding>inflate(inflater, R.layout.activity_bcz_web, null, false, bindingComponent);
    }
    public static ActivityBczWebBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBczWebBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from activity_bcz_web, because the cast assumes the binding created
        // for that layout has this type.
        return (ActivityBczWebBinding)bind(bindingComponent, view, R.layout.activity_bcz_web);
    }
}
