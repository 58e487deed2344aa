/*
 * Abstract binding for the lookup_wiki_item_text layout: holds the layout's TextView and a
 * bindable text value whose setter subclasses supply. Its static factories inflate or bind that
 * layout through DataBindingUtil. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

public abstract class WikiItemTextBinding extends android.databinding.ViewDataBinding {
  /**
   * Backing field that subclasses write in setText and getText returns.
   */
  @Bindable
  protected String mText;
  @NonNull
  public final TextView textView;

  /**
   * Receives views already located by the subclass; localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected WikiItemTextBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , TextView textView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.textView = textView;
  }
  public abstract void setText(@Nullable String text);
  @Nullable
  public String getText() {
    return mText;
  }
  @NonNull
  public static WikiItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class from this layout id and returns it typed
    // through the type parameter.
    return android.databinding.DataBindingUtil.<WikiItemTextBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_text, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WikiItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passing a null parent and false returns a root view that is not attached to any container.
    return android.databinding.DataBindingUtil.<WikiItemTextBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_text, null, false, bindingComponent);
  }
  public static WikiItemTextBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static WikiItemTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from lookup_wiki_item_text, looked up by that layout id.
    return (WikiItemTextBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_text);
  }
}
