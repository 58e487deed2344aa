/*
 * Typed view holder for the activity_pick_photo_dialog layout, holding five views and a bindable
 * PickupPhotoViewModel. Callers get an instance through the static inflate or bind methods, which
 * hand the layout ID to the data binding library. They then pass the model in through
 * setViewModel. Subclasses must implement that method so the change reaches the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.main.activity.daka.imagedaka.photo.PickupPhotoViewModel;
import com.veldetro.andriod.care.R;

public abstract class PickPhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraText;
  @NonNull
  public final TextView albumText;
  @NonNull

  public final LinearLayout container;
  @NonNull
  public final FrameLayout overlay;
  @NonNull
  public final TextView cancelText;
  /**
   * Marked bindable so that setting it can notify property observers. It stays null until
   * setViewModel is called, and getViewModel returns it as is.
   */
  @Bindable
  protected PickupPhotoViewModel viewModel;
  /**
   * The views arrive already found in the layout; this constructor only stores them.
   */
  protected PickPhotoDialogBinding(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, TextView cameraText, TextView albumText,
                                   LinearLayout container, FrameLayout overlay, TextView cancelText) {
    super(bindingComponent, root, localFieldCount);
    this.cameraText = cameraText;
    this.albumText = albumText;
    this.container = container;
    this.overlay = overlay;
    this.cancelText = cancelText;
  }
  @Nullable
  public PickupPhotoViewModel getViewModel() {
    return viewModel;
  }
  /**
   * Left abstract because storing the model must also mark the binding dirty and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PickupPhotoViewModel viewModel);
  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Every inflating overload that takes a parent funnels here. With attachToRoot true, the new
    // tree is added to root.
    return (PickPhotoDialogBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pick_photo_dialog, root, attachToRoot, component);
  }
  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PickPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent component) {
    // No parent is given, so the root element's layout parameters are not resolved against one,
    // and the view is left detached.
    return (PickPhotoDialogBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pick_photo_dialog, null, false, component);
  }
  public static PickPhotoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PickPhotoDialogBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent component) {
    // The view must be the root of activity_pick_photo_dialog for the library to build this
    // binding from it.
    return (PickPhotoDialogBinding)bind(component, view, R.layout.activity_pick_photo_dialog);
  }
}
