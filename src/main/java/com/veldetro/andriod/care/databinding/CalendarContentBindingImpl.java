/*
 * Concrete calendar binding: the constructor collects the inflated views into an array with one
 * slot per view, hands them to the parent, and calls invalidateAll to schedule the first pass. The
 * only work executeBindings ever does is hiding the CalendarView title, gated on dirty bit 0x1.
 * That bit is set only by invalidateAll, and setVariable and onFieldChange store and observe
 * nothing.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.widget.CircleImageView;
import com.cyvofen.main.customview.calendar.CalendarView;
import com.veldetro.andriod.care.R;

public class CalendarContentBindingImpl extends CalendarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views found by id; slot 0 is the root layout and slot 1 the calendar,
        // which are located through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_bg, 2);
        sViewsWithIds.put(R.id.img_header, 3);
        sViewsWithIds.put(R.id.calendar_date_title, 4);
        sViewsWithIds.put(R.id.img_qrcode, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.date, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public CalendarContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the calendar and the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalendarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[6]
            , (CalendarView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to find the calendar.
        this.calendar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit this binding reads.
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
        boolean variableSet = true;
            return variableSet;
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
            // Taking and clearing the flags under the lock lets a change that arrives during the
            // pass set new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.calendar.setTitleVisibility(View.GONE);
        }
    }
    /**
     * The all-ones start value is overwritten by the constructor's invalidateAll before any pass
     * runs, since field initializers run before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
