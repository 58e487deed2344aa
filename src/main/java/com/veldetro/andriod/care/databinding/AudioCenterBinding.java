/*
 * Gives typed access to the activity_audio_center layout's view pager, tab layout and included
 * action-bar binding. Callers get an instance from an inflate overload, which inflates the layout
 * and builds the binding together, or from bind, which wraps a view that is already inflated. Each
 * overload that lacks a DataBindingComponent substitutes DataBindingUtil's default component and
 * delegates to its sibling.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.veldetro.andriod.care.R;

public abstract class AudioCenterBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding tabsBinding;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  protected AudioCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ActionBarBasicBinding tabsBinding, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsBinding = tabsBinding;
    // Registering the included action-bar binding as contained routes its rebind requests through
    // this binding, so it does not schedule them on its own.
    setContainedBinding(this.tabsBinding);;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static AudioCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true;
    // otherwise a non-null root only supplies layout parameters.
    return DataBindingUtil.<AudioCenterBinding>inflate(inflater, R.layout.activity_audio_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AudioCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Root and attachToRoot are fixed to null and false, so the returned binding's root view is
    // detached and the caller must place it in a hierarchy.
    return DataBindingUtil.<AudioCenterBinding>inflate(inflater, R.layout.activity_audio_center, null, false, bindingComponent);
  }

  public static AudioCenterBinding bind(@NonNull View view) {
    // The default component is null unless one has been set on DataBindingUtil, so the binding may
    // be built with no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AudioCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (AudioCenterBinding)bind(bindingComponent, view, R.layout.activity_audio_center);
  }
}
