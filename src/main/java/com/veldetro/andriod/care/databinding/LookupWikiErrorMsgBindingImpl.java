/*
 * Concrete error-message binding. The layout root is a LinearLayout and the second mapped view a
 * TextView that receives the secondary click listener. Setting that listener records bit 0x2 and
 * asks for a rebind, and executeBindings attaches it when 0x2 or the invalidate bit 0x4 is set.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LookupWikiErrorMsgBindingImpl extends LookupWikiErrorMsgBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  /**
   * Two views: index 0 the root, index 1 the TextView.
   */
  public LookupWikiErrorMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LookupWikiErrorMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x4 is inside the only mask used (0x6), so a full invalidation re-applies the secondary
   * listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  /**
   * Id 94 is the primary listener and 87 the secondary; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (94 == variableId) {
      setPrimaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (87 == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  // not bound to any view here, so no rebind is requested
  @Override
  public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
    this.mPrimaryClickListener = PrimaryClickListener;
  }
  /**
   * Sets 0x2 and notifies id 87; the view gets the listener in the next pass.
   */
  @Override
  public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing under the lock keeps an update arriving mid-pass for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;

    // Passing null removes any earlier listener from the TextView.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setOnClickListener(secondaryClickListener);
    }
  }
  // dirty flag: 0x2 secondaryClickListener, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
