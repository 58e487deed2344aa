/*
 * Declares the binding contract for the fragment_usercenter_edit_phone layout: three bindable
 * values (a click listener, a String and a boolean flag) and eight view references, with inflate
 * and bind factories of the same shape as the other bindings here.
 * FragmentUsercenterEditPhoneBindingImpl below fills these views from an indexed array and
 * implements the setters, so this class only stores the views and returns the current values.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class FragmentUsercenterEditPhoneBinding extends ViewDataBinding {
  /**
   * The implementation puts this listener on several views, and on wechatTitle only while mEnabled
   * is true.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The implementation writes this into wechatStatus, passing null through to the text adapter
   * unchanged.
   */
  @Bindable
  protected String mText;

  /**
   * Starts as false, so the implementation shows its disabled arrangement until setEnabled(true)
   * runs.
   */
  @Bindable
  protected boolean mEnabled;

  /**
   * In the implementation, wechatTitle receives the enabled-dependent background and listener, and
   * wechatStatus receives mText.
   */
  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView wechatStatus;

  @NonNull
  public final TextView wechatDetail;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView qqTitle;

  @NonNull
  public final TextView qqDetail;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final TextView qqStatus;

  /**
   * The view order is fixed; the implementation passes array slots 2, 1, 12, 13, 16, 9, 15 and 14
   * in this order.
   */
  protected FragmentUsercenterEditPhoneBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView wechatTitle, TextView wechatStatus, TextView wechatDetail,
      ImageView wechatIcon, TextView qqTitle, TextView qqDetail, ImageView qqIcon,
      TextView qqStatus) {
    super(bindingComponent, root, localFieldCount);
    this.wechatTitle = wechatTitle;
    this.wechatStatus = wechatStatus;
    this.wechatDetail = wechatDetail;
    this.wechatIcon = wechatIcon;
    this.qqTitle = qqTitle;
    this.qqDetail = qqDetail;
    this.qqIcon = qqIcon;
    this.qqStatus = qqStatus;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Nullable; the getter returns exactly what was stored, null included.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * In the implementation, changing this swaps which of two view groups is visible and whether
   * wechatTitle is clickable.
   */
  public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return mEnabled;
  }

  @NonNull
  public static FragmentUsercenterEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Adds the new view to root only when attachToRoot is true.
    return DataBindingUtil.<FragmentUsercenterEditPhoneBinding>inflate(inflater, R.layout.fragment_usercenter_edit_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUsercenterEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the caller must attach getRoot() itself.
    return DataBindingUtil.<FragmentUsercenterEditPhoneBinding>inflate(inflater, R.layout.fragment_usercenter_edit_phone, null, false, bindingComponent);
  }

  public static FragmentUsercenterEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUsercenterEditPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_usercenter_edit_phone.
    return (FragmentUsercenterEditPhoneBinding)bind(bindingComponent, view, R.layout.fragment_usercenter_edit_phone);
  }
}
