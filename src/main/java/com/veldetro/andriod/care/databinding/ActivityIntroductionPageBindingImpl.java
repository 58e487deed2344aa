/*
 * Implements the introduction-page binding: each setter stores its variable, sets that variable's
 * dirty bit and requests a rebind, and executeBindings later reads and clears the bits so only
 * changed values reach the views. Bit 0x1 marks the click listener, 0x2 showSkip, 0x4 the title
 * and 0x8 a full invalidation. Every update mask in executeBindings includes 0x8, so invalidateAll
 * refreshes everything. Setters and the rebind pass share the dirty word, guarded by synchronizing
 * on this binding.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ActivityIntroductionPageBindingImpl extends ActivityIntroductionPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 6 to 8 of the bindings array to these views; slots 0 to 5 go to the root and
     * the five views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.button_area, 7);
        sViewsWithIds.put(R.id.protocol, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIntroductionPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the five views at slots 1 to 5 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIntroductionPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.skipButton.setTag(null);
        this.nextButton.setTag(null);
        this.nextFrame.setTag(null);
        this.titleText.setTag(null);
        this.skipFrame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first pass sets visibility, listeners and title even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with 0x8, which on its own
                // satisfies every update mask.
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
     * Routes a numeric variable id to its typed setter and returns false, storing nothing, for any
     * other id; the showSkip case unboxes, so its value must be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setShowSkip((boolean) variable);
        }
        else if (93 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before scheduling the rebind; the dirty bit is set even when
        // the listener is unchanged.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setShowSkip(boolean ShowSkip) {
        this.mShowSkip = ShowSkip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, because the constructor passes zero local fields to the
     * parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter called during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int showSkipViewGone = 0;
        boolean showSkip = mShowSkip;
        java.lang.String title = mTitle;
        int titleViewGone = 0;

        // 0xa means showSkip changed or everything was invalidated; for example,
        // setShowSkip(false) leaves 0x2, so skipButton becomes View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read showSkip
            if((dirtyFlags & 0xaL) != 0) {
                if(showSkip) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showSkip ? View.VISIBLE : View.GONE
                showSkipViewGone = ((showSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read !TextUtils.isEmpty(title)
                boolean viewGoneTitleNullNotTitleEmpty = !android.text.TextUtils.isEmpty(title);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewGoneTitleNullNotTitleEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE
                titleViewGone = ((viewGoneTitleNullNotTitleEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.skipButton.setVisibility(showSkipViewGone);
        }
        // One listener serves all four clickable views, so it must tell them apart by the view it
        // receives.
        if ((dirtyFlags & 0x9L) != 0) {

            this.skipButton.setOnClickListener(clickListener);
            this.nextButton.setOnClickListener(clickListener);
            this.nextFrame.setOnClickListener(clickListener);
            this.skipFrame.setOnClickListener(clickListener);
        }
        // The text is set before the visibility, so a title of "" still clears the text while
        // hiding the view.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): showSkip
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): title empty, View.GONE
        flag 5 (0x20L): title not empty, View.VISIBLE
        flag 6 (0x40L): viewGone(showSkip) View.GONE
        flag 7 (0x80L): viewGone(showSkip) View.VISIBLE
    flag mapping end*/
}
