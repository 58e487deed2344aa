/*
 * Holds the nested RecyclerView of the detail item; the code that uses it supplies its adapter and
 * layout manager, since nothing here binds data.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_detail: a nested list of meanings.
 */
public abstract class WikiItemNewDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected WikiItemNewDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
