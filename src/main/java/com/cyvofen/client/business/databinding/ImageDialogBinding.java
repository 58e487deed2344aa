/*
 * Exposes the close button and the picture of the image dialog layout as typed fields, and
 * inflates that layout into a binding that is not attached to any parent. Subclasses hand the two
 * views to the protected constructor. inflate returns the binding class that the data binding
 * library maps to the layout.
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
 * Typed view holder for bcz_img_dialog: a picture with a close button.
 */
public abstract class ImageDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView imageView;

    protected ImageDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add the root view to
        // its dialog itself.
        return DataBindingUtil.<ImageDialogBinding>inflate(inflater, R.layout.bcz_img_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
