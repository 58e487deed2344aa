/*
 * Declares the binding for the lookup_wiki_item_button layout: one bindable click listener with a
 * getter and an abstract setter. The static inflate and bind overloads all pass this layout id to
 * DataBindingUtil, using the default binding component when none is given.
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

public abstract class LookupWikiItemButtonBinding extends ViewDataBinding {

  /**
   * The concrete class attaches this to the layout root on the next pass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * No view fields are passed up.
   */
  protected LookupWikiItemButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static LookupWikiItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItemButtonBinding>inflate(inflater, R.layout.lookup_wiki_item_button, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LookupWikiItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItemButtonBinding>inflate(inflater, R.layout.lookup_wiki_item_button, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout using the default binding component.
   */
  public static LookupWikiItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiItemButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LookupWikiItemButtonBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_button);
  }
}
