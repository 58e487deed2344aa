/*
 * Typed handle for the word deform element layout, with two TextViews, pronunciation and meaning,
 * and one bindable WordDeform. The static inflate and bind methods give
 * lookup_wiki_word_deform_element to DataBindingUtil, using either the given or the default
 * DataBindingComponent, and cast the result. The deform changes only through the abstract
 * setDeform so the concrete class can observe it and schedule a rebind. getDeform returns the
 * stored value, or null if it was never set.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class WikiWordDeformElementBinding extends ViewDataBinding {
    @NonNull
    public final TextView pronunciation;
    @NonNull
    public final TextView meaning;
    @Bindable
    protected com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform mDeform;

    /**
     * The root view goes to the superclass, while the two TextViews are kept as public fields in
     * this order.
     */
    protected WikiWordDeformElementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView pronunciation
        , TextView meaning
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pronunciation = pronunciation;
        this.meaning = meaning;
    }
    public abstract void setDeform(@Nullable com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform Deform);
    @Nullable
    public com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform getDeform() {
        return mDeform;
    }

    @NonNull
    public static WikiWordDeformElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordDeformElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WikiWordDeformElementBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordDeformElementBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_word_deform_element, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiWordDeformElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordDeformElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // root to a container.
        return (WikiWordDeformElementBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordDeformElementBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_word_deform_element, null, false, bindingComponent);
    }
    public static WikiWordDeformElementBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiWordDeformElementBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view instead of inflating a new one; the layout id tells the
        // library which binding to build.
        return (WikiWordDeformElementBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_word_deform_element);
    }
}
