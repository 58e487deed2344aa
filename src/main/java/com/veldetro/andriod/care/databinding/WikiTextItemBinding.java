/*
 * Declares the binding for a layout whose one bound view is a TextView showing a single String
 * variable. It holds the view and the current text, leaves setText to the implementing class, and
 * offers static factories that inflate lookup_wiki_item_new_text or attach to a view already
 * inflated from it.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class WikiTextItemBinding extends ViewDataBinding {
    /**
     * Written only through setText; getText returns the last stored value, which is null before
     * any set.
     */
    @Bindable
    protected String mText;

    @NonNull
    public final TextView textView;

    protected WikiTextItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Implementations store the value and schedule the TextView update.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static WikiTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component, then delegate to
        // the full form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the returned view is not
        // yet added to it.
        return android.databinding.DataBindingUtil.<WikiTextItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container.
        return android.databinding.DataBindingUtil.<WikiTextItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_text, null, false, bindingComponent);
    }
    public static WikiTextItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiTextItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from lookup_wiki_item_new_text.
        return (WikiTextItemBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_new_text);
    }
}
