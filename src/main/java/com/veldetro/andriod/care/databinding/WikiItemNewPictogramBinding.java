/*
 * Holds the one ImageView of the pictogram item; there is no bindable variable, so the picture is
 * loaded into image by code.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_pictogram: the picture of the word's form.
 */
public abstract class WikiItemNewPictogramBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected WikiItemNewPictogramBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
