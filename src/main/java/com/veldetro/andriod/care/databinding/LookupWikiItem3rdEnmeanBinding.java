/*
 * Declares the binding for the lookup_wiki_item_3rd_enmean layout: one bindable enMean string with
 * a getter and an abstract setter, and a rootLayout field for a LinearLayout in the layout. The
 * static inflate and bind overloads all pass this layout id to DataBindingUtil, using the default
 * binding component when none is given.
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

import com.veldetro.andriod.care.R;

public abstract class LookupWikiItem3rdEnmeanBinding extends ViewDataBinding {

  /**
   * Read by the concrete executeBindings; set it through setEnMean so a rebind is scheduled.
   */
  @Bindable
  protected String mEnMean;
  /**
   * In the concrete class this is the view with id item (bindings[2]), not the layout root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable slots the concrete class registers.
   */
  protected LookupWikiItem3rdEnmeanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @Nullable
  public String getEnMean() {
    return mEnMean;
  }

  /**
   * The concrete class hands this value to the included header as its text.
   */
  public abstract void setEnMean(@Nullable String enMean);

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static LookupWikiItem3rdEnmeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItem3rdEnmeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItem3rdEnmeanBinding>inflate(inflater, R.layout.lookup_wiki_item_3rd_enmean, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LookupWikiItem3rdEnmeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItem3rdEnmeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItem3rdEnmeanBinding>inflate(inflater, R.layout.lookup_wiki_item_3rd_enmean, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout using the default binding component.
   */
  public static LookupWikiItem3rdEnmeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiItem3rdEnmeanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LookupWikiItem3rdEnmeanBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_3rd_enmean);
  }
}
