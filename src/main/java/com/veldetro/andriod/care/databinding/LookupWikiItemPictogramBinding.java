/*
 * Declares the typed binding for the pictogram item layout: it exposes a FrameLayout and the
 * pictogram ImageView and holds a bindable label string. The inflate overloads without a component
 * fall back to DataBindingUtil's default component. Each inflate path ends in
 * DataBindingUtil.inflate with lookup_wiki_item_pictogram, while bind wraps a view that is already
 * inflated. The concrete subclass implements setLabel.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldetro.andriod.care.R;

public abstract class LookupWikiItemPictogramBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView pictogramImage;

  @Bindable
  protected String mLabel;

  /**
   * The subclass constructor resolves the two views and hands them in; they are kept as final
   * public fields so callers can use them directly.
   */
  protected LookupWikiItemPictogramBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView pictogramImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pictogramImage = pictogramImage;
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    // Returns the stored label, or null until a value is stored.
    return mLabel;
  }

  @NonNull
  public static LookupWikiItemPictogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemPictogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItemPictogramBinding>inflate(inflater, R.layout.lookup_wiki_item_pictogram, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LookupWikiItemPictogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemPictogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return DataBindingUtil.<LookupWikiItemPictogramBinding>inflate(inflater, R.layout.lookup_wiki_item_pictogram, null, false, bindingComponent);
  }

  public static LookupWikiItemPictogramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiItemPictogramBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should come from lookup_wiki_item_pictogram; that layout id is passed along with
    // it.
    return (LookupWikiItemPictogramBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_pictogram);
  }
}
