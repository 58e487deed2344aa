/*
 * Drives the more-sentence item from three variables and an included header binding. Each setter
 * sets its own bit in mDirtyFlags (text 0x1, collapsed 0x2, appended 0x4) and requests a rebind.
 * executeBindings snapshots the bits and derives visibilities and padding per group, then forwards
 * text to headerBinding and runs that child's bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the header, so the two bindings refresh and
 * report as one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class WikiItemMoreSentenceBindingImpl extends WikiItemMoreSentenceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots with one include: the root view at slot 0 holds the
    // lookup_wiki_item_header include, and its binding is placed in slot 3, which the constructor
    // reads as headerBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"lookup_wiki_item_header"},
        new int[] {3},
        new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @Nullable
  private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding headerBinding;

  public WikiItemMoreSentenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WikiItemMoreSentenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.titleView.setTag(null);
    this.moreContainer.setTag(null);
    this.headerBinding = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[3];
    setContainedBinding(this.headerBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with only the full-refresh bit 0x8, which every mask tested in executeBindings
    // includes. The first pass therefore sets both visibilities, the padding, the header
    // visibility and the header text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Refreshing the whole item also forces the header to rebind its own view.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, since executeBindings ends by running the
    // header's bindings.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 24 and 84 are unboxed from Boolean, so their values must be non-null Booleans. Any other
    // id changes nothing and returns false.
    if (6 == variableId) {
      setText((String) variable);
    }
    else if (24 == variableId) {
      setCollapsed((Boolean) variable);
    }
    else if (84 == variableId) {
      setAppended((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setCollapsed(boolean Collapsed) {
    this.mCollapsed = Collapsed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setAppended(boolean Appended) {
    this.mAppended = Appended;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = mText;
    boolean collapsed = mCollapsed;
    boolean appended = mAppended;
    float moreContainerPaddingTop = 0f;
    int headerVisibility = 0;
    int titleVisibility = 0;
    int moreContainerVisibility = 0;

    // Mask 0xa means collapsed or full refresh. Example: collapsed true gives titleVisibility
    // VISIBLE and moreContainerVisibility GONE; false gives the reverse.
    if ((dirtyFlags & 0xaL) != 0) {
      if(collapsed) {
          dirtyFlags |= 0x80L;
      }
      else {
          dirtyFlags |= 0x40L;
      }
      titleVisibility = ((collapsed) ? (View.VISIBLE) : (View.GONE));
      if(!collapsed) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }
      moreContainerVisibility = ((!collapsed) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0xc means appended or full refresh. Appended true hides the header and uses the
    // padding_none dimension as the container's top padding. False shows the header and uses
    // wiki_item_padding_top_append.
    if ((dirtyFlags & 0xcL) != 0) {
      if(appended) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x800L;
      }
      else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x400L;
      }

      if (appended) {
        moreContainerPaddingTop = this.moreContainer.getResources().getDimension(com.veldetro.andriod.care.R.dimen.padding_none);
      } else {
        moreContainerPaddingTop = this.moreContainer.getResources().getDimension(com.veldetro.andriod.care.R.dimen.wiki_item_padding_top_append);
      }
      headerVisibility = ((appended) ? (View.GONE) : (View.VISIBLE));
    }
    // Views are written only after every value is computed. Each write uses the same mask as its
    // computation, so groups that did not change keep their current state.
    if ((dirtyFlags & 0xaL) != 0) {
      this.titleView.setVisibility(titleVisibility);
      this.moreContainer.setVisibility(moreContainerVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapter.setPaddingTop(this.moreContainer, moreContainerPaddingTop);
      this.headerBinding.getRoot().setVisibility(headerVisibility);
    }
    // Mask 0x9 means text or full refresh. The text reaches only the header binding, which sets
    // its own dirty bit.
    if ((dirtyFlags & 0x9L) != 0) {
      this.headerBinding.setText(text);
    }
    // Runs the header's pending pass now, so the forwarded text is shown together with this item's
    // changes.
    executeBindingsOn(headerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): collapsed
      flag 2 (0x4L): appended
      flag 3 (0x8L): null
    flag mapping end*/
}
