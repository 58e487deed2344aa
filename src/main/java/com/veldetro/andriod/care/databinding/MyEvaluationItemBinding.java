/*
 * Declares the binding for one evaluation item: a line chart, a progress bar and five text views
 * for title, value, unit, hint and note. It also holds five bindable inputs: a title, a list of
 * integers, an expanded flag, a click listener and an index. Callers set the inputs through
 * abstract setters that a subclass implements and read them back through the getters.
 * FragmentMyEvaluationBinding holds two of these as firstItem and secondItem, and the static
 * factories inflate or bind the fragment_my_evaluation_item layout.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.veldetro.andriod.care.R;

import java.util.List;

public abstract class MyEvaluationItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView noteView;

  @Bindable
  protected String mTitle;

  /**
   * Holds the list reference last stored by the subclass's setter; the setter's annotation allows
   * null.
   */
  @Bindable
  protected List<Integer> mValues;

  /**
   * The primitive inputs start at false and 0, so getExpanded and getIndex return these before any
   * value is set.
   */
  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected int mIndex;

  protected MyEvaluationItemBinding(android.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount, LineChart chart, TextView titleView,
      ProgressBar progressBar, TextView valueView, TextView unitView, TextView hintView,
      TextView noteView) {
    // Unlike the fragment binding, this constructor registers no contained binding; it only keeps
    // the view references passed in by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.valueView = valueView;
    this.unitView = unitView;
    this.hintView = hintView;
    this.noteView = noteView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValues(@Nullable List<Integer> values);

  @Nullable
  public List<Integer> getValues() {
    return mValues;
  }

  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static MyEvaluationItemBinding inflateMyEvaluationItem(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload takes an explicit
    // component instead.
    return inflateMyEvaluationItem(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyEvaluationItemBinding inflateMyEvaluationItem(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MyEvaluationItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_my_evaluation_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyEvaluationItemBinding inflateMyEvaluationItem(@NonNull LayoutInflater inflater) {
    return inflateMyEvaluationItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyEvaluationItemBinding inflateMyEvaluationItem(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return (MyEvaluationItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_my_evaluation_item, null, false, component);
  }

  public static MyEvaluationItemBinding bindMyEvaluationItem(@NonNull View view) {
    return bindMyEvaluationItem(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyEvaluationItemBinding bindMyEvaluationItem(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps this binding onto an existing view inflated from fragment_my_evaluation_item rather
    // than inflating a new one.
    return (MyEvaluationItemBinding)bind(component, view, R.layout.fragment_my_evaluation_item);
  }
}
