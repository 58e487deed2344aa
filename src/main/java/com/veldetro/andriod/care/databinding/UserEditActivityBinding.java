/*
 * Declares the binding for the user edit activity layout, exposing an included action bar binding
 * as toolbar, a title text view, a name edit field and a bindable view model. The view model
 * setter is abstract, and getViewModel returns the stored field, which is null until a value is
 * stored. The static inflate and bind overloads fall back to DataBindingUtil's default component
 * when none is given, and they cast the result for the activity_user_edit layout.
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
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.userinfo.editname.UserEditViewModel;

public abstract class UserEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameEdit;

  /**
   * Read by getViewModel and written only through a subclass's setter.
   */
  @Bindable
  protected UserEditViewModel viewModel;

  protected UserEditActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding toolbar, TextView titleText,
      EditText nameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Links the included toolbar binding to this binding as its container.
    setContainedBinding(this.toolbar);
    this.titleText = titleText;
    this.nameEdit = nameEdit;
  }

  public abstract void setViewModel(@Nullable UserEditViewModel viewModel);

  @Nullable
  public UserEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UserEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserEditActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_user_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false: the caller must add the returned root view to a hierarchy
    // itself.
    return (UserEditActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.activity_user_edit, null, false, bindingComponent);
  }

  public static UserEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from activity_user_edit instead of inflating a new one.
   */
  public static UserEditActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserEditActivityBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.activity_user_edit);
  }
}
