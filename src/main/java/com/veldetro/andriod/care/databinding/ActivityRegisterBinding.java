/*
 * Holds typed references to the views of the activity_register layout: an included action bar
 * binding, a content frame and a title text view. The static inflate overloads build the view tree
 * from that layout, and the bind overloads attach to a tree that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component to the overload that takes
 * one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvofen.client.business.databinding.ActionBarBasicBinding actionBar;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView title;
    protected ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.cyvofen.client.business.databinding.ActionBarBasicBinding actionBar
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        // Registers the included action bar as a child binding so that this binding's rebinds and
        // lifecycle owner can reach it. It comes after the assignment because it reads the field.
        setContainedBinding(this.actionBar);
        this.contentFrame = contentFrame;
        this.title = title;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Finds the binding for the view against activity_register. The cast relies on the view
        // having been inflated from that layout.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
