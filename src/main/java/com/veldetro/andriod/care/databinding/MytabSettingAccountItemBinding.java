/*
 * Typed handle on the mytab_setting_account_item layout, whose state is four bindable properties:
 * a click listener and three enabled flags. The setters are abstract; the concrete binding stores
 * each value in its protected field, marks it dirty and schedules a pass that updates the views.
 * The getters here just read the fields back. No views are public, so callers change the item only
 * through these properties. The inflate and bind overloads default the binding component and the
 * parent, and resolve to this layout id.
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

public abstract class MytabSettingAccountItemBinding extends ViewDataBinding {


  /**
   * Kept until the next binding pass attaches it to the root layout; null removes any listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each enabled flag starts false, so if no setter runs before the first pass, every icon binds
   * to its disabled drawable.
   */
  @Bindable
  protected boolean mWechatEnabled;

  @Bindable
  protected boolean mPhoneEnabled;

  @Bindable
  protected boolean mQqEnabled;

  /**
   * No views are passed up, because the concrete binding holds the icons privately.
   */
  protected MytabSettingAccountItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setWechatEnabled(boolean wechatEnabled);

  public boolean getWechatEnabled() {
    return mWechatEnabled;
  }

  public abstract void setPhoneEnabled(boolean phoneEnabled);

  public boolean getPhoneEnabled() {
    return mPhoneEnabled;
  }

  public abstract void setQqEnabled(boolean qqEnabled);

  public boolean getQqEnabled() {
    return mQqEnabled;
  }

  @NonNull
  public static MytabSettingAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MytabSettingAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return DataBindingUtil.<MytabSettingAccountItemBinding>inflate(inflater, R.layout.mytab_setting_account_item, null, false, bindingComponent);
  }

  @NonNull
  public static MytabSettingAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MytabSettingAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MytabSettingAccountItemBinding>inflate(inflater, R.layout.mytab_setting_account_item, root, attachToRoot, bindingComponent);
  }

  public static MytabSettingAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MytabSettingAccountItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from mytab_setting_account_item.
    return (MytabSettingAccountItemBinding)bind(bindingComponent, view, R.layout.mytab_setting_account_item);
  }
}
