/*
 * Exposes four views of item_discovery_widget, two TextViews and two ImageViews, and offers static
 * factories for the binding. The inflate overloads reach DataBindingUtil.inflate with that layout
 * id and the fromView overloads reach ViewDataBinding.bind, taking the default component when none
 * is passed. No bindable variables exist, so this class only references the views and never writes
 * to them.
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
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ItemDiscoveryWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView newTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeImage;

  /**
   * Protected: a subclass passes in views already found in the inflated layout, in the order desc,
   * newTag, title, typeImage.
   */
  protected ItemDiscoveryWidgetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView desc, ImageView newTag, TextView title, ImageView typeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.newTag = newTag;
    this.title = title;
    this.typeImage = typeImage;
  }

  @NonNull
  public static ItemDiscoveryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoveryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDiscoveryWidgetBinding>inflate(inflater, R.layout.item_discovery_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoveryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemDiscoveryWidgetBinding>inflate(inflater, R.layout.item_discovery_widget, null, false, component);
  }

  public static ItemDiscoveryWidgetBinding fromView(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDiscoveryWidgetBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the binding bind returns for this layout is this class.
    return (ItemDiscoveryWidgetBinding) bind(component, view, R.layout.item_discovery_widget);
  }
}
