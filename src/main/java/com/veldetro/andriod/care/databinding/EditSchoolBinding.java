/*
 * Binds the fragment_edit_school layout, which exposes four included setting-item bindings and a
 * MainViewModel variable. The constructor stores each included binding and registers it as
 * contained. The abstract setter leaves storing the model and rebinding to a concrete subclass.
 * The static inflate and bind overloads create or attach the binding and fill in DataBindingUtil's
 * default component when none is given.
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

import com.cyvofen.main.activity.userinfo.school.main.MainViewModel;
import com.veldetro.andriod.care.R;

public abstract class EditSchoolBinding extends ViewDataBinding {
  @NonNull
  public final MytabSettingBasicItemBinding headerBinding;

  @NonNull
  public final MytabSettingBasicItemBinding bodyBinding;

  @NonNull
  public final MytabSettingBasicItemBinding footerBinding;

  @NonNull
  public final MytabSettingBasicItemBinding sideBinding;

  @Bindable
  protected MainViewModel mainViewModel;

  protected EditSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MytabSettingBasicItemBinding headerBinding, MytabSettingBasicItemBinding bodyBinding,
      MytabSettingBasicItemBinding footerBinding, MytabSettingBasicItemBinding sideBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // All four includes are registered the same way, so a rebind request from any of them is
    // routed through this binding.
    setContainedBinding(this.headerBinding);;
    this.bodyBinding = bodyBinding;
    setContainedBinding(this.bodyBinding);;
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);;
    this.sideBinding = sideBinding;
    setContainedBinding(this.sideBinding);;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  @NonNull
  public static EditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Every overload ends here or in the detached variant below with the same fragment_edit_school
    // layout id, so all of them yield the same binding type.
    return DataBindingUtil.<EditSchoolBinding>inflate(inflater, R.layout.fragment_edit_school, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EditSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Root and attachToRoot are fixed to null and false, leaving the caller to attach the returned
    // root view.
    return DataBindingUtil.<EditSchoolBinding>inflate(inflater, R.layout.fragment_edit_school, null, false, bindingComponent);
  }

  public static EditSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EditSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (EditSchoolBinding)bind(bindingComponent, view, R.layout.fragment_edit_school);
  }
}
