/*
 * Concrete binding for image_daka_content_words that finds its views once and then has nothing to
 * update. The public constructor calls mapBindings, which walks the view tree and fills an
 * eight-slot array: slot 0 for the root layout and slots 1 to 7 for the ids listed in
 * sViewsWithIds. The private constructor hands those slots to the superclass in its parameter
 * order. With no variables or observables, the dirty-flag cycle only sets one bit in invalidateAll
 * and clears it in executeBindings.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ImageDakaContentWordsBindingImpl extends ImageDakaContentWordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_bg, 1);
    sViewsWithIds.put(R.id.img_bg, 2);
    sViewsWithIds.put(R.id.img_header, 3);
    sViewsWithIds.put(R.id.img_qrcode, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.date, 7);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ImageDakaContentWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ImageDakaContentWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cyvofen.client.business.widget.CircleImageView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so DataBindingUtil.getBinding and bind can find it
    // again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock is all a rebind does here; afterwards
      // hasPendingBindings returns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
