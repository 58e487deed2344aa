/*
 * Holds typed references to the six views of the bcz_dialog_base layout: the close, button and
 * content containers, the message text, the divider and the icon. The protected constructor only
 * stores the views it is given and declares no variables or contained bindings. The static inflate
 * overloads inflate bcz_dialog_base through DataBindingUtil, and the bind overloads attach to a
 * view already inflated from it. Overloads without a DataBindingComponent use the default
 * component.
 */
package com.cyvofen.client.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.R;

public abstract class BczDialogBaseBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout closeContainer;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.ImageView iconView;

    protected BczDialogBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout closeContainer
        , TextView messageText
        , FrameLayout buttonContainer
        , View divider
        , FrameLayout contentContainer
        , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned in parameter order. A subclass must pass the views in exactly this
        // order, because several parameters share a type and a swap would still compile.
        this.closeContainer = closeContainer;
        this.messageText = messageText;
        this.buttonContainer = buttonContainer;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.iconView = iconView;
    }


    @NonNull
    public static BczDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BczDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters;
        // the inflated view is not added to it.
        return android.databinding.DataBindingUtil.<BczDialogBaseBinding>inflate(inflater, R.layout.bcz_dialog_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BczDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BczDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the parent, so the inflated root gets no layout parameters from a parent
        // until the caller adds it somewhere.
        return android.databinding.DataBindingUtil.<BczDialogBaseBinding>inflate(inflater, R.layout.bcz_dialog_base, null, false, bindingComponent);
    }
    public static BczDialogBaseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BczDialogBaseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from bcz_dialog_base, because the cast relies on the
        // binding created for that layout having this type.
        return (BczDialogBaseBinding)bind(bindingComponent, view, R.layout.bcz_dialog_base);
    }
}
