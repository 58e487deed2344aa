/*
 * Exposes the named views of image_daka_loading_layout plus two bindable variables, an
 * ObservableInt state and a click listener, and supplies static factories for the binding. The
 * inflate overloads go through DataBindingUtil.inflate with that layout id and the fromView
 * overloads through ViewDataBinding.bind, falling back to the default component when none is
 * passed. The getters only return the stored fields. The abstract setters are where a subclass
 * stores a value and schedules a rebind, so callers change the variables through them rather than
 * through the protected fields.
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

public abstract class ImageDakaLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Nullable; the subclass reads a null state as 0 when rebinding, which hides the whole layout.
   */
  @Bindable
  protected ObservableInt state;

  /**
   * Placed on the retry text during a rebind; a null value removes any listener there.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The localFieldCount a subclass passes sizes the table of observed fields; the state observable
   * takes one slot.
   */
  protected ImageDakaLoadingLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView retryText, TextView tipText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.retryText = retryText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Nullable
  public ObservableInt getState() {
    return this.state;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  @NonNull
  public static ImageDakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ImageDakaLoadingLayoutBinding>inflate(inflater, R.layout.image_daka_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ImageDakaLoadingLayoutBinding>inflate(inflater, R.layout.image_daka_loading_layout, null, false, component);
  }

  public static ImageDakaLoadingLayoutBinding fromView(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageDakaLoadingLayoutBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ImageDakaLoadingLayoutBinding) bind(component, view, R.layout.image_daka_loading_layout);
  }

  /**
   * The subclass stores the value, registers it for change callbacks and schedules a rebind;
   * assigning the field alone would not update the views.
   */
  public abstract void setState(@Nullable ObservableInt state);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
