/*
 * Declares the view references and the view-model slot for the about-us screen, plus static
 * helpers that inflate the fragment_about_us_v2 layout or attach to an already inflated view
 * through DataBindingUtil. A subclass supplies setViewModel and fills the final view fields
 * through the protected constructor. After that, getViewModel returns whatever was last stored in
 * mViewModel.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel;

public abstract class FragmentAboutUsV2Binding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel; may be null.
     */
    @Bindable
    protected AboutUsViewModel mViewModel;

    @NonNull
    public final TextView checkUpdateText;
    @NonNull
    public final TextView currentVersionText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView versionText;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass must pass
     * each view in this parameter order. _localFieldCount is the number of observable slots handed
     * to the base class.
     */
    protected FragmentAboutUsV2Binding(@Nullable android.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView currentVersionText
        , @NonNull View divider1
        , @NonNull View divider2
        , @NonNull View divider3
        , @NonNull View divider4
        , @NonNull ImageView logoImage
        , @NonNull TextView checkUpdateText
        , @NonNull TextView protocolText
        , @NonNull TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentVersionText = currentVersionText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.logoImage = logoImage;
        this.checkUpdateText = checkUpdateText;
        this.protocolText = protocolText;
        this.versionText = versionText;
    }
    public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

    @Nullable
    public AboutUsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAboutUsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // With attachToRoot false the inflated root is returned without being added to root.
        return DataBindingUtil.<FragmentAboutUsV2Binding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_about_us_v2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAboutUsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return DataBindingUtil.<FragmentAboutUsV2Binding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_about_us_v2, null, false, component);
    }
    public static FragmentAboutUsV2Binding bindView(@NonNull View view) {
        // Binds a view that is already inflated instead of creating a new one.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutUsV2Binding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must hold the fragment_about_us_v2 layout for the cast to hold.
        return (FragmentAboutUsV2Binding)bind(component, view, com.veldetro.andriod.care.R.layout.fragment_about_us_v2);
    }
}
