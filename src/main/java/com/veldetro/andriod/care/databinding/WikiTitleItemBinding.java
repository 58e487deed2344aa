/*
 * Declares the binding for a section title row made of an icon and a title, driven by a
 * SectionItem and a PlayCallback. It keeps both variables in bindable fields that the getters
 * return, and leaves their setters to the implementing class. Static inflate and bind factories
 * tie it to lookup_wiki_item_new_title.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class WikiTitleItemBinding extends ViewDataBinding {
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback mWord;
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.data.SectionItem mItem;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    protected WikiTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * Implementations store the callback; it needs no view refresh because it is read at click
     * time.
     */
    public abstract void setWord(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback Word);
    @Nullable
    public com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback getWord() {
        return mWord;
    }
    /**
     * Implementations store the item and schedule an icon and title refresh.
     */
    public abstract void setItem(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SectionItem Item);
    @Nullable
    public com.cyvofen.main.wiki.lookupwiki.data.SectionItem getItem() {
        return mItem;
    }

    @NonNull
    public static WikiTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WikiTitleItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return android.databinding.DataBindingUtil.<WikiTitleItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_title, null, false, bindingComponent);
    }
    public static WikiTitleItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiTitleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from lookup_wiki_item_new_title.
        return (WikiTitleItemBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_new_title);
    }
}
