/*
 * Declares the binding surface for the learning_calendarview_word_item layout: a title, a subtitle
 * and a divider flag held as bindable fields, plus two TextViews. Setters are abstract so the
 * concrete class can record its own dirty bits and schedule a rebind, while the getters return the
 * stored values. The static inflate and bind overloads all pass this layout id to DataBindingUtil,
 * using the default binding component when none is given.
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
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class LearningCalendarviewWordItemBinding extends ViewDataBinding {

  /**
   * Read by the concrete executeBindings; assigning the field directly sets no dirty bit, so
   * changes should go through the setters.
   */
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mSubtitle;
  @Bindable
  protected boolean mShowDivider;
  /**
   * Assigned once in the constructor from the views the concrete class maps; bindings[2] in that
   * class.
   */
  @NonNull
  public final TextView subtitleView;
  /**
   * bindings[1] in the concrete class.
   */
  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is the number of observable slots the concrete class registers.
   */
  protected LearningCalendarviewWordItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public boolean isShowDivider() {
    return mShowDivider;
  }

  /**
   * The concrete class stores the value, marks it dirty and schedules a rebind rather than
   * touching the view at once.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setShowDivider(boolean showDivider);

  /**
   * Same as the four-argument form with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static LearningCalendarviewWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningCalendarviewWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LearningCalendarviewWordItemBinding>inflate(inflater, R.layout.learning_calendarview_word_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LearningCalendarviewWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningCalendarviewWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LearningCalendarviewWordItemBinding>inflate(inflater, R.layout.learning_calendarview_word_item, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout using the default binding component.
   */
  public static LearningCalendarviewWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LearningCalendarviewWordItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LearningCalendarviewWordItemBinding)bind(bindingComponent, view, R.layout.learning_calendarview_word_item);
  }
}
