/*
 * Holds the views of the image sharing layout, namely the card frame, the root frame and the
 * picture view, as public final fields. A subclass constructor sets them once by passing in views
 * it has already mapped. The class declares no bindable variables.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for activity_share_image: the card to share and its picture.
 */
public abstract class CardShareBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cardView;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView shareImage;

    protected CardShareBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout cardView, android.widget.FrameLayout rootLayout, android.widget.ImageView shareImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.shareImage = shareImage;
    }
}
