/*
 * Typed access to the word error feedback screen layout, which is an included action bar binding
 * plus a feedbackText TextView. Static inflate overloads inflate
 * R.layout.activity_word_error_feedback through DataBindingUtil and cast the result. The bind
 * overloads attach to an already-inflated root. Overloads without a component pass the default
 * component to the full form. The subclass constructor supplies the located views and the included
 * action bar binding.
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
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.veldetro.andriod.care.R;

public abstract class WordErrorFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final TextView feedbackText;

  protected WordErrorFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding actionBar, TextView feedbackText) {
    // The local field count comes from the subclass and sets how many observed objects the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Makes this binding the container of the action bar binding, so a rebind the action bar
    // requests is scheduled through this one.
    setContainedBinding(this.actionBar);
    this.feedbackText = feedbackText;
  }

  @NonNull
  public static WordErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // This layout's resource name differs from the class name, so the cast is what ties the two
    // together.
    return (WordErrorFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_word_error_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WordErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordErrorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached root. With no parent, parent layout params are not applied to it.
    return (WordErrorFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_word_error_feedback, null, false, bindingComponent);
  }

  public static WordErrorFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WordErrorFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated R.layout.activity_word_error_feedback.
    return (WordErrorFeedbackBinding)bind(bindingComponent, view, R.layout.activity_word_error_feedback);
  }
}
