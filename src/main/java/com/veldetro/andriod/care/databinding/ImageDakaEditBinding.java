/*
 * Abstract binding for the activity_daka_image_edit layout. It exposes the back button, a
 * non-scrolling pager, the submit button, the title text and a proxy for a view stub. It carries
 * two bindable variables, an image view model and an ObservableInt load state, whose setters a
 * subclass implements. The static inflate and bind helpers resolve to that layout and use the
 * default DataBindingComponent when none is passed.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.cyvofen.client.business.widget.NoScrollViewPager;
import com.veldetro.andriod.care.R;

abstract public class ImageDakaEditBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final NoScrollViewPager contentViewPager;
    @NonNull
    public final TextView submitButton;
    /**
     * A ViewStubProxy rather than a view, because the stub's content exists only once it is
     * inflated. Its inner binding is reached through the proxy.
     */
    @NonNull
    public final android.databinding.ViewStubProxy ntbStub;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel mViewModel;
    /**
     * The observable object itself is stored, so a subclass can react to its value changes and not
     * just to replacement.
     */
    @Bindable
    protected android.databinding.ObservableInt mLoadState;

    protected ImageDakaEditBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , NoScrollViewPager contentViewPager
        , TextView submitButton
        , android.databinding.ViewStubProxy ntbStub
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentViewPager = contentViewPager;
        this.submitButton = submitButton;
        this.ntbStub = ntbStub;
        this.titleText = titleText;
    }
    /**
     * In the subclass shown, this setter also subscribes to the passed observable before storing
     * it.
     */
    public abstract void setLoadState(@Nullable android.databinding.ObservableInt LoadState);
    @Nullable
    public android.databinding.ObservableInt getLoadState() {
        return mLoadState;
    }
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel ViewModel);
    @Nullable
    public com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ImageDakaEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageDakaEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ImageDakaEditBinding>inflate(inflater, R.layout.activity_daka_image_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImageDakaEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageDakaEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller must add the returned root to a container.
        return android.databinding.DataBindingUtil.<ImageDakaEditBinding>inflate(inflater, R.layout.activity_daka_image_edit, null, false, bindingComponent);
    }
    public static ImageDakaEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageDakaEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the framework which binding class to build for the given view.
        return (ImageDakaEditBinding) bind(bindingComponent, view, R.layout.activity_daka_image_edit);
    }
}
