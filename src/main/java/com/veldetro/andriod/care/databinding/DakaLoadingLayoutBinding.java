/*
 * Typed access to a loading layout holding a ProgressBar and four TextViews (title, subtitle,
 * message, button), plus two bindable variables: an ObservableInt progress and a click listener.
 * Setters are abstract, so a generated subclass stores the value, marks it dirty and applies it in
 * its binding pass. Getters return whatever was last stored. Static inflate and bind overloads
 * create or attach the binding for R.layout.daka_loading_layout, with the default component used
 * when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class DakaLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView button;

  /**
   * Holds the observable progress value. Because it is an ObservableInt, the subclass can react to
   * later set() calls on the same object, not only to a new object being passed in.
   */
  @Bindable
  protected ObservableInt mProgress;

  /**
   * Stores the listener the subclass applies to views in the layout during its binding pass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DakaLoadingLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView title, TextView subtitle,
      TextView message, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.button = button;
  }

  /**
   * May be null, in which case the subclass has no progress value to apply.
   */
  public abstract void setProgress(@Nullable ObservableInt progress);

  @Nullable
  public ObservableInt getProgress() {
    // Returns null until setProgress has been called with a non-null value.
    return mProgress;
  }

  /**
   * Implemented in the subclass, which also records which variable changed so the next pass
   * reapplies it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.daka_loading_layout producing a DakaLoadingLayoutBinding
    // subclass.
    return (DakaLoadingLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.daka_loading_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DakaLoadingLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.daka_loading_layout, null, false, bindingComponent);
  }

  public static DakaLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DakaLoadingLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated R.layout.daka_loading_layout.
    return (DakaLoadingLayoutBinding)bind(bindingComponent, view, R.layout.daka_loading_layout);
  }
}
