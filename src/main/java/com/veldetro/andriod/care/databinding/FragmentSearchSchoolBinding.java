/*
 * Holds the view binding for the fragment_search_school layout: the layout's RecyclerView and
 * EditText as final fields, plus a bindable SearchViewModel that a concrete subclass accepts
 * through setViewModel. Each inflate overload ends in DataBindingUtil.inflate for that layout and
 * uses the default DataBindingComponent when none is passed. The bind overloads wrap a view that
 * was already inflated from the same layout. Each overload returns the concrete binding cast to
 * this abstract type, so callers only depend on the fields and accessors declared here.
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
import android.view.ViewGroup;

import com.cyvofen.main.activity.userinfo.school.search.SearchViewModel;
import com.veldetro.andriod.care.R;

/**
 * Abstract because the layout-specific subclass supplies setViewModel and the work that copies
 * model values into the views.
 */
public abstract class FragmentSearchSchoolBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected SearchViewModel viewModel;

	// views
	@NonNull
	public final android.support.v7.widget.RecyclerView recyclerView;
	@NonNull
	public final android.widget.EditText searchInput;

	/**
	 * localFieldCount is passed straight to ViewDataBinding, which uses it to size the observable
	 * slots a subclass can register; the views are final and fixed for the binding's lifetime.
	 */
	protected FragmentSearchSchoolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.RecyclerView recyclerView, android.widget.EditText searchInput) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.searchInput = searchInput;
	}
	/**
	 * The variable is set only through this method, so a subclass can record the change and
	 * schedule a rebind when it runs.
	 */
	public abstract void setViewModel(@Nullable SearchViewModel ViewModel);

	@Nullable
		public SearchViewModel getViewModel() {
		// Returns whatever was last stored in viewModel, which is null until a model is assigned.
		return viewModel;
	}

	@NonNull
	public static FragmentSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless the app installed one
		// with setDefaultComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false the parent only supplies layout params and the caller adds the
		// returned root view itself.
		return (FragmentSearchSchoolBinding)DataBindingUtil.<FragmentSearchSchoolBinding>inflate(inflater, R.layout.fragment_search_school, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
		// Same default-component rule as the overload above, without a parent view.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent with attachToRoot false leaves the root detached, so no parent layout
		// params are applied to it.
		return (FragmentSearchSchoolBinding)DataBindingUtil.<FragmentSearchSchoolBinding>inflate(inflater, R.layout.fragment_search_school, null, false, bindingComponent);
	}
	public static FragmentSearchSchoolBinding bind(@NonNull View view) {
		// For views already inflated from fragment_search_school, for example a fragment's
		// existing root view.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSearchSchoolBinding bind(@NonNull View view,  @Nullable DataBindingComponent bindingComponent) {
		// The layout id tells ViewDataBinding which binding class the view must belong to; a view
		// from another layout does not yield this binding.
		return (FragmentSearchSchoolBinding)bind(bindingComponent, view, R.layout.fragment_search_school);
	}

}
