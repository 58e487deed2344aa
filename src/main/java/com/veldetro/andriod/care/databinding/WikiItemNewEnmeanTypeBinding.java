/*
 * Holds the single text view that shows an English meaning's type; nothing is bound, so code sets
 * the text.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_enmean_type: the part of speech of an English meaning.
 */
public abstract class WikiItemNewEnmeanTypeBinding extends ViewDataBinding {
    /**
     * Final and set in the constructor, it is the only view this item exposes.
     */
    @NonNull
    public final android.widget.TextView typeText;

    protected WikiItemNewEnmeanTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
    }
}
