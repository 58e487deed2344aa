/*
 * Typed access to the word list screen layout: an included action bar binding, a navigator, an
 * edit bar holding edit and sort RoundedButtons, a word count header, a collect-word-review
 * TextView and a FrameLayout placeholder. Static inflate overloads inflate
 * R.layout.activity_wordlist_without_theme through DataBindingUtil, and the bind overloads attach
 * to an existing root. Both use the default component when none is given.
 * WordListWithoutThemeBindingImpl builds the instance, observes the action bar and sets the action
 * bar's color and title.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.business.widget.RoundedButton;
import com.cyvofen.main.customview.WordListNavigation;
import com.veldetro.andriod.care.R;

public abstract class WordListWithoutThemeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final TextView collectWordReview;

  @NonNull
  public final RoundedButton edit;

  @NonNull
  public final WordListNavigation navigator;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final RoundedButton sort;

  @NonNull
  public final TextView wordCountHeader;

  @NonNull
  public final RelativeLayout wordlistEditBar;

  protected WordListWithoutThemeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding actionBar, TextView collectWordReview,
      RoundedButton edit, WordListNavigation navigator, FrameLayout placeholder,
      RoundedButton sort, TextView wordCountHeader, RelativeLayout wordlistEditBar) {
    // WordListWithoutThemeBindingImpl passes 1, which reserves observed-field slot 0 for the
    // action bar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the included action bar to this binding as its container, so the action bar's rebind
    // requests flow through here and this binding can run the action bar's pending bindings in its
    // own pass.
    setContainedBinding(this.actionBar);
    this.collectWordReview = collectWordReview;
    this.edit = edit;
    this.navigator = navigator;
    this.placeholder = placeholder;
    this.sort = sort;
    this.wordCountHeader = wordCountHeader;
    this.wordlistEditBar = wordlistEditBar;
  }

  @NonNull
  public static WordListWithoutThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordListWithoutThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on R.layout.activity_wordlist_without_theme producing a
    // WordListWithoutThemeBinding subclass.
    return (WordListWithoutThemeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wordlist_without_theme, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WordListWithoutThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordListWithoutThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and nothing is attached, so the caller must add the returned root to a
    // window or parent itself.
    return (WordListWithoutThemeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_wordlist_without_theme, null, false, bindingComponent);
  }

  public static WordListWithoutThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WordListWithoutThemeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated R.layout.activity_wordlist_without_theme.
    return (WordListWithoutThemeBinding)bind(bindingComponent, view, R.layout.activity_wordlist_without_theme);
  }
}
