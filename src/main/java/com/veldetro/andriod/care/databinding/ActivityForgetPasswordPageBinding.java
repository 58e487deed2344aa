/*
 * Gives typed access to the views of the activity_forget_password_page layout, plus the binding of
 * an included action bar. The views are an email field, a code field with a countdown send button,
 * a password field with show and clear buttons, a submit button, a container and a title. No
 * bindable variables are declared, so this class pushes no values to views on its own. Callers
 * read the view fields and wire behavior themselves. Instances come from the inflate overloads,
 * which fall back to the default component, or from bind on an existing root view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.business.widget.EmailAutoCompleteEditText;
import com.cyvofen.main.customview.CountDownButton;
import com.veldetro.andriod.care.R;

public abstract class ActivityForgetPasswordPageBinding extends ViewDataBinding {
  @NonNull
  public final EmailAutoCompleteEditText emailInput;

  @NonNull
  public final ImageView clearEmailButton;

  /**
   * Unlike the other fields this is a nested binding, not a view, giving access to the included
   * layout's own views.
   */
  @NonNull
  public final ActionBarBasicBinding contentBinding;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearCodeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CountDownButton sendCodeButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView showPasswordButton;

  @NonNull
  public final ImageView clearPasswordButton;

  @NonNull
  public final TextView titleText;

  /**
   * Every reference is final and set once here, so callers can read the fields right after inflate
   * or bind without waiting for a binding pass.
   */
  protected ActivityForgetPasswordPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmailAutoCompleteEditText emailInput, ImageView clearEmailButton,
      ActionBarBasicBinding contentBinding, EditText codeInput, ImageView clearCodeButton,
      Button submitButton, RelativeLayout container, CountDownButton sendCodeButton,
      EditText passwordInput, ImageView showPasswordButton, ImageView clearPasswordButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.clearEmailButton = clearEmailButton;
    this.contentBinding = contentBinding;
    // Registering the included binding makes this binding its container, so its pending bindings
    // run along with this one's.
    setContainedBinding(this.contentBinding);
    this.codeInput = codeInput;
    this.clearCodeButton = clearCodeButton;
    this.submitButton = submitButton;
    this.container = container;
    this.sendCodeButton = sendCodeButton;
    this.passwordInput = passwordInput;
    this.showPasswordButton = showPasswordButton;
    this.clearPasswordButton = clearPasswordButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityForgetPasswordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class registered for
    // R.layout.activity_forget_password_page.
    return (ActivityForgetPasswordPageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forget_password_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root gets no parent layout params and is returned
    // detached.
    return (ActivityForgetPasswordPageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forget_password_page, null, false, component);
  }

  public static ActivityForgetPasswordPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgetPasswordPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Use when the layout was already inflated elsewhere; this binds to the existing views instead
    // of creating new ones.
    return (ActivityForgetPasswordPageBinding)bind(component, view, R.layout.activity_forget_password_page);
  }
}
