/*
 * Binds the fragment_usercenter_accountbind layout: it holds typed references to 28 of the
 * layout's views and seven bindable values that drive them, and it offers static factories that
 * either inflate the layout or attach to a view that already exists. Callers get an instance
 * through inflate or bind and then push values through the setters. The setters are abstract, so
 * storing a value in the protected field and refreshing the views is left to a subclass, while
 * each getter only reads that field back. A value read before any setter has run is the Java
 * default: 0, false or null.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.business.view.loadingview.LoadingViewModel;
import com.cyvofen.main.activity.userinfo.data.AccountBindingMgr.BindInfo;
import com.veldetro.andriod.care.R;

public abstract class FragmentUsercenterAccountbindBinding extends ViewDataBinding {
  /**
   * Plain int with no range enforced here; getBindStatus returns 0 until a subclass stores a
   * value.
   */
  @Bindable
  protected int mBindStatus;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Defaults to false until a subclass stores a value through setBound.
   */
  @Bindable
  protected boolean mBound;

  @Bindable
  protected BindInfo mWechatInfo;

  @Bindable
  protected BindInfo mQqInfo;

  @Bindable
  protected BindInfo mPhoneInfo;

  /**
   * Nullable like the other reference properties; nothing in this class reads it.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView wechatStatus;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatUnbindLabel;

  @NonNull
  public final TextView wechatDetail;

  @NonNull
  public final TextView wechatHint;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneStatus;

  @NonNull
  public final TextView phoneDetail;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailStatus;

  @NonNull
  public final TextView emailDetail;

  @NonNull
  public final TextView ssoTitle;

  @NonNull
  public final ImageView ssoIcon;

  @NonNull
  public final TextView ssoStatus;

  /**
   * The only container-typed field here; every other view field is a TextView or an ImageView.
   */
  @NonNull
  public final LinearLayout ssoContainer;

  @NonNull
  public final TextView ssoDetail;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final TextView qqTitle;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView passwordStatus;

  @NonNull
  public final TextView passwordDetail;

  @NonNull
  public final TextView bindHint;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintTitle;

  /**
   * localFieldCount goes to ViewDataBinding unchanged; the view arguments arrive in a fixed order
   * and are stored field by field, so a subclass must pass them in exactly this order.
   */
  protected FragmentUsercenterAccountbindBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView wechatTitle, TextView wechatStatus,
      ImageView wechatIcon, TextView wechatUnbindLabel, TextView wechatDetail, TextView wechatHint,
      ImageView phoneIcon, TextView phoneTitle, TextView phoneStatus, TextView phoneDetail,
      ImageView emailIcon, TextView emailTitle, TextView emailStatus, TextView emailDetail,
      TextView ssoTitle, ImageView ssoIcon, TextView ssoStatus, LinearLayout ssoContainer,
      TextView ssoDetail, ImageView qqIcon, TextView qqTitle, TextView passwordTitle,
      ImageView passwordIcon, TextView passwordStatus, TextView passwordDetail, TextView bindHint,
      ImageView hintIcon, TextView hintTitle) {
    // The base constructor runs first, as Java requires; the views are then stored as given, with
    // no null checks.
    super(bindingComponent, root, localFieldCount);
    this.wechatTitle = wechatTitle;
    this.wechatStatus = wechatStatus;
    this.wechatIcon = wechatIcon;
    this.wechatUnbindLabel = wechatUnbindLabel;
    this.wechatDetail = wechatDetail;
    this.wechatHint = wechatHint;
    this.phoneIcon = phoneIcon;
    this.phoneTitle = phoneTitle;
    this.phoneStatus = phoneStatus;
    this.phoneDetail = phoneDetail;
    this.emailIcon = emailIcon;
    this.emailTitle = emailTitle;
    this.emailStatus = emailStatus;
    this.emailDetail = emailDetail;
    this.ssoTitle = ssoTitle;
    this.ssoIcon = ssoIcon;
    this.ssoStatus = ssoStatus;
    this.ssoContainer = ssoContainer;
    this.ssoDetail = ssoDetail;
    this.qqIcon = qqIcon;
    this.qqTitle = qqTitle;
    this.passwordTitle = passwordTitle;
    this.passwordIcon = passwordIcon;
    this.passwordStatus = passwordStatus;
    this.passwordDetail = passwordDetail;
    this.bindHint = bindHint;
    this.hintIcon = hintIcon;
    this.hintTitle = hintTitle;
  }

  /**
   * Abstract: whether a new value reaches mBindStatus and the views depends wholly on the
   * subclass.
   */
  public abstract void setBindStatus(int bindStatus);

  /**
   * Reads the field directly, so it gives the last stored value even if the views have not yet
   * been rebound.
   */
  public int getBindStatus() {
    return mBindStatus;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setBound(boolean bound);

  public boolean isBound() {
    return mBound;
  }

  public abstract void setWechatInfo(@Nullable BindInfo wechatInfo);

  @Nullable
  public BindInfo getWechatInfo() {
    return mWechatInfo;
  }

  public abstract void setQqInfo(@Nullable BindInfo qqInfo);

  @Nullable
  public BindInfo getQqInfo() {
    return mQqInfo;
  }

  public abstract void setPhoneInfo(@Nullable BindInfo phoneInfo);

  @Nullable
  public BindInfo getPhoneInfo() {
    return mPhoneInfo;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default DataBindingComponent from DataBindingUtil and defers to the four-argument
   * overload.
   */
  @NonNull
  public static FragmentUsercenterAccountbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterAccountbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters, and the caller adds getRoot() itself.
    return DataBindingUtil.<FragmentUsercenterAccountbindBinding>inflate(inflater, R.layout.fragment_usercenter_accountbind, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the overload below, using the default component.
   */
  @NonNull
  public static FragmentUsercenterAccountbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterAccountbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the new root is not attached anywhere and the caller must add
    // getRoot() to a hierarchy.
    return DataBindingUtil.<FragmentUsercenterAccountbindBinding>inflate(inflater, R.layout.fragment_usercenter_accountbind, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentUsercenterAccountbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUsercenterAccountbindBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FragmentUsercenterAccountbindBinding)bind(bindingComponent, view, R.layout.fragment_usercenter_accountbind);
  }
}
