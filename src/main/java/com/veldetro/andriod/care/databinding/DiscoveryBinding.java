/*
 * Exposes the fragment_discovery layout's rounded image view and recycler view as final fields.
 * The inflate overloads create the layout and its binding in one step, and bind wraps an existing
 * view. Each overload that takes no DataBindingComponent passes DataBindingUtil's default
 * component on to its sibling.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only plain views are stored, so there is no included binding to register as contained.
   */
  protected DiscoveryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The view is attached to root only when root is non-null and attachToRoot is true.
    return DataBindingUtil.<DiscoveryBinding>inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Produces a detached root view that the caller is responsible for attaching.
    return DataBindingUtil.<DiscoveryBinding>inflate(inflater, R.layout.fragment_discovery, null, false, bindingComponent);
  }

  public static DiscoveryBinding bind(@NonNull View view) {
    // Whatever component DataBindingUtil currently holds as default, possibly null, is used here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DiscoveryBinding)bind(bindingComponent, view, R.layout.fragment_discovery);
  }
}
