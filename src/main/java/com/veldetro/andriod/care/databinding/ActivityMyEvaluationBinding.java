/*
 * Exposes the activity_my_evaluation layout's root, back image and title text as typed fields,
 * with no bindable variables. Static inflate and bind methods create instances through
 * DataBindingUtil using this layout's resource id, supplying the default component when none is
 * passed.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ActivityMyEvaluationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    /**
     * Root of the layout, listed first among the constructor's view parameters.
     */
    @NonNull
    public final RelativeLayout evaluationRoot;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive as root, back image, title, which differs from the field declaration
     * order, so a subclass must pass views in this order.
     */
    protected ActivityMyEvaluationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout evaluationRoot, ImageView backImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaluationRoot = evaluationRoot;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent; the view is added to root only if attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityMyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyEvaluationBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_evaluation, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ActivityMyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root view is unattached and not added anywhere.
        return (ActivityMyEvaluationBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_evaluation, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_my_evaluation.
     */
    public static ActivityMyEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyEvaluationBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from this layout.
        return (ActivityMyEvaluationBinding) bind(bindingComponent, view, R.layout.activity_my_evaluation);
    }
}
