/*
 * Declares the binding for the showoff activity layout, exposing its bottom sheet and the nested
 * binding of an included drag view. Static factories either inflate that layout or attach to a
 * view that is already inflated. Each overload without a component falls back to DataBindingUtil's
 * default component, and each result is cast from the binding DataBindingUtil returns for that
 * layout.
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

import com.flipboard.bottomsheet.BottomSheetLayout;

public abstract class ShowoffActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final ShowOffDragViewBinding actionBarInclude;

  protected ShowoffActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BottomSheetLayout bottomSheet, ShowOffDragViewBinding actionBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.actionBarInclude = actionBarInclude;
    // Links the included drag view binding to this binding as its container.
    setContainedBinding(this.actionBarInclude);
  }

  @NonNull
  public static ShowoffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowoffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ShowoffActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_showoff, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShowoffActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowoffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the returned root view stays detached until the
    // caller adds it.
    return (ShowoffActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_showoff, null, false, bindingComponent);
  }

  public static ShowoffActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShowoffActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_showoff; the cast assumes the binding found for that
    // layout is this type.
    return (ShowoffActivityBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.activity_showoff);
  }
}
