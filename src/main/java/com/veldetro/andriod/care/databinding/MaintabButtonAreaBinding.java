/*
 * Typed handle on the maintab_button_area layout that holds nine of its views as public final
 * fields, so callers reach them without findViewById. The layout binds no variables. The subclass
 * constructor fills the fields once from the mapped bindings array, and they never change after
 * that. The inflate overloads default the binding component and the parent, and all of them call
 * DataBindingUtil.inflate with this layout id. The bind overloads wrap a view already inflated
 * from the layout.
 */
package com.veldetro.andriod.care.databinding;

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

import com.cyvofen.client.business.view.RotatingImageView;
import com.veldetro.andriod.care.R;

public abstract class MaintabButtonAreaBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is content.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dakaButton;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View dakaDivider;

  @NonNull
  public final LinearLayout finishButtons;

  @NonNull
  public final TextView iReadButtonBeta;

  @NonNull
  public final RotatingImageView loadingIcon;

  @NonNull
  public final TextView scheduleInstruction;

  @NonNull
  public final TextView startStudy;

  @NonNull
  public final TextView wantMoreButton;

  /**
   * The arguments arrive in field order, which differs from the index order in the bindings array;
   * the subclass matches each slot to its parameter.
   */
  protected MaintabButtonAreaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView dakaButton, View dakaDivider,
      LinearLayout finishButtons, TextView iReadButtonBeta, RotatingImageView loadingIcon,
      TextView scheduleInstruction, TextView startStudy, TextView wantMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dakaButton = dakaButton;
    this.dakaDivider = dakaDivider;
    this.finishButtons = finishButtons;
    this.iReadButtonBeta = iReadButtonBeta;
    this.loadingIcon = loadingIcon;
    this.scheduleInstruction = scheduleInstruction;
    this.startStudy = startStudy;
    this.wantMoreButton = wantMoreButton;
  }

  @NonNull
  public static MaintabButtonAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintabButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return DataBindingUtil.<MaintabButtonAreaBinding>inflate(inflater, R.layout.maintab_button_area, null, false, bindingComponent);
  }

  @NonNull
  public static MaintabButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintabButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The root and attachToRoot arguments are handed unchanged to DataBindingUtil.inflate.
    return DataBindingUtil.<MaintabButtonAreaBinding>inflate(inflater, R.layout.maintab_button_area, root, attachToRoot, bindingComponent);
  }

  public static MaintabButtonAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MaintabButtonAreaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from maintab_button_area; the cast relies on that layout id.
    return (MaintabButtonAreaBinding)bind(bindingComponent, view, R.layout.maintab_button_area);
  }
}
