/*
 * Binding contract for the fragment_userinfo layout: one bindable UserInfoViewModel, a
 * LinearLayout container and five included item bindings of type MytabSettingBasicItemBinding for
 * the avatar, nickname, gender, birthday and phone rows. The constructor stores each item binding
 * and links it to this binding. The setter is abstract, so passing the view model on to the rows
 * is left to a subclass, and inflate and bind work as in the other bindings here.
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
import android.widget.LinearLayout;

import com.cyvofen.main.activity.userinfo.UserInfoViewModel;
import com.veldetro.andriod.care.R;

public abstract class FragmentUserinfoBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores one through setViewModel.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  @NonNull
  public final LinearLayout container;

  /**
   * Each item is a complete child binding with its own views and values, not a bare view; set its
   * values through its own setters.
   */
  @NonNull
  public final MytabSettingBasicItemBinding avatarItem;

  @NonNull
  public final MytabSettingBasicItemBinding nicknameItem;

  @NonNull
  public final MytabSettingBasicItemBinding genderItem;

  @NonNull
  public final MytabSettingBasicItemBinding birthdayItem;

  @NonNull
  public final MytabSettingBasicItemBinding phoneItem;

  /**
   * Item bindings are passed in already built rather than created here.
   */
  protected FragmentUserinfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout container, MytabSettingBasicItemBinding avatarItem,
      MytabSettingBasicItemBinding nicknameItem, MytabSettingBasicItemBinding genderItem,
      MytabSettingBasicItemBinding birthdayItem, MytabSettingBasicItemBinding phoneItem) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.avatarItem = avatarItem;
    // setContainedBinding records this binding as the item's container, so a rebind the item
    // requests is passed up to this binding; each call comes after its field is assigned because
    // it reads that field.
    setContainedBinding(this.avatarItem);
    this.nicknameItem = nicknameItem;
    setContainedBinding(this.nicknameItem);
    this.genderItem = genderItem;
    setContainedBinding(this.genderItem);
    this.birthdayItem = birthdayItem;
    setContainedBinding(this.birthdayItem);
    this.phoneItem = phoneItem;
    setContainedBinding(this.phoneItem);
  }

  /**
   * Abstract; getViewModel returns whatever a subclass last stored.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Adds the view to root only when attachToRoot is true.
    return DataBindingUtil.<FragmentUserinfoBinding>inflate(inflater, R.layout.fragment_userinfo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the caller must attach getRoot() itself.
    return DataBindingUtil.<FragmentUserinfoBinding>inflate(inflater, R.layout.fragment_userinfo, null, false, bindingComponent);
  }

  public static FragmentUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserinfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_userinfo.
    return (FragmentUserinfoBinding)bind(bindingComponent, view, R.layout.fragment_userinfo);
  }
}
