/*
 * Declares the typed view holder for the place-search layout: a result RecyclerView, a search
 * EditText and an empty-state TextView. A subclass finds the three views and passes them to the
 * constructor, where they become final fields. The model is stored through the abstract
 * setViewModel, and inflate builds the concrete binding from the layout resource.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Typed view holder for fragment_search_position: the place search box, its results and the empty hint.
 */
public abstract class FragmentSearchSchoolBindingBase extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.TextView emptyHint;
    /**
     * Holds the SearchPositionViewModel for the layout's expressions and is null until
     * setViewModel is called.
     */
    @Bindable
    protected com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel mViewModel;

    /**
     * The subclass supplies its count of observed slots and the three views already cast; they are
     * copied once and never replaced.
     */
    protected FragmentSearchSchoolBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView recyclerView, android.widget.EditText searchInput, android.widget.TextView emptyHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.emptyHint = emptyHint;
    }

    /**
     * The implementation stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel viewModel);

    @NonNull
    public static FragmentSearchSchoolBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent and is not attached, so the caller must add it to a
        // container; uses the default binding component.
        return DataBindingUtil.<FragmentSearchSchoolBindingBase>inflate(inflater, R.layout.fragment_search_position, null, false, DataBindingUtil.getDefaultComponent());
    }
}
