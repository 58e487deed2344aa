/*
 * Binds a screen of two included evaluation item bindings, with a click handler on each. The first
 * item is fed from the view model's reading LiveData and the second from its listening LiveData.
 * Six local fields observe the six LiveData: executeBindings registers each one while reading it,
 * a change calls onFieldChange, which dirties only that field's bit, and the next pass pushes the
 * new value into the matching item. Setting a new view model (bit 0x40) or invalidating everything
 * (bit 0x80) rereads all six. Clicks come back through _internalCallbackOnClick, which routes them
 * to the view model by source id.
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
 * Binds fragment_my_evaluation: two evaluation items, each an included fragment_my_evaluation_item.
 */
public class FragmentMyEvaluationBinding2 extends FragmentMyEvaluationBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Three slots: the root at 0 and the two item includes at 1 and 2, both placed under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_my_evaluation_item", "fragment_my_evaluation_item"},
            new int[] {1, 2},
            new int[] {com.veldetro.andriod.care.R.layout.fragment_my_evaluation_item, com.veldetro.andriod.care.R.layout.fragment_my_evaluation_item});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMyEvaluationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMyEvaluationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are passed, one per observed LiveData, numbered as in the flag mapping.
        super(bindingComponent, root, 6
            , (com.veldetro.andriod.care.databinding.MyEvaluationItemBinding) bindings[1]
            , (com.veldetro.andriod.care.databinding.MyEvaluationItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // Ids 1 and 2, given to the two handlers, are the cases _internalCallbackOnClick switches
        // on.
        mCallback2 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x80, the full-rebind bit that every mask below includes.
            mDirtyFlags = 0x80L;
        }
        // Both items are invalidated too, so their own views are refreshed.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if this binding or either item still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that setViewModel also passes to notifyPropertyChanged; the cast fails for
        // any other object type.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.myevaluationd.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.myevaluationd.EvaluationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask, so a new view model rereads all six values and moves
            // the observations to its LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0-5 are the view model's LiveData below, each with its own dirty bit
        if (fieldId == 0) {
            synchronized(this) {
                // Only a change of the whole field (id 0) is recorded, and the local id chooses
                // the bit, so listeningCurve at local field 3 sets 0x8.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Observes the LiveData as the local field (null: none) and reads its value. */
    private <T> T read(int localFieldId, @Nullable android.arch.lifecycle.LiveData<T> liveData) {
        // This is called even with null, so the field's registration always follows the current
        // view model.
        updateLiveDataRegistration(localFieldId, liveData);
        // A missing view model reads as null.
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.myevaluationd.EvaluationViewModel viewModel = mViewModel;
        // Mask 0xc1 is readingState's bit plus 0x40 and 0x80. safeUnbox turns a null boxed value
        // into its zero default, so the first item gets index 0 until a state arrives.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.firstItem.setIndex(safeUnbox(read(0, viewModel == null ? null : viewModel.readingState)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.secondItem.setIndex(safeUnbox(read(1, viewModel == null ? null : viewModel.listeningState)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Curves and scores are passed on as read, including null.
            this.firstItem.setValues(read(2, viewModel == null ? null : viewModel.readingCurve));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.secondItem.setValues(read(3, viewModel == null ? null : viewModel.listeningCurve));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.firstItem.setTitle(read(4, viewModel == null ? null : viewModel.readingScore));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.secondItem.setTitle(read(5, viewModel == null ? null : viewModel.listeningScore));
        }
        // These are set only on a full invalidation, because the callbacks and the expanded flags
        // never change afterwards.
        if ((dirtyFlags & 0x80L) != 0) {
            // the first card has the reading look, the second the listening one
            this.firstItem.setClickListener(mCallback1);
            this.firstItem.setExpanded(true);
            this.secondItem.setClickListener(mCallback2);
            this.secondItem.setExpanded(false);
        }
        // This runs after the setters above, so each item binds this pass's values at once.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The first item is the reading card, the second the listening card.
        com.cyvofen.main.activity.myevaluationd.EvaluationViewModel viewModel = mViewModel;
        // A click that arrives before a view model is set is dropped.
        if (viewModel == null) {
            return;
        }
        // Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onReadingClicked();
                break;
            }
            case 2: {
                viewModel.onListeningClicked();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.readingState
        flag 1 (0x2L): viewModel.listeningState
        flag 2 (0x4L): viewModel.readingCurve
        flag 3 (0x8L): viewModel.listeningCurve
        flag 4 (0x10L): viewModel.readingScore
        flag 5 (0x20L): viewModel.listeningScore
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
