/*
 * Binds the wiki lookup screen, where a selected index, a panel-shown flag and an expanded flag
 * decide the visibility of a progress bar, an index bar, a placeholder view, the list and an
 * included error-message layout. Three click targets forward to the presenter's retry or refresh.
 * Each setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and recomputes only the view properties whose
 * inputs changed. The included error binding is registered as a child, and invalidation, pending
 * checks, the lifecycle owner and each binding pass are passed on to it.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class LookupWikiBinding extends BaseWikiLookupBinding
        implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Binding of the included error-message layout; this class drives its root visibility and its
     * secondary click listener.
     */
    @Nullable
    private final LookupWikiErrorMsgBinding mboundView7;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both bindings follow one lifecycle.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The error-message layout is included inside the RelativeLayout at binding index 1, and
        // its binding fills slot 7 of the eight slots that mapBindings returns.
        sIncludes.setIncludes(1, 
            new String[] {"lookup_wiki_error_msg"},
            new int[] {7},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_error_msg});
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 item, 0x2 selected index, 0x8 show panel, 0x10 expanded, 0x20 everything
    private long mDirtyFlags = -1;
    public LookupWikiBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views under root into slots 0 to 7, and the private
        // constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LookupWikiBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Each mapped view's tag is reset once the view is held in a field, and setRootTag then
        // links the root view to this binding.
        this.bottomSheetLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LookupWikiErrorMsgBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first pass sets all visibilities and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone forces every group to be recomputed,
                // so any finer bits are redundant.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its own bindings are redone in the same
        // pass.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any of this binding's bits is set or if the included binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the property ids to their setters. For the int and boolean ids the cast unboxes, so
        // passing null there throws NullPointerException.
        if (44 == variableId) {
            setWikiItem((com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupPresenter) variable);
        }
        else if (96 == variableId) {
            setSelectedIndex((int) variable);
        }
        else if (81 == variableId) {
            setTypeface((android.graphics.Typeface) variable);
        }
        else if (52 == variableId) {
            setShowPanel((boolean) variable);
        }
        else if (49 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            // An id this layout does not use is ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWikiItem(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupPresenter WikiItem) {
        // No view property reads the presenter, so bit 0x1 matches no group mask; the click cases
        // read mWikiItem only when a click arrives.
        this.mWikiItem = WikiItem;
        // The lock guards only mDirtyFlags, and executeBindings takes the same lock to read and
        // clear it, so a change made during a pass leaves its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setTypeface(@Nullable android.graphics.Typeface typeface) {
        this.mTypeface = typeface;
    }
    @Override
    public void setShowPanel(boolean showPanel) {
        this.mShowPanel = showPanel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is zero, so there are no observed
        // fields and no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so setters that run after this
            // point trigger a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LookupContract.LookupPresenter item = this.mWikiItem;
        int selectedIndex = this.mSelectedIndex;
        boolean showPanel = this.mShowPanel;
        boolean expanded = this.mExpanded;
        boolean indexNotFour = false;
        int indexBarVisibility = 0;
        boolean panelHidden = false;
        boolean collapsed = false;
        int progressVisibility = 0;
        boolean indexIsFour = false;
        int placeholderVisibility = 0;
        int errorVisibility = 0;
        int listVisibility = 0;

        // This group runs on a selectedIndex change or a full pass. An index of 4 gives
        // indexNotFour false and the bar at mboundView5 GONE; any other value, including a
        // negative one, shows the bar.
        if ((dirtyFlags & 0x22L) != 0) {
                indexNotFour = selectedIndex != 4;
                if ((dirtyFlags & 0x22L) != 0) {
                    if (indexNotFour) {
                            dirtyFlags |= 0x2000L;
                    }                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                indexBarVisibility = indexNotFour ? View.VISIBLE : View.GONE;
        }
        // Bits above 0x20 are not inputs: they record which branch a value took, so later steps
        // compute only what a branch will read. For example, 0x80 (panel shown) or 0x800 (panel
        // hidden) leads to collapsed being derived below.
        if ((dirtyFlags & 0x3aL) != 0) {

                if ((dirtyFlags & 0x38L) != 0) {
                    if(showPanel) {
                            dirtyFlags |= 0x80L;
                    }                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                panelHidden = !showPanel;
                if((dirtyFlags & 0x3aL) != 0) {
                    if(panelHidden) {
                            dirtyFlags |= 0x800L | 0x800000L;
                    }                    else {
                            dirtyFlags |= 0x400L | 0x400000L;
                    }
                }
        }
        // collapsed becomes !expanded whenever the panel branch was recorded; if only the index
        // changed and the panel is shown, it stays false, which the narrowing below would produce
        // anyway.
        if ((dirtyFlags & 0x800880L) != 0) {
            if ((dirtyFlags & 0x880L) != 0) {
                    collapsed = !expanded;
            }
        }
            // This runs before the next block narrows collapsed, which would make collapsed false
            // whenever the panel is shown. With the panel shown, expanded false gives VISIBLE and
            // expanded true gives GONE; a hidden panel always gives GONE.
            if ((dirtyFlags & 0x38L) != 0) {
                // the progress bar shows only while the panel is shown and not expanded
                boolean showProgress = showPanel && collapsed;
                if((dirtyFlags & 0x38L) != 0) {
                    if(showProgress) {
                            dirtyFlags |= 0x2000000L;
                    }                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                    // both states only count while the panel is hidden
                    collapsed = panelHidden && collapsed;
                    expanded = panelHidden && expanded;
                if((dirtyFlags & 0x3aL) != 0) {
                    if(collapsed) {
                            dirtyFlags |= 0x200L | 0x80000L;
                    }                    else {
                            dirtyFlags |= 0x100L | 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x8000L;
                    }                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                expanded = false;
                collapsed = false;
            }

            // indexIsFour is computed only when collapsed is false (0x40000), and indexNotFour
            // only when collapsed or expanded is true (0x200, 0x8000); these are the only cases in
            // which showList, showPlaceholder and showError read them.
            if ((dirtyFlags & 0x48200L) != 0) {

                    if ((dirtyFlags & 0x40000L) != 0) {
                        indexIsFour = selectedIndex == 4;
                    }
                    if ((dirtyFlags & 0x8200L) != 0) {
                            // The index group above runs only for bits 0x22, so after a change to
                            // showPanel or expanded alone, indexNotFour would still hold its
                            // initial false without this step.
                            indexNotFour = selectedIndex != 4;
                            if((dirtyFlags & 0x22L) != 0) {
                                if(indexNotFour) {
                                        dirtyFlags |= 0x2000L;
                                }                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }
                    }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                    // Panel hidden, not expanded, index 2: collapsed true, indexNotFour true, so
                    // the placeholder and list are VISIBLE and the error layout is GONE. Panel
                    // hidden, expanded, index 2: only showError is true and the list becomes
                    // INVISIBLE. Panel shown: the list is VISIBLE only at index 4.
                    boolean showPlaceholder = collapsed && indexNotFour;
                    boolean showError = expanded && indexNotFour;
                    boolean showList = collapsed || indexIsFour;
                if((dirtyFlags & 0x3aL) != 0) {
                    if(showPlaceholder) {
                            dirtyFlags |= 0x8000000L;
                    }                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(showError) {
                            dirtyFlags |= 0x20000L;
                    }                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(showList) {
                            dirtyFlags |= 0x200000L;
                    }                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // The placeholder and the list use INVISIBLE, so they keep their space, while
                    // the error layout uses GONE and gives its space up.
                    placeholderVisibility = showPlaceholder ? View.VISIBLE : View.INVISIBLE;
                    errorVisibility = showError ? View.VISIBLE : View.GONE;
                    listVisibility = showList ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                this.progressBar.setVisibility(progressVisibility);
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                this.mboundView7.getRoot().setVisibility(errorVisibility);
                this.mboundView4.setVisibility(placeholderVisibility);
                this.recyclerView.setVisibility(listVisibility);
            }
            // The callbacks never change, so they are attached only on a full pass rather than on
            // every change.
            if ((dirtyFlags & 0x20L) != 0) {

                this.mboundView5.setOnClickListener(mCallback2);
                this.mboundView7.setSecondaryClickListener(mCallback1);
                this.mboundView6.setOnClickListener(mCallback3);
            }
            if ((dirtyFlags & 0x22L) != 0) {

                this.mboundView5.setVisibility(indexBarVisibility);
            }
        // Runs the included binding's own pending pass after this pass has set its root visibility
        // and listener.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg) {
    	switch(viewId) {
            case 1: {
                // localize variables for thread safety
                LookupContract.LookupPresenter item = this.mWikiItem;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.retry();
                }
                break;
            }
            case 2: {
                LookupContract.LookupPresenter item = this.mWikiItem;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // The bar at mboundView5 and the text at mboundView6 (case 3) both trigger
                    // refresh, while the error layout's secondary action triggers retry.
                    item.refresh();
                }
                break;
            }
            case 3: {
                LookupContract.LookupPresenter item = this.mWikiItem;
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.refresh();
                }
                break;
            }
            default:
                break;
    	}
    }
}
