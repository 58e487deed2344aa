/*
 * Exposes typed handles to the ten views of the image_daka_content_poster layout and the static
 * ways to obtain a binding for it. All six static methods route to DataBindingUtil with that
 * single layout resource, falling back to DataBindingUtil.getDefaultComponent() when no component
 * is given. The concrete subclass that DataBindingUtil constructs supplies the views to the
 * protected constructor.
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
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class PosterContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView days;

    @NonNull
    public final TextView daysTitle;

    @NonNull
    public final ImageView drawableLeft;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final TextView legal;

    @NonNull
    public final TextView words;

    @NonNull
    public final TextView wordsTitle;

    /**
     * Stores each located view once in a final field, so the handles cannot be swapped after
     * construction; _localFieldCount is forwarded to ViewDataBinding as the number of observed
     * fields.
     */
    protected PosterContentBinding(DataBindingComponent _bindingComponent,
                                   View _root, int _localFieldCount, TextView date, TextView days,
                                   TextView daysTitle, ImageView drawableLeft, ImageView imgBg,
                                   ImageView imgHeader, ImageView imgQrcode, TextView legal,
                                   TextView words, TextView wordsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.days = days;
        this.daysTitle = daysTitle;
        this.drawableLeft = drawableLeft;
        this.imgBg = imgBg;
        this.imgHeader = imgHeader;
        this.imgQrcode = imgQrcode;
        this.legal = legal;
        this.words = words;
        this.wordsTitle = wordsTitle;
    }

    @NonNull
    public static PosterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PosterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is not null it also provides layout params for the layout's top element.
        return DataBindingUtil.<PosterContentBinding>inflate(inflater, R.layout.image_daka_content_poster, root, attachToRoot, component);
    }

    @NonNull
    public static PosterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PosterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
        // view itself.
        return DataBindingUtil.<PosterContentBinding>inflate(inflater, R.layout.image_daka_content_poster, null, false, component);
    }

    public static PosterContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PosterContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of an inflated image_daka_content_poster
        // layout.
        return (PosterContentBinding)bind(component, view, R.layout.image_daka_content_poster);
    }
}
