/*
 * Declares the binding for the lookup_wiki_item_new_basicword layout. It holds nine views, from
 * the word and example texts to a FlowLayout of tags and two FrameLayout buttons, plus four
 * variables: a WordEntry item, a meanVisible flag, an ItemContract.ItemPresenter named actions and
 * a Typeface. The setters are abstract, so the concrete subclass can flag each change and rebind,
 * while the getters just return the stored fields. The static inflate and bind overloads pass this
 * layout id to DataBindingUtil and cast the result to this type.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.main.wiki.lookupwiki.contract.ItemContract;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;
import com.veldetro.andriod.care.R;
import com.wefika.flowlayout.FlowLayout;

public abstract class WikiItemNewBasicwordBinding extends ViewDataBinding {
  @NonNull
  public final TextView wordText;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * No variable is bound to meanContainer; the subclass only stores it.
   */
  @NonNull
  public final LinearLayout meanContainer;

  @NonNull
  public final AppCompatTextView sentenceText;

  /**
   * Source of the texts, of the example and accent visibilities, and of the favorite image. A null
   * item leaves the texts empty, both optional texts GONE and the favorite_no drawable shown.
   */
  @Bindable
  protected WordEntry mItem;

  /**
   * When false, the audio icon stays GONE regardless of the item's audio.
   */
  @Bindable
  protected boolean mMeanVisible;

  /**
   * Receives the tag and button clicks. It is read at click time, so replacing it needs no view
   * update.
   */
  @Bindable
  protected ItemContract.ItemPresenter mActions;

  /**
   * Applied only to wordText.
   */
  @Bindable
  protected Typeface mTypeface;

  protected WikiItemNewBasicwordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView wordText, FlowLayout tagLayout, ImageView iconView, FrameLayout leftButton,
      FrameLayout rightButton, TextView exampleText, RelativeLayout headerLayout,
      LinearLayout meanContainer, AppCompatTextView sentenceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordText = wordText;
    this.tagLayout = tagLayout;
    this.iconView = iconView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.exampleText = exampleText;
    this.headerLayout = headerLayout;
    this.meanContainer = meanContainer;
    this.sentenceText = sentenceText;
  }

  public abstract void setItem(@Nullable WordEntry item);

  public abstract void setMeanVisible(boolean meanVisible);

  public abstract void setActions(@Nullable ItemContract.ItemPresenter actions);

  public abstract void setTypeface(@Nullable Typeface typeface);

  @Nullable
  public WordEntry getItem() {
    return mItem;
  }

  public boolean isMeanVisible() {
    return mMeanVisible;
  }

  @Nullable
  public ItemContract.ItemPresenter getActions() {
    return mActions;
  }

  @Nullable
  public Typeface getTypeface() {
    return mTypeface;
  }

  @NonNull
  public static WikiItemNewBasicwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WikiItemNewBasicwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (WikiItemNewBasicwordBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_basicword, root, attachToRoot, component);
  }

  @NonNull
  public static WikiItemNewBasicwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WikiItemNewBasicwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (WikiItemNewBasicwordBinding) DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_basicword, null, false, component);
  }

  public static WikiItemNewBasicwordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WikiItemNewBasicwordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (WikiItemNewBasicwordBinding)bind(component, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_new_basicword);
  }
}
