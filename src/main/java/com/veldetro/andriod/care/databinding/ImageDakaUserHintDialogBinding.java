/*
 * Exposes the two ImageViews of image_daka_user_hint_dialog, a close button and an image, and
 * provides static factories for the binding. Every inflate overload reaches
 * DataBindingUtil.inflate with that layout id and every fromView overload reaches
 * ViewDataBinding.bind, using the default component when none is given. No bindable variables
 * exist, so nothing here writes to the views after they are found.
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

public abstract class ImageDakaUserHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  /**
   * Called from a subclass with views already located in the inflated layout; both references are
   * final for the binding's life.
   */
  protected ImageDakaUserHintDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.image = image;
  }

  @NonNull
  public static ImageDakaUserHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaUserHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ImageDakaUserHintDialogBinding>inflate(inflater, R.layout.image_daka_user_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDakaUserHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaUserHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return DataBindingUtil.<ImageDakaUserHintDialogBinding>inflate(inflater, R.layout.image_daka_user_hint_dialog, null, false, component);
  }

  public static ImageDakaUserHintDialogBinding fromView(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageDakaUserHintDialogBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the binding bind returns for this layout is this class.
    return (ImageDakaUserHintDialogBinding) bind(component, view, R.layout.image_daka_user_hint_dialog);
  }
}
