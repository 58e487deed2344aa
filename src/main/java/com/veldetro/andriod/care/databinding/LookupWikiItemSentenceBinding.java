/*
 * Declares the typed binding for the sentence row layout: seven view fields plus eleven bindable
 * values. The values cover a text string, a Sentence object, state flags, progress, and play and
 * delete click listeners. Each getter returns its stored field as it is. Every setter is abstract,
 * so the concrete binding decides how each value reaches the views. As with the other item
 * bindings, inflate and bind resolve through DataBindingUtil with lookup_wiki_item_sentence and
 * the default component when none is given.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.main.wiki.data.Sentence;
import com.veldetro.andriod.care.R;

public abstract class LookupWikiItemSentenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * This RelativeLayout field is set from the constructor's root parameter, while _root is the
   * binding's top view given to the superclass.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView pronounceIcon;

  @Bindable
  protected String mText;

  @Bindable
  protected Sentence mSentence;

  /**
   * The boolean fields start false and mProgress starts at 0 until a setter stores a value, so the
   * is and get methods report those defaults first.
   */
  @Bindable
  protected boolean mAudioEnabled;

  @Bindable
  protected boolean mRecording;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected View.OnClickListener mPlayClickListener;

  @Bindable
  protected View.OnClickListener mDeleteClickListener;

  @Bindable
  protected int mProgress;

  @Bindable
  protected boolean mHasAudio;

  @Bindable
  protected boolean mHighlighted;

  protected LookupWikiItemSentenceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout root, ProgressBar progressBar,
      TextView wordText, TextView translationText, TextView exampleText, ImageView pronounceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.progressBar = progressBar;
    this.wordText = wordText;
    this.translationText = translationText;
    this.exampleText = exampleText;
    this.pronounceIcon = pronounceIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setSentence(@Nullable Sentence sentence);

  /**
   * Returns the stored Sentence reference, or null until one is set.
   */
  @Nullable
  public Sentence getSentence() {
    return mSentence;
  }

  public abstract void setAudioEnabled(boolean AudioEnabled);

  public boolean isAudioEnabled() {
    return mAudioEnabled;
  }

  public abstract void setRecording(boolean Recording);

  public boolean isRecording() {
    return mRecording;
  }

  public abstract void setSelected(boolean Selected);

  public boolean isSelected() {
    return mSelected;
  }

  public abstract void setExpanded(boolean Expanded);

  public boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setPlayClickListener(@Nullable View.OnClickListener PlayClickListener);

  @Nullable
  public View.OnClickListener getPlayClickListener() {
    return mPlayClickListener;
  }

  public abstract void setDeleteClickListener(@Nullable View.OnClickListener DeleteClickListener);

  @Nullable
  public View.OnClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  public abstract void setProgress(int Progress);

  /**
   * Returns the stored int unchanged; nothing here limits it to a range.
   */
  public int getProgress() {
    return mProgress;
  }

  public abstract void setHasAudio(boolean HasAudio);

  public boolean isHasAudio() {
    return mHasAudio;
  }

  public abstract void setHighlighted(boolean Highlighted);

  public boolean isHighlighted() {
    return mHighlighted;
  }

  @NonNull
  public static LookupWikiItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LookupWikiItemSentenceBinding>inflate(inflater, R.layout.lookup_wiki_item_sentence, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LookupWikiItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookupWikiItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Created with no parent and not attached; the caller must place the returned root view.
    return DataBindingUtil.<LookupWikiItemSentenceBinding>inflate(inflater, R.layout.lookup_wiki_item_sentence, null, false, bindingComponent);
  }

  public static LookupWikiItemSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LookupWikiItemSentenceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from lookup_wiki_item_sentence, whose layout id is passed with
    // it.
    return (LookupWikiItemSentenceBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_sentence);
  }
}
