/*
 * Concrete binding for item_discovery_widget that finds its views once and then has nothing to
 * bind. mapBindings fills a five-slot array, with slot 0 for the root and slots 1 to 4 for the ids
 * in sViewsWithIds, and the private constructor passes those slots to the superclass in its
 * parameter order. Dirty flags only ever cycle one bit between invalidateAll and executeBindings.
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

public class ItemDiscoveryWidgetBindingImpl extends ItemDiscoveryWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are array indices: desc is stored at 3, so the constructor reads it from
    // bindings[3] even though it is the first superclass parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.type_image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.new_tag, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemDiscoveryWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDiscoveryWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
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
        // A single bit is enough, since there are no variables to track separately.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
