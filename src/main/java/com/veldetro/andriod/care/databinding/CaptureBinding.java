/*
 * Typed access to the views of the capture layout: an included action bar binding, a SurfaceView
 * and a ViewfinderView. The inflate overloads inflate R.layout.capture through DataBindingUtil and
 * cast the result. The bind overloads attach to a view that has already been inflated. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the full form. A generated
 * subclass calls the constructor with views it has already located.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.hugo.android.scanner.view.ViewfinderView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.veldetro.andriod.care.R;

public abstract class CaptureBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final ViewfinderView viewfinder;

  protected CaptureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding actionBar, SurfaceView surface,
      ViewfinderView viewfinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the included action bar as a child binding, so a rebind the action bar requests
    // goes through this binding rather than being scheduled on its own.
    setContainedBinding(this.actionBar);
    this.surface = surface;
    this.viewfinder = viewfinder;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding generated for R.layout.capture is a CaptureBinding, and
    // every other overload ends here or in bind.
    return (CaptureBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.capture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree. Layout params from a
    // parent are therefore not applied to its root.
    return (CaptureBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.capture, null, false, bindingComponent);
  }

  public static CaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CaptureBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view that must already be the root of an inflated
    // R.layout.capture.
    return (CaptureBinding)bind(bindingComponent, view, R.layout.capture);
  }
}
