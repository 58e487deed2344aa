/*
 * Wires the three text views of the collection layout to a MyTabFragment. Each view gets a fixed
 * click listener that carries a source id, and a click calls one method on the current view model.
 * The listeners are built once in the constructor and installed on the first executeBindings after
 * invalidateAll. Because the view model is read when a click fires, setViewModel needs no view
 * updates.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.main.activity.mytab.fragment.MyTabFragment;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class FragmentMycollectionBindingImpl extends FragmentMycollectionBinding implements ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mCallback1 (id 2) goes on firstText, mCallback2 (id 3) on secondText and mCallback0 (id 1)
     * on thirdText; the number in each field name differs from its source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public FragmentMycollectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root, 1 thirdText, 2 firstText and 3 secondText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMycollectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        // Each ClickHandler holds this binding as its listener plus the source id that
        // _internalCallbackOnClick switches on. They are created before invalidateAll, so the
        // first pass has non-null listeners to install.
        mCallback2 = new ClickHandler(this, 3);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings checks, so this is what makes the
                // listeners get installed.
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
        // Id 4 is cast to MyTabFragment, and a wrong type throws ClassCastException. Any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((MyTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyTabFragment ViewModel) {
        // Sets bit 0x1 and requests a rebind, but executeBindings does nothing for that bit.
        // Clicks still use the new model, because they read mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTabFragment viewModel = mViewModel;
        // The listeners are set only when 0x2 is present, that is after invalidateAll, since none
        // of them depends on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstText.setOnClickListener(mCallback1);
            this.secondText.setOnClickListener(mCallback2);
            this.thirdText.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Worked example: a click on firstText arrives as id 2 and calls openLittleClassCollect,
        // thirdText gives id 1 and openWordList, and secondText gives id 3 and openStoreCollect.
        // If no view model is set, the click does nothing, and an id outside 1 to 3 matches no
        // case.
        switch(sourceId) {
            case 1: {
                // viewModel
                MyTabFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check and the call below both use the local copy read just above, so
                // they act on the same model even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openWordList();
                }
                break;
            }
            case 2: {
                // viewModel
                MyTabFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLittleClassCollect();
                }
                break;
            }
            case 3: {
                // viewModel
                MyTabFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openStoreCollect();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so there is nothing to react
        // to.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
