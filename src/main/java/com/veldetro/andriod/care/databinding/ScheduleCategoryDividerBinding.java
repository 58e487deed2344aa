/*
 * Defines the binding for the schedule_category_divier layout, which has no view fields and no
 * bindable values. The inflate overloads build the tree from R.layout.schedule_category_divier,
 * and bind wraps a view already inflated from it; overloads without a component use
 * DataBindingUtil's default component.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;

/**
 * Callers reach the inflated view only through getRoot(), since no field references it.
 */
public abstract class ScheduleCategoryDividerBinding extends ViewDataBinding {
  /**
   * Passes the component, root and field count unchanged to ViewDataBinding.
   */
  protected ScheduleCategoryDividerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root; the cast requires the layout's registered binding to extend this type.
   */
  @NonNull
  public static ScheduleCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((ScheduleCategoryDividerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_category_divier, root, attachToRoot, component));
  }

  /**
   * Parentless inflate; the caller attaches the root view itself.
   */
  @NonNull
  public static ScheduleCategoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ScheduleCategoryDividerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_category_divier, null, false, component));
  }

  /**
   * Wraps an existing view that must have been inflated from schedule_category_divier.
   */
  public static ScheduleCategoryDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleCategoryDividerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ScheduleCategoryDividerBinding)bind(component, view, R.layout.schedule_category_divier);
  }
}
