/*
 * Abstract binding for activity_word_tv that exposes the included title-bar binding and a
 * FrameLayout container. Every inflate overload ends in DataBindingUtil.inflate with this layout
 * id, and every bind overload ends in ViewDataBinding.bind. The overloads without a component use
 * the default one, and the mapper in this module builds the concrete implementation.
 */
package com.cyvofen.client.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.video.R;

public abstract class ActivityWordTvBinding extends ViewDataBinding {

    /**
     * The included title bar layout
     */
    @NonNull
    public final ActionBarBasicBinding titleBar;

    /**
     * The container view
     */
    @NonNull
    public final FrameLayout container;

    protected ActivityWordTvBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ActionBarBasicBinding titleBar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registers titleBar as a binding held by this one, so the included layout is tied to its
        // parent binding rather than standing alone.
        setContainedBinding(this.titleBar);
        this.container = container;
    }

    @NonNull
    public static ActivityWordTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the mapper returning ActivityWordTvBindingImpl for this layout id;
        // with attachToRoot false, root only supplies layout parameters.
        return (ActivityWordTvBinding) DataBindingUtil.<ActivityWordTvBinding>inflate(inflater, R.layout.activity_word_tv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWordTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and does not attach, so the caller must add the binding's root view
        // to a hierarchy itself.
        return (ActivityWordTvBinding) DataBindingUtil.<ActivityWordTvBinding>inflate(inflater, R.layout.activity_word_tv, null, false, bindingComponent);
    }

    public static ActivityWordTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWordTvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be "layout/activity_word_tv_0", or the mapper throws
        // IllegalArgumentException; a view with no tag throws RuntimeException.
        return (ActivityWordTvBinding)bind(bindingComponent, view, R.layout.activity_word_tv);
    }
}
