/*
 * Binds the lookup_wiki_item_header layout, whose only bound view is one TextView, to a single
 * nullable String. All the static inflate and bind overloads pass this layout id to
 * DataBindingUtil and cast the result to this type. setText is left to the concrete subclass,
 * which stores the value in mText and schedules a rebind. getText just returns the stored value.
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

public abstract class WikiItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value passed to setText. The subclass copies it into titleView on its next
   * binding pass, so reading it gives the requested text even before the view has been updated.
   */
  @Bindable
  protected String mText;

  protected WikiItemHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static WikiItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WikiItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (WikiItemHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static WikiItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static WikiItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (WikiItemHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_header, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static WikiItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WikiItemHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (WikiItemHeaderBinding)bind(component, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_header);
  }
}
