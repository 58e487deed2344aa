/*
 * Declares the binding for the fragment_my_evaluation layout, which holds two item bindings of the
 * same type and an optional EvaluationViewModel. The static factories either inflate the layout or
 * attach to a view already inflated from it, using the default or a given DataBindingComponent.
 * Each factory casts the result to this abstract type, and subclasses finish it by implementing
 * setViewModel.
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

import com.cyvofen.main.activity.myevaluationd.EvaluationViewModel;
import com.veldetro.andriod.care.R;

public abstract class FragmentMyEvaluationBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.veldetro.andriod.care.databinding.MyEvaluationItemBinding firstItem;

  @NonNull
  public final com.veldetro.andriod.care.databinding.MyEvaluationItemBinding secondItem;

  @Bindable
  protected EvaluationViewModel mViewModel;

  protected FragmentMyEvaluationBinding(android.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount,
      com.veldetro.andriod.care.databinding.MyEvaluationItemBinding firstItem,
      com.veldetro.andriod.care.databinding.MyEvaluationItemBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    // setContainedBinding makes this binding the container of each item, so the items' rebind
    // requests are routed through this binding rather than scheduled on their own.
    setContainedBinding(this.firstItem);
    this.secondItem = secondItem;
    setContainedBinding(this.secondItem);
  }

  public abstract void setViewModel(@Nullable EvaluationViewModel viewModel);

  @Nullable
  public EvaluationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyEvaluationBinding inflateMyEvaluation(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateMyEvaluation(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyEvaluationBinding inflateMyEvaluation(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Per LayoutInflater, a non-null root with attachToRoot false lends only its layout
    // parameters, while attachToRoot true also adds the new root to it.
    return (FragmentMyEvaluationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_my_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyEvaluationBinding inflateMyEvaluation(@NonNull LayoutInflater inflater) {
    return inflateMyEvaluation(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyEvaluationBinding inflateMyEvaluation(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller must
    // add it to a view hierarchy.
    return (FragmentMyEvaluationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_my_evaluation, null, false, component);
  }

  public static FragmentMyEvaluationBinding bindMyEvaluation(@NonNull View view) {
    return bindMyEvaluation(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyEvaluationBinding bindMyEvaluation(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Creates no views: it maps this binding onto an existing view that was inflated from
    // fragment_my_evaluation.
    return (FragmentMyEvaluationBinding)bind(component, view, R.layout.fragment_my_evaluation);
  }
}
