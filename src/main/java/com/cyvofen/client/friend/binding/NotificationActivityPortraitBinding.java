/*
 * Typed base for the portrait notification screen binding. It holds the included title bar
 * binding, a message TextView and a RecyclerView list. The inflate overloads pass
 * R.layout.friend_notification_activity_portrait to DataBindingUtil.inflate, and bindView passes
 * the same id to ViewDataBinding.bind. Both paths reach the module mapper, which checks the root
 * tag and returns NotificationActivityPortraitBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyvofen.client.friend.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.friend.R;

public abstract class NotificationActivityPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarBasicBinding titleBar;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final RecyclerView notificationList;

  protected NotificationActivityPortraitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionBarBasicBinding titleBar, TextView messageText,
      RecyclerView notificationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Makes the title bar a child of this binding so that they execute together. It runs after the
    // field is set, since it is handed this.titleBar.
    setContainedBinding(this.titleBar);
    this.messageText = messageText;
    this.notificationList = notificationList;
  }

  @NonNull
  public static NotificationActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout params. When
    // attachToRoot is true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NotificationActivityPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.friend_notification_activity_portrait, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotificationActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return (NotificationActivityPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.friend_notification_activity_portrait, null, false, bindingComponent);
  }

  public static NotificationActivityPortraitBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationActivityPortraitBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the mapper has built the Impl for this layout. A view from any
    // other layout fails the mapper's tag check before this point.
    return (NotificationActivityPortraitBinding)bind(bindingComponent, view, R.layout.friend_notification_activity_portrait);
  }
}
