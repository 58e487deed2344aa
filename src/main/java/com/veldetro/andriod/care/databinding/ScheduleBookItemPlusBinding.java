/*
 * Defines the binding for the schedule_book_item_plus layout. It exposes only the root
 * ConstraintLayout and has no bindable values. The static inflate overloads build the tree from
 * R.layout.schedule_book_item_plus, and bind wraps a view already inflated from it; overloads
 * without a component use DataBindingUtil's default component.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;

/**
 * Holders of this type reach the layout only through rootLayout, for example to attach click
 * listeners.
 */
public abstract class ScheduleBookItemPlusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the root reference found during mapping; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ScheduleBookItemPlusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates into root with the default component; the cast assumes the registered binding for
   * this layout extends this type.
   */
  @NonNull
  public static ScheduleBookItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleBookItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((ScheduleBookItemPlusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_book_item_plus, root, attachToRoot, component));
  }

  /**
   * Parentless inflate; the caller must attach getRoot() to a container.
   */
  @NonNull
  public static ScheduleBookItemPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleBookItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ScheduleBookItemPlusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_book_item_plus, null, false, component));
  }

  /**
   * Wraps an existing view that must come from schedule_book_item_plus.
   */
  public static ScheduleBookItemPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleBookItemPlusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ScheduleBookItemPlusBinding)bind(component, view, R.layout.schedule_book_item_plus);
  }
}
