/*
 * Concrete binding for the option picker that keeps the three check icons in step with the view
 * model's eventSelectedSex LiveData and sends option taps back to the model. setViewModel, a
 * change in the observed LiveData and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then re-registers the LiveData, reads its value and sets each icon's visibility.
 * Clicks go through four ClickHandler instances that call _internalCallbackOnClick with their
 * number, which picks confirmSex(1), confirmSex(2), confirmSex(3) or dismiss() on the current
 * model.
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

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.main.activity.userinfo.SexPickUpViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class UserinfoEditSexBindingImpl extends UserinfoEditSexBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider is found by id, in slot 8; the other views reach slots 0 to 7 through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Each icon is visible only while its option is the selected one
    @NonNull
    private final ImageView maleCheck;
    @NonNull
    private final ImageView femaleCheck;
    @NonNull
    private final ImageView secretCheck;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener secretClickListener;
    @Nullable
    private final View.OnClickListener femaleClickListener;
    @Nullable
    private final View.OnClickListener maleClickListener;

    public UserinfoEditSexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root, three options, three check icons, the close button and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserinfoEditSexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the eventSelectedSex LiveData registration.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.maleOption.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maleCheck = (ImageView) bindings[4];
        this.maleCheck.setTag(null);
        this.femaleCheck = (ImageView) bindings[5];
        this.femaleCheck.setTag(null);
        this.secretCheck = (ImageView) bindings[6];
        this.secretCheck.setTag(null);
        this.secretOption.setTag(null);
        this.femaleOption.setTag(null);
        setRootTag(root);
        // the number identifies the clicked view in _internalCallbackOnClick
        closeClickListener = new ClickHandler(this, 4);
        secretClickListener = new ClickHandler(this, 3);
        femaleClickListener = new ClickHandler(this, 2);
        maleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; it lies inside the 0x7 mask, so besides attaching the
                // click listeners the pass also recomputes the visibilities.
                mDirtyFlags = 0x4L;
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
        // 4 is the variable id that setViewModel announces through notifyPropertyChanged; any
        // other id is rejected and returns false.
        if (4 == variableId) {
            setViewModel((SexPickUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SexPickUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model, so the next pass re-registers the observed LiveData
            // from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings.
                return onEventChanged((SingleLiveEvent<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onEventChanged(SingleLiveEvent<Integer> EventSelectedSex, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed; bit 0x1 makes the next pass reread it, and
            // returning true tells ViewDataBinding to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer eventSelectedSexGetValue = null;
        boolean eventSelectedSexInt1 = false;
        int maleCheckVisibility = 0;
        // Reads the model once so every step of this pass works on the same instance.
        SexPickUpViewModel viewModel = this.viewModel;
        boolean eventSelectedSexInt3 = false;
        int femaleCheckVisibility = 0;
        boolean eventSelectedSexInt2 = false;
        int secretCheckVisibility = 0;
        SingleLiveEvent<Integer> eventSelectedSex = null;

        // Any of the three bits recomputes the icons, because each can change which value is
        // selected.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    eventSelectedSex = viewModel.eventSelectedSex;
                }
                // Re-registering on every pass moves observation to the current model's LiveData
                // and drops the previous one; with a null model nothing is observed.
                updateLiveDataRegistration(0, eventSelectedSex);


                if (eventSelectedSex != null) {
                    eventSelectedSexGetValue = eventSelectedSex.getValue();
                }


                // safeUnbox turns a null value into 0, which matches no option, so all three icons
                // end up GONE; with a value of 2 only femaleCheck is VISIBLE.
                eventSelectedSexInt1 = ViewDataBinding.safeUnbox(eventSelectedSexGetValue) == 1;
                eventSelectedSexInt3 = ViewDataBinding.safeUnbox(eventSelectedSexGetValue) == 3;
                eventSelectedSexInt2 = ViewDataBinding.safeUnbox(eventSelectedSexGetValue) == 2;
            if((dirtyFlags & 0x7L) != 0) {
                if(eventSelectedSexInt1) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(eventSelectedSexInt3) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(eventSelectedSexInt2) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                maleCheckVisibility = eventSelectedSexInt1 ? View.VISIBLE : View.GONE;
                secretCheckVisibility = eventSelectedSexInt3 ? View.VISIBLE : View.GONE;
                femaleCheckVisibility = eventSelectedSexInt2 ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on the 0x4 pass, which the constructor triggers; the
        // listener objects never change afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
            this.maleOption.setOnClickListener(maleClickListener);
            this.secretOption.setOnClickListener(secretClickListener);
            this.femaleOption.setOnClickListener(femaleClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is applied on every recomputation, even when it is unchanged.
            this.maleCheck.setVisibility(maleCheckVisibility);
            this.femaleCheck.setVisibility(femaleCheckVisibility);
            this.secretCheck.setVisibility(secretCheckVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        SexPickUpViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {
                // With no model set, a tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmSex(1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmSex(2);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmSex(3);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    /**
     * Overwritten by invalidateAll in the constructor, so the first pass sees only 0x4 set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
