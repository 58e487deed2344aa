/*
 * Declares the binding for the schedule_category_item layout. It exposes the container frame and
 * the rounded button, holds a BookCategory and a NewBookPickupViewModel as bindable variables, and
 * offers static inflate and bind factories. The setters are abstract, so a subclass decides how a
 * new value reaches the views. The getters only return the last value that subclass stored.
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
import android.widget.FrameLayout;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.widget.RoundedButton;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel;
import com.veldetro.andriod.care.R;

public abstract class ScheduleCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedButton button;

  /**
   * Written by the subclass setter before it marks the binding dirty, and read back during each
   * rebinding pass and by getCategory.
   */
  @Bindable
  protected BookCategory category;

  @Bindable
  protected NewBookPickupViewModel viewModel;

  /**
   * localFieldCount is the number of observable fields the subclass watches and is passed straight
   * to ViewDataBinding. Both views arrive already resolved from the inflated layout.
   */
  protected ScheduleCategoryItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout container, RoundedButton button) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.button = button;
  }

  public abstract void setCategory(@Nullable BookCategory category);

  @Nullable
  public BookCategory getCategory() {
    return category;
  }

  public abstract void setViewModel(@Nullable NewBookPickupViewModel viewModel);

  @Nullable
  public NewBookPickupViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Falls back to DataBindingUtil's default component. When attachToRoot is true, the inflated row
   * is added to root.
   */
  @NonNull
  public static ScheduleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ScheduleCategoryItemBinding>inflate(inflater, R.layout.schedule_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row comes back detached and the caller decides where to add
   * it.
   */
  @NonNull
  public static ScheduleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ScheduleCategoryItemBinding>inflate(inflater, R.layout.schedule_category_item, null, false, component);
  }

  public static ScheduleCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from schedule_category_item instead of inflating a new one, and
   * casts the result to this type.
   */
  public static ScheduleCategoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ScheduleCategoryItemBinding)bind(component, view, R.layout.schedule_category_item);
  }
}
