/*
 * Defines the typed binding for the pop_point_window_layout layout. It holds final references to
 * twenty views and eleven @Bindable values that describe the word shown, its extra info, typeface,
 * state flags, a model and a callback. The setters are abstract, so an implementing subclass
 * decides how each value reaches the views; the getters here only return the protected field.
 * Instances come from the inflate overloads, which build a new view tree from
 * R.layout.pop_point_window_layout, or from bind, which wraps a view already inflated from that
 * layout; forms without a component use DataBindingUtil's default component.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.main.customview.PopPointWindowLayout;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.veldetro.andriod.care.R;
import com.wefika.flowlayout.FlowLayout;

import me.grantland.widget.AutofitTextView;

/**
 * Callers hold this base type and push data through its setters; the concrete subclass supplies
 * the rebinding logic behind them.
 */
public abstract class PopPointWindowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final View spacer;

  @NonNull
  public final FlowLayout synonymLayout;

  @NonNull
  public final FlowLayout antonymLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final AutofitTextView wordText;

  /**
   * Backing fields for the getters below. They are protected so the implementing subclass can
   * write them in its setters, and each is null or false until a setter runs.
   */
  @Bindable
  protected Word word;

  @Bindable
  protected ExtendedWordInfo wordInfo;

  @Bindable
  protected Typeface typeface;

  @Bindable
  protected boolean audioReady;

  @Bindable
  protected boolean imageReady;

  @Bindable
  protected com.cyvofen.main.model.PopPointModel model;

  @Bindable
  protected boolean featured;

  @Bindable
  protected boolean known;

  @Bindable
  protected boolean starred;

  @Bindable
  protected boolean reviewed;

  @Bindable
  protected PopPointWindowLayout.TransmitCallback popPointCallback;

  /**
   * Receives view references already located in the inflated tree and stores them in the public
   * final fields; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected PopPointWindowLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, FlowLayout tagLayout, TextView subtitleText,
      ImageView leftIcon, ImageView rightIcon, View divider, ImageView closeButton,
      RelativeLayout contentLayout, View bottomDivider, TextView meaningText, TextView exampleText,
      FrameLayout progressContainer, ProgressBar progressBar, TextView countText,
      TextView phoneticText, View spacer, FlowLayout synonymLayout, FlowLayout antonymLayout,
      LinearLayout detailLayout, AutofitTextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.meaningText = meaningText;
    this.exampleText = exampleText;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.countText = countText;
    this.phoneticText = phoneticText;
    this.spacer = spacer;
    this.synonymLayout = synonymLayout;
    this.antonymLayout = antonymLayout;
    this.detailLayout = detailLayout;
    this.wordText = wordText;
  }

  /**
   * Each setter is abstract. The matching getter returns the protected field, so it reflects a new
   * value only if the implementation stores it there.
   */
  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    return this.word;
  }

  public abstract void setWordInfo(@Nullable ExtendedWordInfo wordInfo);

  @Nullable
  public ExtendedWordInfo getWordInfo() {
    return this.wordInfo;
  }

  public abstract void setTypeface(@Nullable Typeface typeface);

  @Nullable
  public Typeface getTypeface() {
    return this.typeface;
  }

  public abstract void setAudioReady(boolean audioReady);

  public boolean isAudioReady() {
    return this.audioReady;
  }

  public abstract void setImageReady(boolean imageReady);

  public boolean isImageReady() {
    return this.imageReady;
  }

  public abstract void setModel(@Nullable com.cyvofen.main.model.PopPointModel model);

  @Nullable
  public com.cyvofen.main.model.PopPointModel getModel() {
    return this.model;
  }

  public abstract void setFeatured(boolean featured);

  public boolean isFeatured() {
    return this.featured;
  }

  public abstract void setKnown(boolean known);

  public boolean isKnown() {
    return this.known;
  }

  public abstract void setStarred(boolean starred);

  public boolean isStarred() {
    return this.starred;
  }

  public abstract void setReviewed(boolean reviewed);

  public boolean isReviewed() {
    return this.reviewed;
  }

  public abstract void setPopPointCallback(@Nullable PopPointWindowLayout.TransmitCallback popPointCallback);

  @Nullable
  public PopPointWindowLayout.TransmitCallback getPopPointCallback() {
    return this.popPointCallback;
  }

  /**
   * Inflates into root with DataBindingUtil's default component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static PopPointWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPointWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for this layout id,
    // which must extend this type.
    return ((PopPointWindowLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pop_point_window_layout, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PopPointWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPointWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((PopPointWindowLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pop_point_window_layout, null, false, component));
  }

  /**
   * Wraps an existing view instead of inflating. The view must come from pop_point_window_layout
   * for the cast to hold.
   */
  public static PopPointWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopPointWindowLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout id.
    return (PopPointWindowLayoutBinding)bind(component, view, R.layout.pop_point_window_layout);
  }
}
