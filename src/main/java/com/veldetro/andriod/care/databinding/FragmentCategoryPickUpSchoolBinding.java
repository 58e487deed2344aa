/*
 * Declares the views of the school category picker layout (an overlay view, a RecyclerView list, a
 * hint text and a search EditText) together with a CategoryViewModel slot whose setter a subclass
 * provides. Static helpers inflate fragment_category_pick_up_school or attach to an already
 * inflated view through DataBindingUtil, using the default component when none is passed.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.main.activity.userinfo.school.category.CategoryViewModel;

public abstract class FragmentCategoryPickUpSchoolBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel; getViewModel returns it as is, possibly null.
     */
    @Bindable
    protected CategoryViewModel mViewModel;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView schoolList;

    /**
     * Views come in the parameter order overlayView, schoolList, hintText, searchInput, which
     * differs from the field order, so subclasses must follow it.
     */
    protected FragmentCategoryPickUpSchoolBinding(@Nullable android.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull View overlayView
        , @NonNull RecyclerView schoolList
        , @NonNull TextView hintText
        , @NonNull EditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.schoolList = schoolList;
        this.hintText = hintText;
        this.searchInput = searchInput;
    }
    /**
     * Implemented by the subclass; getViewModel only reads the field that setter writes.
     */
    public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

    @Nullable
    public CategoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCategoryPickUpSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryPickUpSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // With attachToRoot false, the inflated root is returned without being added to root.
        return DataBindingUtil.<FragmentCategoryPickUpSchoolBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_category_pick_up_school, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCategoryPickUpSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryPickUpSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Passes no parent and attachToRoot false, so the root is returned unattached.
        return DataBindingUtil.<FragmentCategoryPickUpSchoolBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.fragment_category_pick_up_school, null, false, component);
    }
    public static FragmentCategoryPickUpSchoolBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCategoryPickUpSchoolBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must carry the fragment_category_pick_up_school layout for the cast to hold.
        return (FragmentCategoryPickUpSchoolBinding)bind(component, view, com.veldetro.andriod.care.R.layout.fragment_category_pick_up_school);
    }
}
