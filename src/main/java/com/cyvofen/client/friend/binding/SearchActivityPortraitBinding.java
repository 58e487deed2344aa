/*
 * Typed base for the portrait search screen binding. It exposes the included title bar binding, a
 * container frame, and the search bar views: the input field, the clear and back buttons, and
 * their RelativeLayout. All inflate overloads send R.layout.friend_search_activity_portrait to
 * DataBindingUtil.inflate, and bindView sends the same id through ViewDataBinding.bind. The module
 * mapper then checks the root tag and constructs SearchActivityPortraitBindingImpl, which these
 * methods cast to this type. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
 */
package com.cyvofen.client.friend.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.friend.R;

public abstract class SearchActivityPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding titleBar;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final RelativeLayout searchBar;
  @NonNull
  public final ImageView backButton;

  protected SearchActivityPortraitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding titleBar, FrameLayout container,
      EditText searchInput, ImageView clearButton, RelativeLayout searchBar, ImageView backButton) {
    // The superclass receives the root view and the count of observed local fields before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Links the included title bar binding as a child so that its bindings execute with this one.
    // It depends on the assignment just above.
    setContainedBinding(this.titleBar);
    // The remaining views are plain final references assigned once here, and no listeners or state
    // are attached to them in this class.
    this.container = container;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchBar = searchBar;
    this.backButton = backButton;
  }

  @NonNull
  public static SearchActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The other inflate overloads follow the same pattern, so each
    // form ends in one DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SearchActivityPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.friend_search_activity_portrait, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no layout params, so the caller must attach the root.
    return (SearchActivityPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.friend_search_activity_portrait, null, false, bindingComponent);
  }

  public static SearchActivityPortraitBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchActivityPortraitBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws through the mapper if the view's tag is not
    // "layout/friend_search_activity_portrait_0", so only a root inflated from this layout can be
    // bound.
    return (SearchActivityPortraitBinding)bind(bindingComponent, view, R.layout.friend_search_activity_portrait);
  }
}
