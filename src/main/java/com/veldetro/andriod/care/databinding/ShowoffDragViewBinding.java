/*
 * Binds the show-off drag layout, a FrameLayout root with eleven child views and one included card
 * layout, to the fields declared in ShowOffDragViewBinding. It holds no variables of its own, so
 * its work is plumbing: invalidation, the pending check, the lifecycle owner and every binding
 * pass are also forwarded to cardBinding, which keeps the card in step with its parent. The
 * constructor maps the views, clears their tags and marks everything dirty before the first pass.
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
 * Binds showoff_drag_view: the draggable show-off card and its icons.
 */
public class ShowoffDragViewBinding extends ShowOffDragViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Twelve slots, one per bound view; the include attached to slot 0, the root, places the
        // card layout's binding at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"showoff_drag_view_card"},
            new int[] {8},
            new int[] {com.veldetro.andriod.care.R.layout.showoff_drag_view_card});
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShowoffDragViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The array follows the mapBindings order: index 0 is the root FrameLayout, 1 to 11 go in
     * order to the superclass fields, and index 8 holds the card's binding, not a View.
     */
    private ShowoffDragViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.veldetro.andriod.care.databinding.ShowOffDragViewCardBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.cyvofen.main.customview.ShowOffDragView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Each view's tag from the layout is cleared once it has been mapped, leaving the tag free
        // for other code.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.iconContainer.setTag(null);
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.extraIcon.setTag(null);
        this.dragView.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so that DataBindingUtil can find this binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough, since there are no variables; setting it only schedules a
            // pass.
            mDirtyFlags = 0x1L;
        }
        // The card is invalidated too, or its own bindings would not rerun when the parent's do.
        cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card also counts, so a caller waiting for this binding waits for
        // both.
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included card observe lifecycle-aware data as well.
        cardBinding.setLifecycleOwner(lifecycleOwner);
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
            // The flags are swapped out under the lock, so a rebind requested during the pass is
            // not lost.
            mDirtyFlags = 0;
        }
        // A pass only drives the card's bindings; nothing in this layout itself is bound to data.
        executeBindingsOn(cardBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
