/*
 * Typed view holder for the activity_reading_plan_play layout. It exposes twelve views and the
 * included action bar binding as public final fields. The static inflate and bind methods pass
 * this layout ID to the data binding library. The constructor of the instance the library returns
 * fills these fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.veldetro.andriod.care.R;

public abstract class ReadingPlanPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView playImage;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final ImageView repeatImage;
  @NonNull
  public final TextView totalTimeText;

  /**
   * Takes the views as located by a subclass. The parameter order, not the order of the
   * assignments below, decides which view lands in which field.
   */
  protected ReadingPlanPlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ActionBarBasicBinding includedBinding, FrameLayout contentFrame,
                                   ListView listView, LinearLayout controlsLayout, TextView timeText, TextView titleText,
                                   ImageView playImage, ImageView nextImage, TextView progressText, ImageView prevImage,
                                   ImageView repeatImage, SeekBar progressBar, TextView totalTimeText) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.includedBinding = includedBinding;
    // Registers the action bar binding as a child of this binding, so its rebind requests go
    // through this one.
    setContainedBinding(this.includedBinding);
    this.controlsLayout = controlsLayout;
    this.listView = listView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.playImage = playImage;
    this.nextImage = nextImage;
    this.progressText = progressText;
    this.prevImage = prevImage;
    this.progressBar = progressBar;
    this.repeatImage = repeatImage;
    this.totalTimeText = totalTimeText;
  }
  @NonNull
  public static ReadingPlanPlayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ReadingPlanPlayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Shared target of the overloads that take a parent view group. With attachToRoot true, the
    // tree is added to root.
    return (ReadingPlanPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reading_plan_play, root, attachToRoot, component);
  }
  @NonNull
  public static ReadingPlanPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ReadingPlanPlayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent component) {
    // Detached inflation: there is no parent and attachToRoot is false, so the caller attaches the
    // root view.
    return (ReadingPlanPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reading_plan_play, null, false, component);
  }
  public static ReadingPlanPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ReadingPlanPlayBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent component) {
    // Builds the binding around a view that is already the root of this layout. It uses the given
    // component, which may be null.
    return (ReadingPlanPlayBinding)bind(component, view, R.layout.activity_reading_plan_play);
  }
  /**
   * Declared after the methods but still final, so the constructor above must assign it, as it
   * does every field here.
   */
  @NonNull
  public final ActionBarBasicBinding includedBinding;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ListView listView;
  @NonNull
  public final LinearLayout controlsLayout;
  @NonNull
  public final ImageView nextImage;
  @NonNull
  public final ImageView prevImage;
  /**
   * The seek bar and the text views around it are only exposed here. Nothing in this class sets
   * their values or listeners.
   */
  @NonNull
  public final SeekBar progressBar;
  @NonNull
  public final TextView timeText;
}
