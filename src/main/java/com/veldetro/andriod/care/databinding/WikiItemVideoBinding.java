/*
 * Abstract binding for the lookup_wiki_item_tv layout: exposes the item RelativeLayout, a
 * WikiVideoView and its FrameLayout container. It also holds bindable media and title values with
 * abstract setters and plain getters. Static factories inflate or bind this layout through
 * DataBindingUtil, using the default component when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.widget.WikiVideoView;

public abstract class WikiItemVideoBinding extends android.databinding.ViewDataBinding {
  /**
   * Backing fields for media and title; whether setting them triggers a rebind is up to the
   * subclass setters.
   */
  @Bindable
  protected WordMediaRecord mMedia;
  @Bindable
  protected String mTitle;
  @NonNull
  public final RelativeLayout itemLayout;
  @NonNull
  public final WikiVideoView video;
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Views arrive already located by the subclass and are stored into the final public fields in
   * parameter order.
   */
  protected WikiItemVideoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , RelativeLayout itemLayout
    , WikiVideoView video
    , FrameLayout videoContainer
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.itemLayout = itemLayout;
    this.video = video;
    this.videoContainer = videoContainer;
  }
  public abstract void setMedia(@Nullable WordMediaRecord media);
  @Nullable
  public WordMediaRecord getMedia() {
    return mMedia;
  }
  public abstract void setTitle(@Nullable String title);
  @Nullable
  public String getTitle() {
    return mTitle;
  }
  @NonNull
  public static WikiItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Every inflate and bind overload in this class resolves to lookup_wiki_item_tv, so the
    // returned binding always belongs to that layout.
    return android.databinding.DataBindingUtil.<WikiItemVideoBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_tv, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WikiItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static WikiItemVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a null parent and false, the root view comes back unattached and the caller must add it
    // to a container.
    return android.databinding.DataBindingUtil.<WikiItemVideoBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_tv, null, false, bindingComponent);
  }
  public static WikiItemVideoBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static WikiItemVideoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (WikiItemVideoBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_tv);
  }
}
