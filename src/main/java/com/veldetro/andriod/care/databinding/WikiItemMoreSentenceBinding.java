/*
 * Declares the binding for the lookup_wiki_item_more_sentence layout: a title TextView, a
 * LinearLayout container and three variables (a nullable text plus the flags appended and
 * collapsed). The setters are abstract, so the concrete subclass can mark each change and schedule
 * a rebind, while the getters return the stored fields directly. The static inflate and bind
 * overloads pass this layout id to DataBindingUtil and cast the result to this type.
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

public abstract class WikiItemMoreSentenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout moreContainer;

  @Bindable
  protected String mText;

  /**
   * Defaults to false. The subclass turns it into the container's top padding and the included
   * header's visibility.
   */
  @Bindable
  protected boolean mAppended;

  /**
   * Defaults to false. The subclass shows titleView when it is true and moreContainer when it is
   * false, so exactly one of the two is visible after a pass.
   */
  @Bindable
  protected boolean mCollapsed;

  protected WikiItemMoreSentenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout moreContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.moreContainer = moreContainer;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setAppended(boolean appended);

  public abstract void setCollapsed(boolean collapsed);

  @Nullable
  public String getText() {
    return mText;
  }

  public boolean isAppended() {
    return mAppended;
  }

  public boolean isCollapsed() {
    return mCollapsed;
  }

  /**
   * Uses the default component registered with DataBindingUtil; the four-argument form lets a
   * caller supply its own.
   */
  @NonNull
  public static WikiItemMoreSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WikiItemMoreSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (WikiItemMoreSentenceBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_more_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static WikiItemMoreSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WikiItemMoreSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (WikiItemMoreSentenceBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_more_sentence, null, false, component);
  }

  public static WikiItemMoreSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WikiItemMoreSentenceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (WikiItemMoreSentenceBinding)bind(component, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_more_sentence);
  }
}
