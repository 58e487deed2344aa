/*
 * Binding contract for the fragment_usercenter_edit_phonev2 layout: a nullable click listener and
 * a nullable String, plus references to a divider, an action TextView and a text TextView.
 * FragmentUsercenterEditPhonev2BindingImpl below supplies the views from its slot array and
 * implements both setters, while the getters here only read the stored fields.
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
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class FragmentUsercenterEditPhonev2Binding extends ViewDataBinding {
  /**
   * The implementation attaches this to actionView only.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The implementation writes this into textView, null included.
   */
  @Bindable
  protected String mText;

  /**
   * Typed as a plain View; no bindable value is applied to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView textView;

  /**
   * The implementation passes slots 3, 2 and 1 for divider, actionView and textView.
   */
  protected FragmentUsercenterEditPhonev2Binding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View divider, TextView actionView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.actionView = actionView;
    this.textView = textView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FragmentUsercenterEditPhonev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterEditPhonev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Adds the view to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<FragmentUsercenterEditPhonev2Binding>inflate(inflater, R.layout.fragment_usercenter_edit_phonev2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUsercenterEditPhonev2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUsercenterEditPhonev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the caller must add getRoot() to a hierarchy itself.
    return DataBindingUtil.<FragmentUsercenterEditPhonev2Binding>inflate(inflater, R.layout.fragment_usercenter_edit_phonev2, null, false, bindingComponent);
  }

  public static FragmentUsercenterEditPhonev2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUsercenterEditPhonev2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view comes from fragment_usercenter_edit_phonev2.
    return (FragmentUsercenterEditPhonev2Binding)bind(bindingComponent, view, R.layout.fragment_usercenter_edit_phonev2);
  }
}
