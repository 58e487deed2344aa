/*
 * Declares the binding for a word comparison row whose only bound view is a FlowLayout named
 * words. It has no variables, only the view field and static factories. These either inflate
 * lookup_wiki_item_new_word_compare or bind a view already inflated from it.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.wefika.flowlayout.FlowLayout;

public abstract class WikiWordCompareItemBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from the slot the implementing class supplies.
     */
    @NonNull
    public final FlowLayout words;

    protected WikiWordCompareItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FlowLayout words
    ) {
        super(bindingComponent, root, localFieldCount);
        this.words = words;
    }


    @NonNull
    public static WikiWordCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then delegates to the full form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WikiWordCompareItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_word_compare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiWordCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return android.databinding.DataBindingUtil.<WikiWordCompareItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_word_compare, null, false, bindingComponent);
    }
    public static WikiWordCompareItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiWordCompareItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from lookup_wiki_item_new_word_compare.
        return (WikiWordCompareItemBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_new_word_compare);
    }
}
