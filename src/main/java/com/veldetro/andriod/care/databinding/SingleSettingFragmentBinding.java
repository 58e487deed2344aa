/*
 * Declares the binding for the single setting fragment layout: an included action bar binding, a
 * bottom sheet and a frame for the fragment. It also holds four bindable values (click listener,
 * enabled, text, dark). The setters are abstract: the implementation stores each value, marks a
 * dirty bit and requests a rebind. The getters only read the protected fields, so they return the
 * last stored value, or null or false before any value is stored.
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

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.flipboard.bottomsheet.BottomSheetLayout;

public abstract class SingleSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The implementation's setters write these fields before flagging them, and its binding pass
   * reads them back.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected String text;

  @Bindable
  protected boolean dark;

  protected SingleSettingFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding actionBar, BottomSheetLayout bottomSheet,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the included action bar binding to this binding as its container.
    setContainedBinding(this.actionBar);
    this.bottomSheet = bottomSheet;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  /**
   * In the implementation this value drives the action bar's bottom visibility rather than
   * enabling a view directly.
   */
  public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return enabled;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * In the implementation this picks between the black and white main colors for the action bar
   * background and also sets its dark theme.
   */
  public abstract void setDark(boolean dark);

  public boolean isDark() {
    return dark;
  }

  @NonNull
  public static SingleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SingleSettingFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_single_setting_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SingleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds a detached hierarchy with no parent view.
    return (SingleSettingFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_single_setting_fragment, null, false, bindingComponent);
  }

  public static SingleSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SingleSettingFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from activity_single_setting_fragment instead of inflating a
    // new one.
    return (SingleSettingFragmentBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.activity_single_setting_fragment);
  }
}
