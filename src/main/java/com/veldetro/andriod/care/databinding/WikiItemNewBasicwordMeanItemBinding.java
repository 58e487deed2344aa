/*
 * Holds the two text views of one basic-word meaning row; with no bindable variable, the code that
 * fills the row sets their text directly.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_basicword_mean_item: a part of speech and its meaning.
 */
public abstract class WikiItemNewBasicwordMeanItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView meaning;

    /**
     * Both views are stored once here and are final, so the row keeps the same views for its whole
     * life.
     */
    protected WikiItemNewBasicwordMeanItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label, android.widget.TextView meaning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.meaning = meaning;
    }
}
