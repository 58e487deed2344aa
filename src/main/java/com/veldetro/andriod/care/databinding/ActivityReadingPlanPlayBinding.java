/*
 * Binds a 14-slot reading-plan player layout into the fields of ReadingPlanPlayBinding. Slot 0 is
 * the root and slot 6 is the included action_bar_basic binding. The others are a content frame, a
 * list, a controls row, time, title and progress texts, play, previous, next and repeat images,
 * and a SeekBar. No expressions are bound: each pass only executes includedBinding, and
 * invalidation, the pending check and the lifecycle owner are forwarded to it. mDirtyFlags is
 * guarded by the object's lock and only ever takes the full-refresh bit 0x1 before being cleared.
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
 * Binds activity_reading_plan_play, the reading plan player.
 */
public class ActivityReadingPlanPlayBinding extends ReadingPlanPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include lives under the root and its binding fills slot 6.
        sIncludes.setIncludes(0,
            new String[] {"action_bar_basic"},
            new int[] {6},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReadingPlanPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 for the root, 6 for the include, and the rest for the twelve views passed to
        // the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityReadingPlanPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list follows the parent constructor's parameters, so slot numbers jump: 6 to 9 come
        // first, then 13, then 1 to 5 interleaved with 10 to 12. Changing an index here binds a
        // field to a different view, and a class mismatch throws ClassCastException when the
        // screen is inflated.
        super(bindingComponent, root, 0
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings found these views by their layout tags; clearing them leaves the tags free
        // for app code.
        this.contentFrame.setTag(null);
        this.listView.setTag(null);
        this.controlsLayout.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.playImage.setTag(null);
        this.nextImage.setTag(null);
        this.progressText.setTag(null);
        this.prevImage.setTag(null);
        this.repeatImage.setTag(null);
        this.progressBar.setTag(null);
        this.totalTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, since it invalidates includedBinding and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The action bar include is reset along with this binding, so a full refresh reaches it
        // too.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the include tied to the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include every pass; it skips its own work when its flags are clear.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
