/*
 * Connects the about-us layout to an AboutUsViewModel: the version LiveData fills a text view, and
 * the showUpdateMark LiveData shows or hides an image. Two click handlers forward taps on the
 * version and check-update texts to the view model. setViewModel and LiveData change notifications
 * each set a bit in mDirtyFlags under the instance lock and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed. Click callbacks
 * read mViewModel at tap time, so they follow the current view model without rebinding.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class FragmentAboutUsV2BindingImpl extends FragmentAboutUsV2Binding implements ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.current_version, 7);
        sViewsWithIds.put(R.id.divider_2, 8);
        sViewsWithIds.put(R.id.divider_3, 9);
        sViewsWithIds.put(R.id.divider_4, 10);
        sViewsWithIds.put(R.id.protocol, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both callbacks are created once in the constructor and never replaced; the id given to each
     * ClickHandler selects its branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAboutUsV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.version and 1 for viewModel.showUpdateMark.
        // bindings[2] becomes versionText and bindings[4] becomes checkUpdateText, the two views
        // that get click listeners.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.checkUpdateText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It alone satisfies every mask in executeBindings
                // (0xf, 0xd, 0xe and 0x8), so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Only variable id 4 is accepted, and it must hold an AboutUsViewModel or null; any other
        // id returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel ViewModel) {
        // Only marks the view-model bit 0x4; the LiveData fields inside are read and re-registered
        // during the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for version, 1 for showUpdateMark.
                return onChangeViewModelVersion((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowUpdateMark((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVersion, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the only change that marks version dirty (0x1) and asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowUpdateMark(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpdateMark, int fieldId) {
        switch (fieldId) {
            // Same rule for showUpdateMark, which marks bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so updates arriving during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionValue = null;
        int viewModelShowUpdateMarkVisibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpdateMark = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVersion = null;
        com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowUpdateMarkValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpdateMark = false;

        // 0xf covers all four input bits; nothing is read from the view model when none of them is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is version (0x1), viewModel (0x4) or full invalidate (0x8), so either a new
                // view model or a change to its version LiveData refreshes the text.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.version;
                    }
                    // Runs even when viewModelVersion is null, so slot 0 follows the LiveData of
                    // the current view model rather than one from a view model set earlier.
                    this.updateLiveDataRegistration(0, viewModelVersion);

                    if (viewModelVersion != null) {
                        // read viewModel.version.getValue()
                        viewModelVersionValue = viewModelVersion.getValue();
                    }
                }
                // 0xe is showUpdateMark (0x2), viewModel or full invalidate. A missing view model,
                // LiveData or value all end as false: a value of true gives VISIBLE, while null
                // gives GONE.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUpdateMark
                        viewModelShowUpdateMark = viewModel.showUpdateMark;
                    }
                    this.updateLiveDataRegistration(1, viewModelShowUpdateMark);

                    if (viewModelShowUpdateMark != null) {
                        // read viewModel.showUpdateMark.getValue()
                        viewModelShowUpdateMarkValue = viewModelShowUpdateMark.getValue();
                    }

                    // a null value counts as false
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpdateMark = android.databinding.ViewDataBinding.safeUnbox(viewModelShowUpdateMarkValue);

                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpdateMark) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.showUpdateMark.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowUpdateMarkVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpdateMark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The listeners depend on no variable, so they are set only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkUpdateText.setOnClickListener(mCallback5);
            this.versionText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses viewModelVersionValue computed above under the same 0xd mask, so the text comes
            // from this pass's read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelShowUpdateMarkVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler: 1 comes from versionText and calls
        // onJoinUsClick, and 2 comes from checkUpdateText and calls onUpgradeClick. mViewModel is
        // copied to a local once so the null check and the call see the same reference; with no
        // view model the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onJoinUsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cyvofen.main.activity.setting.aboutus.AboutUsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpgradeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.showUpdateMark
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showUpdateMark.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showUpdateMark.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
