/*
 * Holds the LinearLayout the phrase rows are added to; there is no bindable variable, so each row
 * is built and added by code.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_phrase: the rows of short phrases.
 */
public abstract class WikiPhraseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    protected WikiPhraseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
