/*
 * Binding for the showoff_drag_view_card layout. It exposes the title, the book name, the day and
 * word counts with their icons and captions, a divider, a show-off button frame, a loading frame
 * with its progress bar and hint, and a bottom hint. It declares no variables, so callers write
 * into these final view fields directly. The static inflate and bind factories either build a new
 * tree or attach to one already inflated. The drag view binding holds one of these as its included
 * card.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ShowOffDragViewCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView dayBottomTitle;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintBottom;

  @NonNull
  public final ImageView iconDays;

  @NonNull
  public final ImageView iconWords;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView loadingHint;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View middle;

  @NonNull
  public final FrameLayout showOffButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordBottomTitle;

  @NonNull
  public final TextView wordsText;

  /**
   * Fields are assigned in parameter order, and the subclass fills each parameter from one slot of
   * its bound views array. Reordering these parameters therefore requires matching changes in that
   * subclass.
   */
  protected ShowOffDragViewCardBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView bookName, TextView dayBottomTitle, TextView daysText,
      View divider, TextView hintBottom, ImageView iconDays, ImageView iconWords,
      FrameLayout loadingLayout, TextView loadingHint, ProgressBar loadingProgress, View middle,
      FrameLayout showOffButton, TextView title, TextView wordBottomTitle, TextView wordsText) {
    super(bindingComponent, root, localFieldCount);
    this.bookName = bookName;
    this.dayBottomTitle = dayBottomTitle;
    this.daysText = daysText;
    this.divider = divider;
    this.hintBottom = hintBottom;
    this.iconDays = iconDays;
    this.iconWords = iconWords;
    this.loadingLayout = loadingLayout;
    this.loadingHint = loadingHint;
    this.loadingProgress = loadingProgress;
    this.middle = middle;
    this.showOffButton = showOffButton;
    this.title = title;
    this.wordBottomTitle = wordBottomTitle;
    this.wordsText = wordsText;
  }

  @NonNull
  public static ShowOffDragViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets DataBindingUtil pick the binding class for the card layout. The component
   * supplies any custom binding adapters.
   */
  @NonNull
  public static ShowOffDragViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShowOffDragViewCardBinding>inflate(inflater, R.layout.showoff_drag_view_card, root, attachToRoot, component);
  }

  /**
   * Convenience overload that falls back to DataBindingUtil's default component.
   */
  @NonNull
  public static ShowOffDragViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowOffDragViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree with no parent; the caller decides where to add it.
    return DataBindingUtil.<ShowOffDragViewCardBinding>inflate(inflater, R.layout.showoff_drag_view_card, null, false, component);
  }

  public static ShowOffDragViewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from showoff_drag_view_card and casts the result to this
   * type.
   */
  public static ShowOffDragViewCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ShowOffDragViewCardBinding)bind(component, view, R.layout.showoff_drag_view_card);
  }
}
