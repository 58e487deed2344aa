/*
 * Exposes the seven id-bearing views of the image_daka_content_words layout as final fields and
 * offers static factories that produce its binding. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and every fromView overload ends in
 * ViewDataBinding.bind, so callers get a concrete subclass without naming it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). No bindable variables exist, so nothing
 * here writes to the views after they are found.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class ImageDakaContentWordsBinding extends ViewDataBinding {
  @NonNull
  public final com.cyvofen.client.business.widget.CircleImageView avatar;

  @NonNull
  public final View colorBg;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView name;

  /**
   * Protected, so it runs from a subclass or this package, which passes views already found in the
   * inflated layout; the fields are final, so these references stay fixed for the binding's life.
   */
  protected ImageDakaContentWordsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.cyvofen.client.business.widget.CircleImageView avatar, View colorBg, TextView date,
      ImageView imgBg, ImageView imgHeader, ImageView imgQrcode, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.colorBg = colorBg;
    this.date = date;
    this.imgBg = imgBg;
    this.imgHeader = imgHeader;
    this.imgQrcode = imgQrcode;
    this.name = name;
  }

  @NonNull
  public static ImageDakaContentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the caller must add the
    // view itself; true adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaContentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ImageDakaContentWordsBinding>inflate(inflater, R.layout.image_daka_content_words, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDakaContentWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDakaContentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated view gets no parent layout parameters and stays
    // detached.
    return DataBindingUtil.<ImageDakaContentWordsBinding>inflate(inflater, R.layout.image_daka_content_words, null, false, component);
  }

  public static ImageDakaContentWordsBinding fromView(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageDakaContentWordsBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // bind resolves the binding for a view already inflated from this layout; the cast assumes
    // that binding is this class.
    return (ImageDakaContentWordsBinding) bind(component, view, R.layout.image_daka_content_words);
  }
}
