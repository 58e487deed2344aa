/*
 * Declares the views of the word-learning plan card and one bindable Typeface. The constructor
 * only stores the view references that the subclass hands it, and PlanWordsLearnBindingImpl
 * supplies setTypeface together with the dirty tracking. getTypeface returns whatever that setter
 * last stored. The static factories either inflate R.layout.plan_words_learn or bind an already
 * inflated copy, both through DataBindingUtil.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import com.cyvofen.main.customview.OfflineDownloadView;
import com.veldetro.andriod.care.R;

public abstract class PlanWordsLearnBinding extends ViewDataBinding {
  /**
   * PlanWordsLearnBindingImpl writes this field in setTypeface, and getTypeface reads it directly.
   */
  @Bindable
  protected Typeface typeface;

  @NonNull
  public final TextView bookAd;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView daysLeftTag;

  /**
   * divider and topPadding are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final OfflineDownloadView offlineDownloadView;

  @NonNull
  public final TextView planAdjust;

  @NonNull
  public final Space planPadding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTag;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView todayCountTag;

  @NonNull
  public final View topPadding;

  @NonNull
  public final TextView wordlist;

  /**
   * All eighteen views arrive positionally, and the subclass passes its array slots in exactly
   * this order. Adding or reordering a view therefore means changing this parameter list and the
   * call in the subclass together.
   */
  protected PlanWordsLearnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView bookAd, TextView bookName, TextView titleText, TextView daysLeftTag,
      View divider, TextView errorTip, Guideline guideline, Guideline guidelineCenter,
      OfflineDownloadView offlineDownloadView, TextView planAdjust, Space planPadding,
      ProgressBar progressBar, TextView progressTag, TextView refresh, TextView subtitleText,
      TextView todayCountTag, View topPadding, TextView wordlist) {
    // No contained binding is registered here, because none of the views is an included layout
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAd = bookAd;
    this.bookName = bookName;
    this.titleText = titleText;
    this.daysLeftTag = daysLeftTag;
    this.divider = divider;
    this.errorTip = errorTip;
    this.guideline = guideline;
    this.guidelineCenter = guidelineCenter;
    this.offlineDownloadView = offlineDownloadView;
    this.planAdjust = planAdjust;
    this.planPadding = planPadding;
    this.progressBar = progressBar;
    this.progressTag = progressTag;
    this.refresh = refresh;
    this.subtitleText = subtitleText;
    this.todayCountTag = todayCountTag;
    this.topPadding = topPadding;
    this.wordlist = wordlist;
  }

  /**
   * PlanWordsLearnBindingImpl implements this by storing the value, setting dirty bit 0 and
   * requesting a rebind.
   */
  public abstract void setTypeface(@Nullable Typeface typeface);

  @Nullable
  public Typeface getTypeface() {
    return this.typeface;
  }

  /**
   * Each overload that takes no component delegates with DataBindingUtil.getDefaultComponent(), so
   * every inflate path ends in DataBindingUtil.inflate with plan_words_learn.
   */
  @NonNull
  public static PlanWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PlanWordsLearnBinding>inflate(inflater, R.layout.plan_words_learn, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PlanWordsLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the card comes back detached and the caller must add it to
   * a hierarchy.
   */
  @NonNull
  public static PlanWordsLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PlanWordsLearnBinding>inflate(inflater, R.layout.plan_words_learn, null, false, bindingComponent);
  }

  public static PlanWordsLearnBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a plan_words_learn inflation, otherwise the cast fails.
   */
  public static PlanWordsLearnBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PlanWordsLearnBinding)bind(bindingComponent, view, R.layout.plan_words_learn);
  }
}
