/*
 * Binds the lookup list layout to nine bindable values; the root bottom sheet holds a recycler
 * view, an overlay view and two text views. Each setter stores its value, ORs in one dirty bit and
 * requests a rebind. Only loading and loadFailed also notify property listeners, and only they can
 * be set through setVariable. executeBindings then applies just the steps whose masks meet the
 * dirty bits: the overlay follows loading, the first text view follows learned and its click
 * listener, and the second text view takes the close listener. invalidateAll sets bit 0x200, which
 * is in every mask, so a full invalidation reapplies all four steps.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Binds fragment_lookup_wiki_list: the overlay shows while the first page loads.
 */
public class FragmentLookupWikiListBinding extends LookupWikiListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentLookupWikiListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the sheet at 0, the list at 1, the overlay at 2 and the two text views at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLookupWikiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.wikiList.setTag(null);
        this.overlay.setTag(null);
        this.bottomSheet.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x200 alone and drops the bits of individual setters, because a full
            // pass covers them.
            mDirtyFlags = 0x200L;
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
        // 52 and 49 are the ids that the loading and loadFailed setters pass to
        // notifyPropertyChanged. The casts unbox, so the value must be a non-null Boolean.
        if (52 == variableId) {
            setLoading((boolean) variable);
        }
        else if (49 == variableId) {
            setLoadFailed((boolean) variable);
        }
        else {
            // Any other id, including the ids of the seven other setters, is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLearned(boolean Learned) {
        this.mLearned = Learned;
        synchronized(this) {
            // Bit 0x1 is only in the mask of the learned step, so this reapplies just the text and
            // the selected state.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLearnClickListener(@Nullable android.view.View.OnClickListener LearnClickListener) {
        this.mLearnClickListener = LearnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setCloseClickListener(@Nullable android.view.View.OnClickListener CloseClickListener) {
        this.mCloseClickListener = CloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(@Nullable android.view.View.OnClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setFeatureHidden(boolean FeatureHidden) {
        this.mFeatureHidden = FeatureHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setLookupType(int LookupType) {
        this.mLookupType = LookupType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setWordFont(@Nullable android.graphics.Typeface WordFont) {
        this.mWordFont = WordFont;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // This notifies property 52 as well as setting the dirty bit, so observers of loading
        // learn of the change.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLoadFailed(boolean LoadFailed) {
        this.mLoadFailed = LoadFailed;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        // For example, setLoading(true) gives dirty 0x80, and 0x80 & 0x280 is nonzero, so the
        // overlay becomes VISIBLE. Setting false gives GONE rather than INVISIBLE, so the overlay
        // then takes no space.
        if ((dirtyFlags & 0x280L) != 0) {
            this.overlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // When learned is true the view shows the learned string and is selected; otherwise it
            // shows the mark-learned string and is not selected.
            this.mboundView3.setText(mLearned ? R.string.wiki_learned : R.string.wiki_mark_learned);
            this.mboundView3.setSelected(mLearned);
        }
        // A listener is set only when its own bit or the full bit is dirty, for example 0x2 or
        // 0x200.
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView3.setOnClickListener(mLearnClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView4.setOnClickListener(mCloseClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learned
        flag 1 (0x2L): learnClickListener
        flag 2 (0x4L): closeClickListener
        flag 3 (0x8L): retryClickListener
        flag 4 (0x10L): featureHidden
        flag 5 (0x20L): lookupType
        flag 6 (0x40L): wordFont
        flag 7 (0x80L): loading
        flag 8 (0x100L): loadFailed
        flag 9 (0x200L): null
    flag mapping end*/
}
