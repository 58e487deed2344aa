/*
 * Exposes the activity_introduction_page layout's eight views as typed fields and declares three
 * bindable variables: a click listener, a skip-visibility flag and a title. Each variable has an
 * abstract setter, left to a subclass that stores the value and schedules a rebind, and a getter
 * that returns the stored field. Static inflate and bind factories create instances through
 * DataBindingUtil with this layout's resource id.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ActivityIntroductionPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView skipButton;
    @NonNull
    public final LinearLayout buttonArea;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final FrameLayout nextFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout skipFrame;
    @NonNull
    public final TextView protocolText;
    /**
     * Stored by the subclass setters; each getter below returns the last stored value, so the
     * listener and title read null and showSkip reads false before any setter runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mShowSkip;
    @Bindable
    protected String mTitle;

    /**
     * Views are assigned in parameter order; swapping two of the same type, such as skipButton and
     * headerImage, would compile but bind the wrong views.
     */
    protected ActivityIntroductionPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView skipButton, LinearLayout buttonArea, ImageView headerImage, TextView nextButton, FrameLayout nextFrame, TextView titleText, FrameLayout skipFrame, TextView protocolText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.buttonArea = buttonArea;
        this.headerImage = headerImage;
        this.nextButton = nextButton;
        this.nextFrame = nextFrame;
        this.titleText = titleText;
        this.skipFrame = skipFrame;
        this.protocolText = protocolText;
    }

    /**
     * Implementations store the listener in mClickListener; the shown subclass also attaches it to
     * four of the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The shown subclass maps true to View.VISIBLE and false to View.GONE for skipButton.
     */
    public abstract void setShowSkip(boolean showSkip);

    public boolean isShowSkip() {
        return mShowSkip;
    }

    /**
     * A null or empty title hides titleText in the shown subclass.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses the default DataBindingComponent and adds the view to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityIntroductionPageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroductionPageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIntroductionPageBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_introduction_page, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityIntroductionPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root view is unattached.
     */
    @NonNull
    public static ActivityIntroductionPageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIntroductionPageBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_introduction_page, null, false,
                        bindingComponent);
    }

    public static ActivityIntroductionPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_introduction_page in its binding.
     */
    public static ActivityIntroductionPageBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIntroductionPageBinding) bind(bindingComponent, view, R.layout.activity_introduction_page);
    }
}
