/*
 * Binding for the showoff_drag_view layout. It exposes the drag view, its icon container, the
 * direction, extra and close icons, and the binding of the card layout included inside it. No
 * bindable variables are declared, so it only hands out resolved views, and callers configure
 * those views directly. The static inflate and bind factories either build a new tree or wrap one
 * already inflated, and the abstract type leaves dirty tracking to a subclass.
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
import android.widget.LinearLayout;

import com.cyvofen.main.customview.ShowOffDragView;
import com.veldetro.andriod.care.R;

public abstract class ShowOffDragViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ShowOffDragViewCardBinding cardBinding;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ShowOffDragView dragView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * localFieldCount is the count of observable fields a subclass watches and goes straight to
   * ViewDataBinding. Every view argument must already be resolved from the inflated layout.
   */
  protected ShowOffDragViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView leftIcon, ImageView rightIcon, LinearLayout iconContainer,
      ImageView topIcon, ImageView bottomIcon, ImageView startIcon, ImageView endIcon,
      ShowOffDragViewCardBinding cardBinding, ImageView extraIcon, ShowOffDragView dragView,
      ImageView closeIcon) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.iconContainer = iconContainer;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.cardBinding = cardBinding;
    // Registers the card as a contained binding, so the card's pending bindings run as part of
    // this binding's own pass.
    setContainedBinding(this.cardBinding);
    this.extraIcon = extraIcon;
    this.dragView = dragView;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static ShowOffDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below. root may be null only
   * when attachToRoot is false.
   */
  @NonNull
  public static ShowOffDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShowOffDragViewBinding>inflate(inflater, R.layout.showoff_drag_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShowOffDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowOffDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root with attachToRoot false returns the view detached, and its layout params
    // are left for the caller.
    return DataBindingUtil.<ShowOffDragViewBinding>inflate(inflater, R.layout.showoff_drag_view, null, false, component);
  }

  public static ShowOffDragViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing showoff_drag_view tree instead of inflating one. The overload above that
   * uses the default component delegates here.
   */
  public static ShowOffDragViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ShowOffDragViewBinding)bind(component, view, R.layout.showoff_drag_view);
  }
}
