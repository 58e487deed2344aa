/*
 * Declares the typed binding for the phrase item layout: it exposes the root LinearLayout and
 * holds the bindable phrase string. The static inflate and bind methods are its entry points, and
 * each inflate overload ends in DataBindingUtil.inflate with lookup_wiki_item_phrase. When no
 * binding component is given, DataBindingUtil's default one is used. The concrete subclass
 * supplies setPhrase.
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

public abstract class LookupWikiItemPhraseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected String mPhrase;

  protected LookupWikiItemPhraseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setPhrase(@Nullable String phrase);

  @Nullable
  public String getPhrase() {
    // Returns whatever was last stored in mPhrase, or null if nothing has been stored yet.
    return mPhrase;
  }

  @NonNull
  public static LookupWikiItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItemPhraseBinding>inflate(inflater, R.layout.lookup_wiki_item_phrase, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LookupWikiItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<LookupWikiItemPhraseBinding>inflate(inflater, R.layout.lookup_wiki_item_phrase, null, false, bindingComponent);
  }

  public static LookupWikiItemPhraseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiItemPhraseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from lookup_wiki_item_phrase, whose layout id is passed so the
    // matching binding class is created.
    return (LookupWikiItemPhraseBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_phrase);
  }
}
