/*
 * Declares the views and bindable state for the calendar screen layout and leaves the
 * change-tracking setters to a generated subclass. The view fields are fixed at construction,
 * while mViewModel and mDimmed change through the abstract setters and are read back by the
 * getters. The static inflate and bindView factories all end in DataBindingUtil with
 * R.layout.activity_daka_calendar, using the default DataBindingComponent when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.calendar.DakaCalendarViewModel;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.veldetro.andriod.care.R;

/**
 * Base binding for the calendar screen layout; it exposes the inflated views and two bindable
 * variables, mViewModel and mDimmed.
 */
public abstract class DakaCalendarBinding2 extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @Bindable
  protected DakaCalendarViewModel mViewModel;

  @Bindable
  protected boolean mDimmed;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  /**
   * The subclass passes the views positionally in exactly this order, and _localFieldCount is
   * forwarded to ViewDataBinding for observable-field tracking.
   */
  protected DakaCalendarBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ActionBarBasicBinding toolbarLayout, ConstraintLayout contentLayout, BottomSheetLayout bottomSheet,
      TextView dateText, RecyclerView recyclerView, Guideline guideline, ProgressBar progressBar,
      TextView monthText, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // The toolbar is an included layout with its own binding; registering it as a contained
    // binding links it to this binding as its parent.
    setContainedBinding(this.toolbarLayout);
    this.contentLayout = contentLayout;
    this.bottomSheet = bottomSheet;
    this.dateText = dateText;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.monthText = monthText;
    this.yearText = yearText;
  }

  public abstract void setViewModel(@Nullable DakaCalendarViewModel viewModel);

  /**
   * Returns the field as last stored by the subclass setter, without any lookup or copy.
   */
  @Nullable
  public DakaCalendarViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setDimmed(boolean dimmed);

  public boolean isDimmed() {
    return this.mDimmed;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static DakaCalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DakaCalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DakaCalendarBinding2>inflate(inflater, R.layout.activity_daka_calendar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DakaCalendarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the layout comes back detached and the caller must add it
   * to a hierarchy.
   */
  @NonNull
  public static DakaCalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DakaCalendarBinding2>inflate(inflater, R.layout.activity_daka_calendar, null, false, bindingComponent);
  }

  public static DakaCalendarBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_daka_calendar inflation for the cast to succeed.
   */
  public static DakaCalendarBinding2 bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DakaCalendarBinding2)bind(bindingComponent, view, R.layout.activity_daka_calendar);
  }
}
