/*
 * Abstract binding for the lookup_wiki_item_word_compare layout: holds a FrameLayout container, a
 * FlowLayout and a bindable text value whose setter subclasses implement. The static inflate and
 * bind overloads resolve this layout through DataBindingUtil. They use the default component when
 * none is passed.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.wefika.flowlayout.FlowLayout;

public abstract class WikiItemWordCompareBinding extends android.databinding.ViewDataBinding {
  /**
   * Backing field for text; getText returns whatever the subclass setter last stored.
   */
  @Bindable
  protected String mText;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Stores the views located by the subclass into the final public fields; localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected WikiItemWordCompareBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , FrameLayout container
    , FlowLayout flowLayout
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.container = container;
    this.flowLayout = flowLayout;
  }
  public abstract void setText(@Nullable String text);
  @Nullable
  public String getText() {
    return mText;
  }
  @NonNull
  public static WikiItemWordCompareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemWordCompareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot false, or a null parent, returns the root view unattached.
    return android.databinding.DataBindingUtil.<WikiItemWordCompareBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_compare, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WikiItemWordCompareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemWordCompareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passing null and false means the caller must add the returned root to a container itself.
    return android.databinding.DataBindingUtil.<WikiItemWordCompareBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_compare, null, false, bindingComponent);
  }
  public static WikiItemWordCompareBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static WikiItemWordCompareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from lookup_wiki_item_word_compare, looked up by that layout
    // id.
    return (WikiItemWordCompareBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_compare);
  }
}
