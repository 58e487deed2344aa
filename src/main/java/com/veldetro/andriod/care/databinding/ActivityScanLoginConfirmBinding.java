/*
 * Declares the typed view fields and two bindable click listeners for the
 * activity_scan_login_confirm layout. The listener setters are abstract, so a concrete subclass
 * decides how a new listener reaches the views. The getters read the protected listener fields
 * directly. The static inflate and bind overloads create or attach a binding for this layout, and
 * the shorter ones delegate with DataBindingUtil's default component.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;

public abstract class ActivityScanLoginConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subTitleText;
    @NonNull
    public final android.widget.ImageView watchImage;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView descriptionText;
    /**
     * Only stores the views that the subclass hands in. localFieldCount tells the base class how
     * many observable slots the subclass will register.
     */
    protected ActivityScanLoginConfirmBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , android.widget.TextView subTitleText
        , android.widget.ImageView watchImage
        , android.widget.TextView actionText
        , android.widget.TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.watchImage = watchImage;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
    }
    /**
     * Returns null until a listener has been set, either through setMainClickListener or through
     * setVariable, which calls it.
     */
    @Nullable
    public android.view.View.OnClickListener getMainClickListener() {
        return mMainClickListener;
    }
    /**
     * Implementations must store the listener in mMainClickListener, because the getter reads that
     * field.
     */
    public abstract void setMainClickListener(@Nullable android.view.View.OnClickListener mainClickListener);
    @Nullable
    public android.view.View.OnClickListener getSubClickListener() {
        return mSubClickListener;
    }
    public abstract void setSubClickListener(@Nullable android.view.View.OnClickListener subClickListener);

    @Bindable
    protected android.view.View.OnClickListener mMainClickListener;
    @Bindable
    protected android.view.View.OnClickListener mSubClickListener;

    @NonNull
    public static ActivityScanLoginConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_scan_login_confirm under root and attaches it only when attachToRoot is
     * true. The cast relies on that layout producing this binding type.
     */
    @NonNull
    public static ActivityScanLoginConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanLoginConfirmBinding)DataBindingUtil.<ActivityScanLoginConfirmBinding>inflate(inflater, R.layout.activity_scan_login_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanLoginConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanLoginConfirmBinding)DataBindingUtil.<ActivityScanLoginConfirmBinding>inflate(inflater, R.layout.activity_scan_login_confirm, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, returns its binding using the default
     * component.
     */
    public static ActivityScanLoginConfirmBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanLoginConfirmBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityScanLoginConfirmBinding)bind(bindingComponent, view, R.layout.activity_scan_login_confirm);
    }
}
