/*
 * Declares the typed holder for the review layout, which exposes its one FrameLayout. A static
 * inflate builds it through DataBindingUtil with the default binding component.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Typed view holder for fragment_review: the frame the review pages go in.
 */
public abstract class FragmentReviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    protected FragmentReviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view tree, so the caller must
        // add the root to its own container.
        return DataBindingUtil.<FragmentReviewBinding>inflate(inflater, R.layout.fragment_review, null, false, DataBindingUtil.getDefaultComponent());
    }
}
