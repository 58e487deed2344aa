/*
 * Declares the bindable state of the fragment_edit_school_item_report row, label text and a click
 * listener. Getters live here, and the setters are left to the concrete binding. The static
 * inflate and bind overloads obtain an instance for that layout through DataBindingUtil, falling
 * back to the default binding component when none is passed.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Callers change values only through the abstract setters, which let the concrete binding mark
 * them dirty; the protected fields hold the last value set.
 */
public abstract class FragmentEditSchoolItemReportBinding extends android.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.String text;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * localFieldCount is the number of observable slots the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected FragmentEditSchoolItemReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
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
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the row is returned
        // detached.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_edit_school_item_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the row is inflated with a null root and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_edit_school_item_report, null, false, bindingComponent);
    }
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to a view already inflated from fragment_edit_school_item_report,
        // using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.fragment_edit_school_item_report);
    }
}
