/*
 * Concrete card binding with no bindable variables. It locates the sixteen views of the card
 * layout, hands fifteen of them to the base constructor and keeps the root LinearLayout privately.
 * The dirty flag protocol is kept so that hasPendingBindings reports work after invalidateAll.
 * executeBindings only clears those flags and updates no view, so all card contents are set by
 * other code through the public view fields.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ShowOffDragViewCardBindingImpl extends ShowOffDragViewCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids map to slots 1 through 15 of the array that mapBindings builds. Slot 0 is
        // left for the root, which is found without an id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.book_name, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.icon_days, 5);
        sViewsWithIds.put(R.id.icon_words, 6);
        sViewsWithIds.put(R.id.days, 7);
        sViewsWithIds.put(R.id.words, 8);
        sViewsWithIds.put(R.id.day_bottom_title, 9);
        sViewsWithIds.put(R.id.word_bottom_title, 10);
        sViewsWithIds.put(R.id.show_off_button, 11);
        sViewsWithIds.put(R.id.loading, 12);
        sViewsWithIds.put(R.id.loading_progress, 13);
        sViewsWithIds.put(R.id.loading_hint, 14);
        sViewsWithIds.put(R.id.hint_bottom, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShowOffDragViewCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShowOffDragViewCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes come from sViewsWithIds. For example, R.id.days is slot 7 and becomes
        // daysText, R.id.words is slot 8 and becomes wordsText, and R.id.loading is slot 12 and
        // becomes loadingLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it marks a full refresh.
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
        // No variables are declared, so every id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change event never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is all a pass does, and doing so ends the pending state
        // that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
