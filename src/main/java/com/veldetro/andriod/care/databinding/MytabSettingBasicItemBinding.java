/*
 * Typed handle on the mytab_setting_basic_item layout. Seven bindable properties describe the
 * item: title, subtitle, icon, click listener, showArrow, endIconVisibility and switchOn. Three
 * views are public for direct access. The setters are abstract, so a concrete binding must store
 * each value in its protected field and schedule the views' update. The getters here only read
 * those fields, so a getter returns what was last set even before the views change. The inflate
 * and bind overloads default the component and the parent, and resolve to this layout id.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class MytabSettingBasicItemBinding extends ViewDataBinding {


  /**
   * A plain int that starts at 0; the getter returns whatever was set, unchecked.
   */
  @Bindable
  protected int mEndIconVisibility;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected boolean mShowArrow;

  /**
   * A boxed Boolean, so it has three states: null is distinct from false, and null is what
   * getSwitchOn returns before any set.
   */
  @Bindable
  protected Boolean mSwitchOn;

  /**
   * Both strings, like the icon and the listener, start null until set.
   */
  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  /**
   * These views are final and assigned once in the constructor, so the references never change for
   * the life of the binding.
   */
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive as arguments and are stored as they are; the base constructor receives only
   * the count of observable fields.
   */
  protected MytabSettingBasicItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setEndIconVisibility(int endIconVisibility);

  public int getEndIconVisibility() {
    return mEndIconVisibility;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setShowArrow(boolean showArrow);

  public boolean getShowArrow() {
    return mShowArrow;
  }

  public abstract void setSwitchOn(@Nullable Boolean switchOn);

  @Nullable
  public Boolean getSwitchOn() {
    return mSwitchOn;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MytabSettingBasicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MytabSettingBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return DataBindingUtil.<MytabSettingBasicItemBinding>inflate(inflater, R.layout.mytab_setting_basic_item, null, false, bindingComponent);
  }

  @NonNull
  public static MytabSettingBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MytabSettingBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MytabSettingBasicItemBinding>inflate(inflater, R.layout.mytab_setting_basic_item, root, attachToRoot, bindingComponent);
  }

  public static MytabSettingBasicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MytabSettingBasicItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from mytab_setting_basic_item; the cast relies on that layout id.
    return (MytabSettingBasicItemBinding)bind(bindingComponent, view, R.layout.mytab_setting_basic_item);
  }
}
