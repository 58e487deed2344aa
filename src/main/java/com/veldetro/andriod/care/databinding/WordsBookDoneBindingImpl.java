/*
 * Concrete binding for the finished-word-book layout. A static table maps six view ids to slots,
 * and mapBindings fills an array of seven with the root in slot 0 and those views in slots 1 to 6.
 * The constructor passes the views by slot to the parent and keeps the root ConstraintLayout.
 * mDirtyFlags records pending work under this object's lock. setVariable routes one variable id to
 * setTypeface.
 */
package com.veldetro.andriod.care.databinding;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class WordsBookDoneBindingImpl extends WordsBookDoneBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns. For
        // example, book_name lands in bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 1);
        sViewsWithIds.put(R.id.book_tip, 2);
        sViewsWithIds.put(R.id.book_name, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.continue_to_others, 5);
        sViewsWithIds.put(R.id.sub_tip, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WordsBookDoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WordsBookDoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the slot table, not the argument order. For example, bookName is the
        // second argument but comes from bindings[3], and bookTip is the third but comes from
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's own tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the flags and asks for a rebind, so a first binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the single bit 0x2 rather than OR-ing them in.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The lock makes the check see what invalidateAll
            // and executeBindings wrote.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for variable id 81, after casting to Typeface. A null passes the cast,
        // while any other object type throws ClassCastException. Other ids return false.
        if (81 == variableId) {
            setTypeface((Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeface(@Nullable Typeface Typeface) {
        // Stores the value in the field that getTypeface reads.
        this.mTypeface = Typeface;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so there are no observed fields whose changes
        // need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock in one step, so hasPendingBindings reports
        // false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
