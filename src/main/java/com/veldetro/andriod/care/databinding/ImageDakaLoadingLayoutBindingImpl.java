/*
 * Concrete binding for image_daka_loading_layout that turns one integer state into the visibility
 * of the root, a loading group and an error group, and wires the retry text's click listener.
 * Setters and observable callbacks only mark bits in mDirtyFlags under the lock and request a
 * rebind; executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. Bit 0x1 marks the state, 0x2 the listener and 0x4 a full refresh, so mask 0x5 means
 * state or everything and 0x6 means listener or everything.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class ImageDakaLoadingLayoutBindingImpl extends ImageDakaLoadingLayoutBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the three views without binding expressions are listed by id; slots 1 to 3 (loading
    // group, retry text, error group) are found by the tags the layout gives bound views, which
    // the constructor then clears.
    sViewsWithIds.put(R.id.daka_progress, 4);
    sViewsWithIds.put(R.id.daka_tip, 5);
    sViewsWithIds.put(R.id.error_title1, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final Group errorGroup;
  @NonNull
  private final Group loadingGroup;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ImageDakaLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ImageDakaLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.retryText.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.errorGroup = (android.support.constraint.Group) bindings[3];
    this.errorGroup.setTag(null);
    this.loadingGroup = (android.support.constraint.Group) bindings[1];
    this.loadingGroup.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, a full refresh that every mask in executeBindings includes, so all
        // views are rewritten.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids are the same values the setters pass to notifyPropertyChanged; an unmatched id
    // returns false, meaning the variable is not part of this layout.
    if (66 == variableId) {
      setState((ObservableInt) variable);
    }
    else if (90 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable ObservableInt State) {
    // Moves the observer from the previous observable to the new one, so later set() calls on it
    // reach onFieldChange with local id 0.
    updateRegistration(0, State);
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStateChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is what ObservableInt reports when its value is set; returning true makes the
   * framework schedule a rebind, other ids are ignored.
   */
  private boolean onStateChanged(ObservableInt State, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    android.databinding.ObservableInt state = this.state;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int rootVisibility = 0;
    boolean stateLoading = false;
    boolean stateError = false;
    int loadingVisibility = 0;
    int errorVisibility = 0;

    // Worked case: a state of 1 makes loading VISIBLE and error GONE, 3 does the reverse, and any
    // other value, or a null state read as 0, leaves both GONE.
    if ((dirtyFlags & 0x5L) != 0) {
        int stateValue = 0;
        if (state != null) {
          stateValue = state.get();
        }

        stateLoading = stateValue == 1;
        stateError = stateValue == 3;
        if((dirtyFlags & 0x5L) != 0) {
          if(stateLoading) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(stateError) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        loadingVisibility = stateLoading ? View.VISIBLE : View.GONE;
        errorVisibility = stateError ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // the whole layout is only shown while loading or on error
        boolean loadingOrError = stateLoading || stateError;
        if((dirtyFlags & 0x5L) != 0) {
          if(loadingOrError) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // rootVisibility starts at 0, which is View.VISIBLE, and only becomes GONE when neither
        // group shows; for example state 2 hides the whole layout.
        if (!loadingOrError) {
          rootVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setVisibility(rootVisibility);
      this.errorGroup.setVisibility(errorVisibility);
      this.loadingGroup.setVisibility(loadingVisibility);
    }
    // Runs when the listener changed or on a full refresh, so a state change alone does not
    // reassign it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.retryText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    android.databinding.ObservableInt state = ImageDakaLoadingLayoutBindingImpl.this.state;
  }
}
