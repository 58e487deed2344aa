/*
 * Typed handle for the word deform section layout, exposing two LinearLayouts, a label TextView
 * and a single bindable boolean. Instances come from the static inflate or bind methods, which
 * pass lookup_wiki_item_word_deform to DataBindingUtil with either the given or the default
 * DataBindingComponent. The boolean changes only through the abstract setVisible, which lets the
 * concrete class schedule a rebind. getVisible returns the stored value, which is false until
 * first set.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WikiWordDeformBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deformContainer;
    @NonNull
    public final TextView deformLabel;
    @NonNull
    public final LinearLayout deformRoot;
    @Bindable
    protected boolean mVisible;

    /**
     * The view arguments must arrive in this order; WikiWordDeformBindingImpl passes 0 for
     * localFieldCount because it observes no objects.
     */
    protected WikiWordDeformBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout deformContainer
        , TextView deformLabel
        , LinearLayout deformRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deformContainer = deformContainer;
        this.deformLabel = deformLabel;
        this.deformRoot = deformRoot;
    }
    public abstract void setVisible(boolean Visible);
    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static WikiWordDeformBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordDeformBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WikiWordDeformBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordDeformBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_deform, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiWordDeformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordDeformBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller has to attach the returned root view itself.
        return (WikiWordDeformBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordDeformBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_deform, null, false, bindingComponent);
    }
    public static WikiWordDeformBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiWordDeformBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds a binding for an existing view inflated from lookup_wiki_item_word_deform rather
        // than inflating a new one.
        return (WikiWordDeformBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_deform);
    }
}
