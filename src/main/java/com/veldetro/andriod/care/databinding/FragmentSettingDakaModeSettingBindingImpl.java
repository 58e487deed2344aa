/*
 * Binds the daka mode settings layout to a DakaSettingViewModel: the model's dakaEnabled LiveData
 * decides which of two check icons is visible, and clicks on the two mode rows call back into the
 * model. mDirtyFlags, guarded by synchronized(this), records what changed: 0x1 for a new
 * dakaEnabled value, 0x2 for a new model and 0x4 for a full invalidation. executeBindings takes
 * and clears the mask, refreshes both icons when any of these bits is set, and sets the click
 * listeners only on 0x4. The click callback routes by the ClickHandler source id to disableDaka or
 * enableDaka.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so both row listeners call back into _internalCallbackOnClick
 * with their source ids.
 */
public class FragmentSettingDakaModeSettingBindingImpl extends FragmentSettingDakaModeSettingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id; each id is assigned a slot in the
        // 11-slot array mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_daka_title_1, 5);
        sViewsWithIds.put(R.id.image_daka_title, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.classic_daka_title_1, 8);
        sViewsWithIds.put(R.id.classic_daka_title, 9);
        sViewsWithIds.put(R.id.divider_2, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView dakaCheckIcon;
    @NonNull
    private final android.widget.ImageView classicCheckIcon;
    @Nullable
    private final android.view.View.OnClickListener dakaClickListener;
    @Nullable
    private final android.view.View.OnClickListener classicClickListener;

    // State
    private long mDirtyFlags = -1;
    public FragmentSettingDakaModeSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 daka row, 2 daka check icon, 3 classic row, 4 classic check icon, 5 to
        // 10 the id-mapped titles, summaries and dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingDakaModeSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, id 0, for dakaEnabled.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.classicModeButton.setTag(null);
        this.dakaModeButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dakaCheckIcon = (android.widget.ImageView) bindings[2];
        this.dakaCheckIcon.setTag(null);
        this.classicCheckIcon = (android.widget.ImageView) bindings[4];
        this.classicCheckIcon.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // listeners
        this.dakaClickListener = new ClickHandler(this, 1);
        this.classicClickListener = new ClickHandler(this, 2);
        // Runs once so the first executeBindings sets both icons and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also passes the 0x7 test, so one pass both sets the icons and installs the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit remains in the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read dakaEnabled from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the bindable variable with id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other id reports no change.
                return onChangeViewModelDakaEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDakaEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDakaEnabled, int fieldId) {
        // fieldId 0 is the whole-object change id a LiveData update reports; bit 0x1 triggers an
        // icon refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDakaEnabledViewVISIBLEViewGONE = 0;
        com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel viewModel = this.viewModel;
        boolean viewModelDakaEnabledGetBooleanNot = false;
        int viewModelDakaEnabledViewGONEViewVISIBLE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDakaEnabled = null;
        java.lang.Boolean viewModelDakaEnabledGet = null;
        boolean viewModelDakaEnabledGetBoolean = false;

        // Example: dakaEnabled becomes true, so bit 0x1 is set and passes 0x7; safeUnbox gives
        // true, the daka check is VISIBLE and the classic check GONE; a null model or value
        // unboxes to false and shows only the classic check.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null ? viewModel.dakaEnabled : null
                if (viewModel != null) {
                    viewModelDakaEnabled = viewModel.dakaEnabled;
                }

                // Registering null when there is no model drops the observer left on a former
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelDakaEnabled);


                if (viewModelDakaEnabled != null) {
                    // read viewModel.dakaEnabled.get()
                    viewModelDakaEnabledGet = viewModelDakaEnabled.getValue();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.dakaEnabled.get())
                viewModelDakaEnabledGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelDakaEnabledGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDakaEnabledGetBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !android.databinding.ViewDataBinding.safeUnbox(viewModel.dakaEnabled.get())
                viewModelDakaEnabledGetBooleanNot = !viewModelDakaEnabledGetBoolean;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDakaEnabledGetBooleanNot) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.dakaEnabled.get()) ? View.VISIBLE : View.GONE
                viewModelDakaEnabledViewVISIBLEViewGONE = ((viewModelDakaEnabledGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.dakaEnabled.get()) ? View.GONE : View.VISIBLE
                viewModelDakaEnabledViewGONEViewVISIBLE = ((viewModelDakaEnabledGetBooleanNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are installed only on a full invalidation; a new model needs none because the
        // callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.classicModeButton.setOnClickListener(classicClickListener);
            this.dakaModeButton.setOnClickListener(dakaClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two icons always take opposite visibilities, since one uses the value and the
            // other its negation.
            this.dakaCheckIcon.setVisibility(viewModelDakaEnabledViewVISIBLEViewGONE);
            this.classicCheckIcon.setVisibility(viewModelDakaEnabledViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the number each ClickHandler was built with: 1 runs disableDaka, 2 runs
        // enableDaka, and with no model set either click does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.disableDaka();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            com.cyvofen.main.activity.setting.dakamode.DakaSettingViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.enableDaka();
            }
            break;
        }
        }
    }
}
