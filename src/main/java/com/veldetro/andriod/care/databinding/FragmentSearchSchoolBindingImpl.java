/*
 * Binds the school search layout to a view model: the model's keyword text is shown in the search
 * field and edits are written back, hasResults decides whether the empty hint shows, the loading
 * model's contentVisible shows or hides the input, clear button and list, positions feed the
 * RecyclerView, and the clear button calls clearKeyword. The shared state is mDirtyFlags, a bit
 * mask guarded by synchronized(this): setViewModel, invalidateAll and the LiveData callbacks in
 * onFieldChange set bits, and executeBindings takes and clears the mask in one step, then touches
 * only the views whose bits are set. An included loading-view binding is invalidated, given the
 * lifecycle owner, handed the loading model and executed in the same pass.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so the clear button's ClickHandler can call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentSearchSchoolBindingImpl extends FragmentSearchSchoolBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six bindings mapBindings fills; the include lives under slot 0, the
        // root, and its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"bcz_loading_view"}
            , new int[] {5}
            , new int[] {R.layout.bcz_loading_view});
        // With no id table, views are located only through the binding markers in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final com.cyvofen.client.business.databinding.BczLoadingViewBinding loadingBinding;
    @NonNull
    private final android.widget.ImageView clearButton;
    @Nullable
    private final android.view.View.OnClickListener clearClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on the search field; it reads
        // the field's current text and stores it in the model's keyword LiveData.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.searchText
            java.lang.String searchTextValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;



            // If no model is set the edit is dropped; the text remains only in the field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The model is read into a local first, so a setViewModel running meanwhile cannot
                // swap it between the null check and this read.
                viewModelSearchText = viewModel.keyword;
                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) { 

                    // Setting the LiveData triggers onFieldChange slot 0, which rebinds the text;
                    // setText then sees the same text and does not loop back here.
                    viewModelSearchText.setValue(((java.lang.String) (searchTextValue)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1;
    /**
     * mapBindings fills the slots as 0 root layout, 1 search input, 2 clear button, 3 list, 4
     * empty hint, 5 the included loading binding.
     */
    public FragmentSearchSchoolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSchoolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots registered in executeBindings, ids 0 to 3,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.loadingBinding = (com.cyvofen.client.business.databinding.BczLoadingViewBinding) bindings[5];
        // Makes this binding the container of the loading binding, so rebind requests from the
        // included layout go through this one.
        setContainedBinding(this.loadingBinding);
        this.clearButton = (android.widget.ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.emptyHint.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // listeners
        this.clearClickListener = new ClickHandler(this, 1);
        // Runs once at construction so the first executeBindings fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every group test (0x31, 0x32, 0x38, 0x34) and also the
                // one-time listener setup, so no per-field bits are needed.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means work is waiting; otherwise the included binding's
            // pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false so the caller knows this
        // layout lacks that variable, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel ViewModel) {
        // Bit 0x10 is part of every group test, so a new model makes executeBindings re-read all
        // its LiveData and move the observers off the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the bindable variable with id 4 changed.
        notifyPropertyChanged(4);
        // Only schedules the work; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same lifecycle owner to
        // start and stop with this one.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 keyword, 1 hasResults, 2
        // positions, 3 the loading model's contentVisible; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchResults((com.cyvofen.client.business.util.SingleLiveEvent<java.util.List<com.cyvofen.main.activity.userinfo.data.PositionItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelClearVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // fieldId 0 is the whole-object change id that a LiveData update reports; bit 0x1 selects
        // only the keyword group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        // Bit 0x2 selects only the empty-hint group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(com.cyvofen.client.business.util.SingleLiveEvent<java.util.List<com.cyvofen.main.activity.userinfo.data.PositionItem>> ViewModelSearchResults, int fieldId) {
        // Bit 0x4 selects only the results group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClearVisible, int fieldId) {
        // Bit 0x8 is the loading model's contentVisible and selects the visibility group for the
        // input, clear button and list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel viewModel = mViewModel;
        java.util.List<com.cyvofen.main.activity.userinfo.data.PositionItem> viewModelSearchResultsGet = null;
        boolean viewModelEmptyVisibleGetBoolean = false;
        int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingViewModelVisibleGetBoolean = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;
        com.cyvofen.client.business.view.loadingview.LoadingViewModel viewModelLoadingViewModel = null;
        com.cyvofen.client.business.util.SingleLiveEvent<java.util.List<com.cyvofen.main.activity.userinfo.data.PositionItem>> viewModelSearchResults = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingViewModelVisible = null;
        java.lang.Boolean viewModelLoadingViewModelVisibleGet = null;

        // 0x3f covers the six input bits; each group uses its own field bit plus 0x30 (new model
        // or full invalidation), so a keyword change alone gives 0x1, which passes only 0x31 and
        // re-reads just the text.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.searchText : null
                    if (viewModelJavaLangObjectNull) {
                        viewModelSearchText = viewModel.keyword;
                    }

                    // Registering even a null LiveData drops the observer left on a previous
                    // model's keyword.
                    updateLiveDataRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.getValue();
                    }
            }
            // Empty-hint group; runs for hasResults changes, a new model or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.emptyVisible : null
                    if (viewModelJavaLangObjectNull) {
                        viewModelEmptyVisible = viewModel.hasResults;
                    }

                    // Slot 1 is observed so later hasResults changes come back through
                    // onFieldChange with bit 0x2.
                    updateLiveDataRegistration(1, viewModelEmptyVisible);


                    // A null LiveData or value leaves the Boolean null; safeUnbox gives false and
                    // the negation shows the hint, while hasResults true resolves to GONE.
                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.get()
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.get())
                    // the hint shows while there are no results
                    viewModelEmptyVisibleGetBoolean = !android.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelEmptyVisibleGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Visibility group; 0x8 covers contentVisible changes and 0x30 covers a new model.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.loadingViewModel : null
                    if (viewModelJavaLangObjectNull) {
                        // The loading model is also needed outside this group, where the included
                        // binding receives it.
                        viewModelLoadingViewModel = viewModel.loading;
                    }
                    // read viewModel.loadingViewModel != null ? viewModel.loadingViewModel.contentVisible : null
                    if (viewModelLoadingViewModel != null) {
                        viewModelLoadingViewModelVisible = viewModelLoadingViewModel.contentVisible;
                    }

                    // Slot 3 watches the loading model's contentVisible, not a field of the search
                    // model itself.
                    updateLiveDataRegistration(3, viewModelLoadingViewModelVisible);


                    // With no loading model or no value, safeUnbox gives false and the three views
                    // are GONE.
                    if (viewModelLoadingViewModelVisible != null) {
                        // read viewModel.loadingViewModel.contentVisible.get()
                        viewModelLoadingViewModelVisibleGet = viewModelLoadingViewModelVisible.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.loadingViewModel.contentVisible.get())
                    viewModelLoadingViewModelVisibleGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewModelVisibleGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoadingViewModelVisibleGetBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.loadingViewModel.contentVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewModelVisibleViewVISIBLEViewGONE = ((viewModelLoadingViewModelVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Results group; runs for positions changes, a new model or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.searchResults : null
                    if (viewModel != null) {
                        viewModelSearchResults = viewModel.positions;
                    }

                    // Slot 2 is observed so each new results value comes back with bit 0x4.
                    updateLiveDataRegistration(2, viewModelSearchResults);


                    if (viewModelSearchResults != null) {
                        // read viewModel.searchResults.get()
                        viewModelSearchResultsGet = viewModelSearchResults.getValue();
                    }
            }
        }
        // The loading model is handed over only when this model was replaced or all was
        // invalidated, because a contentVisible change alone cannot change which loading model
        // applies.
        if ((dirtyFlags & 0x30L) != 0) {

            this.loadingBinding.setViewModel(viewModelLoadingViewModel);
        }
        // Listeners are installed only on a full invalidation; the text watcher calls
        // searchInputListener after every text change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearButton.setOnClickListener(clearClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // All three views share one computed visibility, so they always show or hide together.
            this.clearButton.setVisibility(viewModelLoadingViewModelVisibleViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelLoadingViewModelVisibleViewVISIBLEViewGONE);
            this.searchInput.setVisibility(viewModelLoadingViewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // bindLocations receives null when there is no model or no results value yet.
            com.cyvofen.main.activity.userinfo.school.location.LocationBindings.bindLocations(this.recyclerView, viewModelSearchResultsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText returns early when the field already shows the same
            // text, which keeps the cursor in place and stops the inverse listener from firing
            // again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the negated hasResults value computed in the hint group.
            this.emptyHint.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in this pass, after it may have received a new
        // loading model above.
        executeBindingsOn(loadingBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.cyvofen.main.activity.userinfo.school.location.SearchPositionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the model is called here; the field updates when the model changes keyword and
            // the rebind runs.
            viewModel.clearKeyword();
        }
    }
}
