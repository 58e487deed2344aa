/*
 * Defines the typed binding for the schedule_book_item layout. It exposes seven final view
 * references and six @Bindable values: five state booleans and one BookRecord. The setters are
 * abstract and the getters return the protected fields. The static inflate overloads create the
 * tree from R.layout.schedule_book_item, and bind wraps a view already inflated from that layout.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.main.activity.schedule.bookbinding.BookView;
import com.veldetro.andriod.care.R;

/**
 * Base type that list code holds; ScheduleBookItemBindingImpl supplies the setters and the logic
 * that turns the values into visibilities, text and colors.
 */
public abstract class ScheduleBookItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final BookView bookView;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView wordCountText;

  /**
   * Protected backing fields written by the subclass setters; the booleans default to false and
   * book to null until set.
   */
  @Bindable
  protected boolean finished;

  @Bindable
  protected boolean today;

  @Bindable
  protected boolean pending;

  @Bindable
  protected boolean locked;

  @Bindable
  protected boolean selected;

  @Bindable
  protected BookRecord book;

  /**
   * Stores the view references found during mapping, including the BookView and the root
   * ConstraintLayout.
   */
  protected ScheduleBookItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView statusIcon, ImageView bookCover, BookView bookView,
      TextView bookNameText, ImageView checkIcon, ConstraintLayout rootLayout,
      TextView wordCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.bookCover = bookCover;
    this.bookView = bookView;
    this.bookNameText = bookNameText;
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.wordCountText = wordCountText;
  }

  /**
   * Each abstract setter is paired with a getter that returns the stored field, so the getter is
   * only as current as the implementation keeps it.
   */
  public abstract void setFinished(boolean finished);

  public boolean isFinished() {
    return this.finished;
  }

  public abstract void setToday(boolean today);

  public boolean isToday() {
    return this.today;
  }

  public abstract void setPending(boolean pending);

  public boolean isPending() {
    return this.pending;
  }

  public abstract void setLocked(boolean locked);

  public boolean isLocked() {
    return this.locked;
  }

  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return this.selected;
  }

  public abstract void setBook(@Nullable BookRecord book);

  @Nullable
  public BookRecord getBook() {
    return this.book;
  }

  /**
   * Inflates into root using the default component; the cast assumes the layout's registered
   * binding subclasses this type.
   */
  @NonNull
  public static ScheduleBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((ScheduleBookItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_book_item, root, attachToRoot, component));
  }

  /**
   * Parentless inflate: the caller attaches the returned binding's root view.
   */
  @NonNull
  public static ScheduleBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ScheduleBookItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.schedule_book_item, null, false, component));
  }

  /**
   * Binds to an existing view that must have been inflated from schedule_book_item.
   */
  public static ScheduleBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleBookItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ScheduleBookItemBinding)bind(component, view, R.layout.schedule_book_item);
  }
}
