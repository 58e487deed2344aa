/*
 * Concrete binding for the enmean item. Its root LinearLayout includes a header layout whose own
 * binding is held as a child, and enMean is passed into that header as its text. Invalidation,
 * pending checks and the lifecycle owner all cascade to the child, and each executeBindings pass
 * ends by running the child's bindings. The view with id item is exposed as rootLayout.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.veldetro.andriod.care.R;

public class LookupWikiItem3rdEnmeanBindingImpl extends LookupWikiItem3rdEnmeanBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root, 1 the included header, 2 the item view; the include sits on view 0 and
    // fills slot 1 with the header layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"lookup_wiki_item_header"},
        new int[] {1},
        new int[] {R.layout.lookup_wiki_item_header});
    // R.id.item maps to slot 2 so mapBindings finds it by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Child binding for the included header.
   */
  @Nullable
  private final WikiItemHeaderBinding mboundView1;

  public LookupWikiItem3rdEnmeanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LookupWikiItem3rdEnmeanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        );
    // Captured and registered as contained before invalidateAll runs, because invalidateAll calls
    // into it.
    this.mboundView1 = (WikiItemHeaderBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The header is invalidated too, so a full refresh reaches both bindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work in the child counts as pending here.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is enMean; any other id returns false.
    if (6 == variableId) {
      setEnMean((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Sets 0x1; the header receives the text in the next pass.
   */
  @Override
  public void setEnMean(@Nullable String EnMean) {
    this.mEnMean = EnMean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Forwards the owner so the header binding uses the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String enMean = mEnMean;

    // 0x3 is enMean or invalidate-all; the value goes to the header binding's setter rather than
    // straight to a view.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setText(enMean);
    }
    // Runs the child's own pass last, after it has received enMean.
    executeBindingsOn(mboundView1);
  }
  // dirty flag: 0x1 enMean, 0x2 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
