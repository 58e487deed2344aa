/*
 * Holds the view binding for the fragment_setting_daka_mode_setting layout: two mode rows with
 * titles and summaries, two dividers, and a bindable DakaSettingViewModel that a concrete subclass
 * accepts through setViewModel. Each inflate overload ends in DataBindingUtil.inflate for that
 * layout and uses the default DataBindingComponent when none is passed. The bind overloads wrap a
 * view that was already inflated from the same layout. Every view field is final and non-null, set
 * once by the constructor from the subclass's mapped views.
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

import com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel;
import com.veldetro.andriod.care.R;

/**
 * Abstract because the subclass supplies setViewModel and the code that copies model values into
 * the views.
 */
public abstract class FragmentSettingDakaModeSettingBinding extends ViewDataBinding {

	// variables
	@Bindable
	protected DakaSettingViewModel viewModel;

	// views
	@NonNull
	public final android.view.View classicModeButton;
	@NonNull
	public final android.widget.TextView classicModeTitle;
	@NonNull
	public final android.widget.TextView classicModeSummary;
	@NonNull
	public final android.view.View divider;
	@NonNull
	public final android.view.View dividerBottom;
	@NonNull
	public final android.view.View dakaModeButton;
	@NonNull
	public final android.widget.TextView dakaModeTitle;
	@NonNull
	public final android.widget.TextView dakaModeSummary;

	/**
	 * The subclass passes views in the order it pulls them from its mapped array; localFieldCount
	 * goes straight to ViewDataBinding to size its observable slots.
	 */
	protected FragmentSettingDakaModeSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.view.View classicModeButton, android.widget.TextView classicModeTitle, android.widget.TextView classicModeSummary, android.view.View divider, android.view.View dividerBottom, android.view.View dakaModeButton, android.widget.TextView dakaModeTitle, android.widget.TextView dakaModeSummary) {
		super(bindingComponent, root, localFieldCount);
		this.classicModeButton = classicModeButton;
		this.classicModeTitle = classicModeTitle;
		this.classicModeSummary = classicModeSummary;
		this.divider = divider;
		this.dividerBottom = dividerBottom;
		this.dakaModeButton = dakaModeButton;
		this.dakaModeTitle = dakaModeTitle;
		this.dakaModeSummary = dakaModeSummary;
	}
	/**
	 * The variable is set only through this method, so a subclass can record the change and
	 * schedule a rebind.
	 */
	public abstract void setViewModel(@Nullable DakaSettingViewModel ViewModel);

	@Nullable
		public DakaSettingViewModel getViewModel() {
		// Null until a model has been assigned.
		return viewModel;
	}

	@NonNull
	public static FragmentSettingDakaModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless the app installed one
		// with setDefaultComponent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSettingDakaModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false the parent only supplies layout params and the caller adds the
		// returned root view itself.
		return (FragmentSettingDakaModeSettingBinding)DataBindingUtil.<FragmentSettingDakaModeSettingBinding>inflate(inflater, R.layout.fragment_setting_daka_mode_setting, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentSettingDakaModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// Same default-component rule as above, without a parent view.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSettingDakaModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent with attachToRoot false leaves the root detached, with no parent layout
		// params applied.
		return (FragmentSettingDakaModeSettingBinding)DataBindingUtil.<FragmentSettingDakaModeSettingBinding>inflate(inflater, R.layout.fragment_setting_daka_mode_setting, null, false, bindingComponent);
	}
	public static FragmentSettingDakaModeSettingBinding bind(@NonNull View view) {
		// For a view that was already inflated from fragment_setting_daka_mode_setting.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSettingDakaModeSettingBinding bind(@NonNull View view,  @Nullable DataBindingComponent bindingComponent) {
		// The layout id tells ViewDataBinding which binding the view must belong to; a view from
		// another layout does not yield this binding.
		return (FragmentSettingDakaModeSettingBinding)bind(bindingComponent, view, R.layout.fragment_setting_daka_mode_setting);
	}

}
