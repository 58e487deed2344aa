/*
 * Implements the plan card binding: the constructor finds nineteen views, hands eighteen of them
 * to the base class, keeps the root ConstraintLayout and schedules a full bind. The only variable
 * is the typeface. setTypeface, or setVariable with id 81, stores it and sets dirty bit 0, while
 * invalidateAll sets bit 1. executeBindings applies the typeface to the title and subtitle text
 * views whenever either bit is pending.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.veldetro.andriod.care.R;

public class PlanWordsLearnBindingImpl extends PlanWordsLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 3 to 18 of the bindings array. Slots 0 to 2 (the root,
     * subtitleText and titleText) are not listed here and are found through their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_padding, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.today_count_tag, 5);
        sViewsWithIds.put(R.id.days_left_tag, 6);
        sViewsWithIds.put(R.id.plan_adjust, 7);
        sViewsWithIds.put(R.id.book_name, 8);
        sViewsWithIds.put(R.id.book_ad, 9);
        sViewsWithIds.put(R.id.progress_tag, 10);
        sViewsWithIds.put(R.id.wordlist, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.offline_download_view, 14);
        sViewsWithIds.put(R.id.plan_padding, 15);
        sViewsWithIds.put(R.id.guideline_center, 16);
        sViewsWithIds.put(R.id.error_tip, 17);
        sViewsWithIds.put(R.id.refresh, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PlanWordsLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the three tagged views plus the sixteen id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PlanWordsLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order rather than slot order: bookAd is slot 9,
        // bookName 8 and titleText 2, and each slot matches the id registered in the static block.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.support.constraint.Guideline) bindings[16]
            , (com.cyvofen.main.customview.OfflineDownloadView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Only the three views found by tag get their tags cleared.
        this.titleText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The first bind runs even if setTypeface is never called, in which case both text views
        // receive a null typeface.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1 alone, which the 0x3 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x2L;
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
            // 81 is the id that setTypeface reports to notifyPropertyChanged. Any other id returns
            // false, and a value that is not a Typeface throws ClassCastException.
            if (81 == variableId) {
                setTypeface((android.graphics.Typeface) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTypeface(@Nullable android.graphics.Typeface Typeface) {
        this.typeface = Typeface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Nothing is observed here, because the base was built with zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setTypeface call during binding
        // leaves bit 0 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.graphics.Typeface typeface = this.typeface;
        // Mask 0x3 means typeface or invalidate-all. After only setTypeface, 0x1 & 0x3 = 0x1, so
        // both text views are updated; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTypeface(typeface);
            this.subtitleText.setTypeface(typeface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeface
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
