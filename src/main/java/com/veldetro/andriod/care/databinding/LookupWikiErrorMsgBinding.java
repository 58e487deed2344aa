/*
 * Declares the binding for the lookup_wiki_error_msg layout. It holds a primary and a secondary
 * click listener as bindable fields with getters and abstract setters, and exposes no views of its
 * own; the concrete class decides which listener reaches which view. The static inflate and bind
 * overloads pass this layout id to DataBindingUtil, falling back to the default binding component.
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

public abstract class LookupWikiErrorMsgBinding extends ViewDataBinding {

  /**
   * Returned by its getter; assigned by the concrete setter.
   */
  @Bindable
  protected View.OnClickListener mPrimaryClickListener;
  /**
   * The concrete class attaches this to its message TextView on the next pass.
   */
  @Bindable
  protected View.OnClickListener mSecondaryClickListener;

  /**
   * No view fields are passed up, unlike bindings that expose named views.
   */
  protected LookupWikiErrorMsgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public View.OnClickListener getPrimaryClickListener() {
    return mPrimaryClickListener;
  }

  @Nullable
  public View.OnClickListener getSecondaryClickListener() {
    return mSecondaryClickListener;
  }

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static LookupWikiErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiErrorMsgBinding>inflate(inflater, R.layout.lookup_wiki_error_msg, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LookupWikiErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiErrorMsgBinding>inflate(inflater, R.layout.lookup_wiki_error_msg, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout using the default binding component.
   */
  public static LookupWikiErrorMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiErrorMsgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LookupWikiErrorMsgBinding)bind(bindingComponent, view, R.layout.lookup_wiki_error_msg);
  }
}
