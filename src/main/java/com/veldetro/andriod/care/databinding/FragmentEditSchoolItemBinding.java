/*
 * Declares the bindable state of the fragment_edit_school_item row: label text, a click listener
 * and a selected flag. Getters live here, and the setters are left to the concrete binding so it
 * can mark changes dirty. The static inflate and bind methods obtain an instance for that layout
 * through DataBindingUtil, using the default binding component when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Callers change the three values only through the abstract setters; the protected fields just
 * hold the last value set, which the getters return.
 */
public abstract class FragmentEditSchoolItemBinding extends android.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.String text;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    /**
     * A Boolean rather than a boolean, so null is possible and is left for the concrete binding to
     * interpret.
     */
    @Bindable
    protected java.lang.Boolean selected;

    /**
     * localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding.
     */
    protected FragmentEditSchoolItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSelected(@Nullable java.lang.Boolean selected);
    @Nullable
    public java.lang.Boolean getSelected() {
        return selected;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public abstract void setText(@Nullable java.lang.String text);
    @Nullable
    public java.lang.String getText() {
        return text;
    }

    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // fragment_edit_school_item.
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_edit_school_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the row is inflated detached, with a null root and attachToRoot false.
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_edit_school_item, null, false, bindingComponent);
    }
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.fragment_edit_school_item);
    }
}
