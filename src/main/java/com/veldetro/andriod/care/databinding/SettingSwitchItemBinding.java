/*
 * Declares a settings row made of a SwitchButton and a title TextView, with three bindable
 * variables: a click listener, the title text and a MutableLiveData<Boolean> for the checked
 * state. The setters are abstract, so a layout-specific subclass does the change tracking, and the
 * getters here only return the stored fields. The static factories inflate or bind
 * R.layout.mytab_setting_switch_item through DataBindingUtil, using the default component when
 * none is passed.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldetro.andriod.care.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String text;

  /**
   * Holds the LiveData object itself rather than a Boolean, so reading the checked state means
   * calling getValue on it, and that value may be null.
   */
  @Bindable
  protected MutableLiveData<Boolean> checkedLiveData;

  /**
   * The two views arrive positionally with switchButton first, and no contained binding is
   * registered.
   */
  protected SettingSwitchItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return this.text;
  }

  public abstract void setCheckedLiveData(@Nullable MutableLiveData<Boolean> checkedLiveData);

  @Nullable
  public MutableLiveData<Boolean> getCheckedLiveData() {
    return this.checkedLiveData;
  }

  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the row is added to root, as with LayoutInflater.
   */
  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SettingSwitchItemBinding>inflate(inflater, R.layout.mytab_setting_switch_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the row comes back detached, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SettingSwitchItemBinding>inflate(inflater, R.layout.mytab_setting_switch_item, null, false, bindingComponent);
  }

  public static SettingSwitchItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a mytab_setting_switch_item inflation for the cast to hold.
   */
  public static SettingSwitchItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SettingSwitchItemBinding)bind(bindingComponent, view, R.layout.mytab_setting_switch_item);
  }
}
