/*
 * Gives typed access to the activity_forcebind layout: the dialog container, its three text views
 * and three click listeners held as bindable variables. Callers get an instance from inflate,
 * which builds the layout, or from bind, which wraps a view already built from it. Listeners then
 * go in through the setters. The setters are abstract, so a subclass decides how a stored listener
 * reaches the views. The getters only read the stored fields back.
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
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ActivityForcebindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Bindable variables are written through the abstract setters, not directly, so the subclass can
   * note what changed; each stays null until it is set.
   */
  @Bindable
  protected View.OnClickListener firstClickListener;

  @Bindable
  protected View.OnClickListener secondClickListener;

  @Bindable
  protected View.OnClickListener thirdClickListener;

  /**
   * The view arguments are pulled from the inflated hierarchy by the caller; _localFieldCount goes
   * straight to ViewDataBinding as the number of observable fields to watch.
   */
  protected ActivityForcebindBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dialogLayout, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLayout = dialogLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  @Nullable
  public View.OnClickListener getFirstClickListener() {
    return firstClickListener;
  }

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

  @Nullable
  public View.OnClickListener getSecondClickListener() {
    return secondClickListener;
  }

  public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);

  @Nullable
  public View.OnClickListener getThirdClickListener() {
    return thirdClickListener;
  }

  @NonNull
  public static ActivityForcebindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForcebindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class registered for R.layout.activity_forcebind, so this
    // cast depends on that layout mapping to this binding.
    return (ActivityForcebindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forcebind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForcebindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForcebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the returned root is added to no view group
    // and the caller must attach it.
    return (ActivityForcebindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forcebind, null, false, component);
  }

  public static ActivityForcebindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForcebindBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ActivityForcebindBinding)bind(component, view, R.layout.activity_forcebind);
  }
}
