/*
 * Gives the toast layout's TextView as a typed field and inflates that layout detached from any
 * parent; subclasses pass the view to the protected constructor.
 */
package com.cyvofen.client.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvofen.client.business.R;

/**
 * Typed view holder for bcz_toast, a toast with one line of text.
 */
public abstract class ToastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    protected ToastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither given a parent nor attached, so no parent's layout parameters are
        // applied and the caller places the view itself.
        return DataBindingUtil.<ToastBinding>inflate(inflater, R.layout.bcz_toast, null, false, DataBindingUtil.getDefaultComponent());
    }
}
