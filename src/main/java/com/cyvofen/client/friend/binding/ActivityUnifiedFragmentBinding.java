/*
 * Typed base for the binding of the friend_activity_unified_fragment layout. It exposes the
 * included title bar binding and the container frame as final fields. Every inflate overload ends
 * in DataBindingUtil.inflate with this layout id, and bindView goes through ViewDataBinding.bind.
 * Both paths reach the module's DataBinderMapperImpl, which checks the root tag and builds
 * ActivityUnifiedFragmentBindingImpl, and the casts rely on that object being of this type.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 */
package com.cyvofen.client.friend.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.friend.R;

public abstract class ActivityUnifiedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding titleBar;
  @NonNull
  public final FrameLayout container;

  protected ActivityUnifiedFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding titleBar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding so that its pending bindings run along
    // with this one. The field has to be assigned first, because the call receives this.titleBar.
    setContainedBinding(this.titleBar);
    this.container = container;
  }

  @NonNull
  public static ActivityUnifiedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnifiedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUnifiedFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.friend_activity_unified_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUnifiedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnifiedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the view is inflated detached and gets no layout
    // params from a parent. The caller has to add it to a view hierarchy.
    return (ActivityUnifiedFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.friend_activity_unified_fragment, null, false, bindingComponent);
  }

  public static ActivityUnifiedFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnifiedFragmentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fails if the view's tag does not belong to this layout, because the mapper's tag check
    // throws before any cast.
    return (ActivityUnifiedFragmentBinding)bind(bindingComponent, view, R.layout.friend_activity_unified_fragment);
  }
}
