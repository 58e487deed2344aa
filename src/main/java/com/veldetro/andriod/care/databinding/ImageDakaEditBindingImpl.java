/*
 * Drives the image edit screen from two inputs: a load-state ObservableInt, and an image view
 * model whose state ObservableInt controls the back button, a group and an included loading
 * layout. Setters and observable callbacks OR bits into mDirtyFlags. executeBindings snapshots
 * them and re-runs only the blocks whose mask matches, styling and enabling the submit button from
 * load state and setting visibilities from the view-model state. Click listeners report fixed ids
 * to _internalCallbackOnClick, which calls reload, requestShare or close on the current model. The
 * included loading binding is flushed at the end of each pass, and so is the stub's binding once
 * inflated.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Flag bits: 0x1 view-model state value, 0x2 load state replaced or changed, 0x4 view model
 * replaced, 0x8 full invalidation. Bits 0x10 and up only mark branches on the local copy inside
 * executeBindings.
 */
public class ImageDakaEditBindingImpl extends ImageDakaEditBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The loading layout include lands in slot 5 inside the view in slot 1, and
        // the title, pager and stub are found by id into slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"daka_loading_layout"},
            new int[] {5},
            new int[] {R.layout.daka_loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.content_viewpager, 7);
        sViewsWithIds.put(R.id.ntb_stub, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.veldetro.andriod.care.databinding.DakaLoadingLayoutBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.support.constraint.Group mboundView4;

    public ImageDakaEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImageDakaEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model's state and 1 for the load state.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.cyvofen.client.business.widget.NoScrollViewPager) bindings[7]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (android.widget.TextView) bindings[6]
            );
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.veldetro.andriod.care.databinding.DakaLoadingLayoutBinding) bindings[5];
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.support.constraint.Group) bindings[4];
        this.mboundView4.setTag(null);
        // Lets the proxy attach the stub's binding to this one when the stub inflates.
        ntbStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mRetryClickListener = new ClickHandler(this, 3);
        mSubmitClickListener = new ClickHandler(this, 2);
        mBackClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings, 0xa and 0xd, contain 0x8, so this alone forces
                // every block to run.
                mDirtyFlags = 0x8L;
        }
        // The included loading layout keeps its own flags and must be invalidated on its own.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any unknown id returns false and changes nothing.
        if (75 == variableId) {
            setLoadState((android.databinding.ObservableInt) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadState(@Nullable android.databinding.ObservableInt LoadState) {
        // Registered at set time because the load state is a variable, not a field read from the
        // model. Passing a new observable moves slot 1's listener to it.
        updateRegistration(1, LoadState);
        this.mLoadState = LoadState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel ViewModel) {
        // The state observable is registered later, in executeBindings under the 0x4 bit, so the
        // listener follows the new model from the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.state and slot 1 is the load state. Each handler acts only on
        // fieldId 0 and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelStateChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onLoadStateChanged((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelStateChanged(android.databinding.ObservableInt viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 re-runs only the state block under mask 0xd.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadStateChanged(android.databinding.ObservableInt loadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 re-runs only the submit-button block under mask 0xa.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set during the pass survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loadState.get()
        int loadStateGet = 0;
        // loadState
        android.databinding.ObservableInt loadState = mLoadState;
        // viewModel
        com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel viewModel = mViewModel;
        // loadState.get() == 2
        boolean loadStateGetEQ2 = false;
        // loadState.get() != 2
        boolean loadStateGetNEQ2 = false;
        // viewModel.state.get() != 1
        boolean viewModelStateGetNEQ1 = false;
        // viewModel.state.get() == 1 ? View.GONE : View.VISIBLE
        int viewModelStateGetEQ1ViewGONEViewVISIBLE = 0;
        // viewModel.state.get() == 2
        boolean viewModelStateGetEQ2 = false;
        // viewModel.state.get() == 2 ? View.VISIBLE : View.GONE
        int viewModelStateGetEQ2ViewVISIBLEViewGONE = 0;
        // viewModel.state.get()
        int viewModelStateGet1 = 0;
        // viewModel.state
        android.databinding.ObservableInt viewModelState = null;
        // loadState.get() == 2 ? @drawable/button_daka_bg : @drawable/button_daka_bg_unactive
        android.graphics.drawable.Drawable loadStateGetEQ2ButtonDakaBgButtonDakaBgUnac = null;

        if ((dirtyFlags & 0xaL) != 0) {

                // A null load state leaves loadStateGet at 0, so loadStateGetNEQ2 is true.
                if (loadState != null) {
                    // read loadState.get()
                    loadStateGet = loadState.get();
                }


                // read loadState.get() != 2
                loadStateGetNEQ2 = (loadStateGet) != (2);
                // read loadState.get() == 2
                loadStateGetEQ2 = (loadStateGet) == (2);
            if((dirtyFlags & 0xaL) != 0) {
                if(loadStateGetNEQ2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read loadState.get() == 2 ? @drawable/button_daka_bg : @drawable/button_daka_bg_unactive
                loadStateGetEQ2ButtonDakaBgButtonDakaBgUnac = ((loadStateGetNEQ2) ? (getDrawableFromResource(submitButton, R.drawable.button_daka_bg_unactive)) : (getDrawableFromResource(submitButton, R.drawable.button_daka_bg)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves viewModelState null and its value at 0, so the back button
                // stays visible and the group is gone.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Called on every pass with the current object, so slot 0 follows whichever model
                // is set.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet1 = viewModelState.get();
                }


                // read viewModel.state.get() == 2
                viewModelStateGetEQ2 = (viewModelStateGet1) == (2);
                // read viewModel.state.get() != 1
                viewModelStateGetNEQ1 = (viewModelStateGet1) != (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetEQ2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetNEQ1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.state.get() == 2 ? View.VISIBLE : View.GONE
                viewModelStateGetEQ2ViewVISIBLEViewGONE = ((viewModelStateGetEQ2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.get() == 1 ? View.GONE : View.VISIBLE
                viewModelStateGetEQ1ViewGONEViewVISIBLE = ((viewModelStateGetNEQ1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, loadStateGetEQ2ButtonDakaBgButtonDakaBgUnac);
            // The third argument sets clickability, so the submit button responds only when load
            // state is 2. For example, state 1 keeps the listener but leaves the button not
            // clickable.
            ViewBindingAdapter.setOnClick(this.submitButton, mSubmitClickListener, loadStateGetEQ2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // State 1 hides the back button; any other value shows it.
            this.backButton.setVisibility(viewModelStateGetEQ1ViewGONEViewVISIBLE);
            // The loading layout receives the observable itself, or null when there is no model.
            this.mboundView1.setProgress(viewModelState);
            // The group is visible only for state 2.
            this.mboundView4.setVisibility(viewModelStateGetEQ2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These listeners are constant, so only a full invalidation sets them.
            this.backButton.setOnClickListener(mBackClickListener);
            this.mboundView1.setClickListener(mRetryClickListener);
        }
        executeBindingsOn(mboundView1);
        // The stub's binding exists only after inflation, hence the null check.
        if (ntbStub.getBinding() != null) {
            executeBindingsOn(ntbStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time; while none is set, clicks are ignored.
        switch(sourceId) {
            case 3: {

                com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reload();
                }
                break;
            }
            case 2: {

                com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestShare();
                }
                break;
            }
            case 1: {

                com.cyvofen.main.activity.daka.imagedaka.ImageDakaViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
        }
    }
    // Listeners
    private android.view.View.OnClickListener mRetryClickListener;
    /**
     * Attached through setOnClick on every load-state pass, not just the full one.
     */
    private android.view.View.OnClickListener mSubmitClickListener;
    private android.view.View.OnClickListener mBackClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
