/*
 * Concrete binding for the pick photo dialog. The constructor collects the five views into an
 * indexed array, creates three click callbacks and calls invalidateAll. That call's dirty flag
 * makes executeBindings attach the callbacks on the next bind pass. Each click is routed by
 * callback ID and forwarded to whatever view model is set at that moment, so replacing the model
 * needs no listener rebinding.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.main.activity.daka.imagedaka.photo.PickupPhotoViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class PickPhotoDialogBindingImpl extends PickPhotoDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container has no binding expression, so its ID is listed here to place it in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public PickPhotoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickPhotoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root overlay, 1 is cancel, 2 is camera, 3 is album and 4 is
        // container. The slots are rearranged to match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.cameraText.setTag(null);
        this.albumText.setTag(null);
        this.overlay.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Runs last so the callbacks already exist when the scheduled executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with flag 1 alone,
                // the listener flag.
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
        // 4 is the same ID that setViewModel passes to notifyPropertyChanged. Any other ID returns
        // false.
        if (4 == variableId) {
            setViewModel((PickupPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PickupPhotoViewModel ViewModel) {
            this.viewModel = ViewModel;
        synchronized(this) {
            // Only flag 0 is set, and executeBindings tests flag 1 alone. A new model therefore
            // triggers a pass that does no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so flags set while bindings run are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickupPhotoViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.cameraText.setOnClickListener(mCallback2);
            this.albumText.setOnClickListener(mCallback3);
            this.cancelText.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch(sourceId)
        {
            // Callback 1, from cancelText, calls firePick. The model is read once into a local, so
            // the null check and the call use the same reference. A click with no model does
            // nothing.
            case 1: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PickupPhotoViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.firePick();
                }
                break;
            }
            // Callback 2, from cameraText, calls fireCamera under the same null check.
            case 2: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PickupPhotoViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireCamera();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PickupPhotoViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireGallery();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
