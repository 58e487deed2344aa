/*
 * Holds the forms container and one extra view for a word's forms item; there is no bindable
 * variable, so rows are added to container by code.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_deform: the rows of the word's forms and the line under them.
 */
public abstract class WikiItemNewDeformBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Typed as a plain View in spite of its name, so no list methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View list;

    protected WikiItemNewDeformBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.view.View list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
    }
}
