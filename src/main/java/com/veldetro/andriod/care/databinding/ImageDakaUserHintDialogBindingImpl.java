/*
 * Concrete binding for image_daka_user_hint_dialog that locates its views once and then has no
 * values to bind. mapBindings fills a three-slot array, slot 0 for the root and slots 1 and 2 from
 * sViewsWithIds, and the private constructor passes them on in the superclass order. The
 * dirty-flag cycle only sets and clears a single bit.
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

public class ImageDakaUserHintDialogBindingImpl extends ImageDakaUserHintDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.closed, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ImageDakaUserHintDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageDakaUserHintDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters: closeButton comes from slot 2 (the closed id) and image from slot 1, matching
    // the table above rather than the declaration order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Taking and clearing the flags is all a rebind does here, which makes hasPendingBindings
      // false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
