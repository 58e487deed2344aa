/*
 * Concrete binding for the word item row. Setting title, subtitle or showDivider stores the value,
 * sets one dirty bit and asks for a rebind, and executeBindings then writes only the views whose
 * bits are set. The fourth mapped view is the divider, shown or gone with showDivider. There are
 * no observables, so onFieldChange never reports a change.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LearningCalendarviewWordItemBindingImpl extends LearningCalendarviewWordItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * bindings[3]; its visibility follows showDivider.
   */
  @NonNull
  private final View mboundView3;

  /**
   * Four views: 0 root, 1 titleView, 2 subtitleView, 3 divider.
   */
  public LearningCalendarviewWordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LearningCalendarviewWordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, since all bound values are plain fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x8 is inside all three masks used in executeBindings (0xa, 0xc, 0x9), so this single bit
   * refreshes every view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
   * Ids 91, 9 and 105 map to title, showDivider and subtitle; other ids return false. A null for
   * id 9 cannot unbox to boolean and throws.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (91 == variableId) {
      setTitle((String) variable);
    }
    else if (9 == variableId) {
      setShowDivider((boolean) variable);
    }
    else if (105 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Each setter sets its own bit (title 0x1, showDivider 0x2, subtitle 0x4), notifies that
   * property id and schedules the rebind.
   */
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setShowDivider(boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  /**
   * No observable slots exist, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing under the lock lets an update arriving mid-pass start another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String subtitle = mSubtitle;
    boolean showDivider = mShowDivider;
    int boundViewShowDividerViewGONEViewVISIBLE = 0;

    // 0xa is showDivider or invalidate-all; for example, showDivider false gives View.GONE, so the
    // divider takes no space.
    if ((dirtyFlags & 0xaL) != 0) {
      if((dirtyFlags & 0xaL) != 0) {
        if(showDivider) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
          // read showDivider ? VISIBLE : GONE
          boundViewShowDividerViewGONEViewVISIBLE = ((showDivider) ? (View.VISIBLE) : (View.GONE));
    }
    // 0xc is subtitle or invalidate-all, and title uses 0x9 the same way, so setting only the
    // title leaves the subtitle view untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView3.setVisibility(boundViewShowDividerViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  // dirty flag: 0x1 title, 0x2 showDivider, 0x4 subtitle, 0x8 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
