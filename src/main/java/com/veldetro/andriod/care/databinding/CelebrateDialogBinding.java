/*
 * Typed access to the views of the celebrate dialog layout, which are three ImageViews named
 * closed, closed2 and image. Static inflate and bind overloads create or attach the binding for
 * R.layout.celebrate_dialog through DataBindingUtil. Overloads without a component pass in the
 * default component. The subclass constructor hands in views located by their ids. There are no
 * bindable variables, so callers use the public view fields directly.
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
import android.widget.ImageView;

import com.veldetro.andriod.care.R;

public abstract class CelebrateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closed;

  @NonNull
  public final ImageView closed2;

  @NonNull
  public final ImageView image;

  protected CelebrateDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closed, ImageView closed2, ImageView image) {
    // The local field count is the number of observable objects the subclass watches.
    // CelebrateDialogBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.closed = closed;
    this.closed2 = closed2;
    this.image = image;
  }

  @NonNull
  public static CelebrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CelebrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on R.layout.celebrate_dialog producing a CelebrateDialogBinding subclass.
    return (CelebrateDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.celebrate_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CelebrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CelebrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and nothing is attached, so the caller places the returned root, for
    // example as dialog content.
    return (CelebrateDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.celebrate_dialog, null, false, bindingComponent);
  }

  public static CelebrateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CelebrateDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of an inflated R.layout.celebrate_dialog.
    return (CelebrateDialogBinding)bind(bindingComponent, view, R.layout.celebrate_dialog);
  }
}
