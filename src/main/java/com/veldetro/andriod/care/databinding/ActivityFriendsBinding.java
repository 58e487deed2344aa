/*
 * Provides the binding for the activity_friends layout, whose only member is one click listener
 * variable; no views are held as fields. setClickListener is abstract and left to a subclass.
 * getClickListener reads the field back and returns null until a listener has been assigned.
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

import com.veldetro.andriod.care.R;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Takes only what ViewDataBinding needs, as this class holds no view fields.
   */
  protected ActivityFriendsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both inflate paths reach DataBindingUtil with this layout id, which it uses to choose the
    // concrete binding class to return.
    return (ActivityFriendsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityFriendsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_friends, null, false, component);
  }

  public static ActivityFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFriendsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to an already inflated activity_friends root rather than inflating a new one.
    return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
  }
}
