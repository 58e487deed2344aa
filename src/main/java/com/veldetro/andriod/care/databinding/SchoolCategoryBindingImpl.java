/*
 * Connects a CategoryViewModel to a screen with a header (back text, search box and clear image),
 * a list fed through CategoryBindingAdapters, and an included loading view. setViewModel raises
 * flag 0x40, each observed LiveData change raises its own low flag through onFieldChange, and
 * invalidateAll raises 0x80. executeBindings then takes and clears the flags under the lock,
 * re-reads only the model values whose mask matches, re-registers their observers and pushes the
 * results to the views. Typed text flows back into searchQuery through textChangedListener, and
 * clicks reach goBack or clearSearch through _internalCallbackOnClick.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.BczLoadingViewBinding;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.view.loadingview.LoadingViewModel;
import com.cyvofen.main.activity.userinfo.school.category.CategoryBindingAdapters;
import com.cyvofen.main.activity.userinfo.school.category.CategoryViewModel;
import com.veldetro.andriod.care.R;

import java.util.List;

/**
 * This instance is the listener handed to both ClickHandler objects built in the constructor.
 */
public class SchoolCategoryBindingImpl extends FragmentCategoryPickUpSchoolBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven entries match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root view at index 0 includes bcz_loading_view, and its binding lands in slot 6,
        // which the constructor casts to BczLoadingViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"bcz_loading_view"},
            new int[] {6},
            new int[] {com.veldetro.andriod.care.R.layout.bcz_loading_view});
        // No view here is looked up through an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Assigned from slot 6 in the constructor. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all dereference it directly, so the layout must supply
     * the include.
     */
    @Nullable
    private final BczLoadingViewBinding loadingView;
    @NonNull
    private final ImageView imageView;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 is built with id 2 for imageView and mCallback1 with id 1 for hintText. Each is
     * created once and attached only on a pass that has flag 0x80.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        // The search box's inverse binding copies the EditText's current text into
        // viewModel.searchQuery and does nothing when the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.getValue()
            String viewModelSearchQueryGetValue = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            CategoryViewModel viewModel = mViewModel;
            // viewModel.searchQuery
            MutableLiveData<String> viewModelSearchQuery = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchQuery != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;



            // mViewModel is read into a local once, so the null check and the write below act on
            // the same model even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchQuery = viewModel.searchQuery;

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {




                    // Setting the value notifies the observer in slot 0, which raises flag 0x1.
                    // executeBindings then passes the same string to setSearchQuery for the list
                    // and to setText for the box. TextViewBindingAdapter.setText returns early
                    // when the text is unchanged, so typing does not loop.
                    viewModelSearchQuery.setValue(((String) (viewModelSearchQueryGetValue)));
                }
            }
        }
    };

    public SchoolCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the root ConstraintLayout, 1 hintText, 2 searchInput, 3
        // imageView, 4 overlayView, 5 schoolList, and 6 the loading-view include binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SchoolCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots back the LiveData registrations numbered 0 to 5 in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        // Tags on mapped views are cleared once their slots are filled, and setRootTag then
        // records this binding on the root view.
        this.overlayView.setTag(null);
        this.schoolList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (BczLoadingViewBinding) bindings[6];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.loadingView);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.hintText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        mCallback1 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // This runs after both callbacks exist, so the first pass with flag 0x80 has non-null
        // listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x80 alone. Every mask tested in executeBindings
                // (0xff, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0, 0x80) contains 0x80, so one
                // pass refreshes every view property and attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        // The included loading binding is invalidated as well, so both are fully refreshed by the
        // next pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false without changing state.
        if (4 == variableId) {
            setViewModel((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks a new model. Every data mask in executeBindings contains it, so all
            // values are re-read from the new model and each LiveData registration moves to that
            // model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Property listeners for id 4 are notified before the rebind is scheduled; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included loading binding observe its own LiveData under
        // the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case maps slot n
        // to dirty flag 1<<n. For example, slot 3 (canGoBack) maps to 0x8 and slot 5 (listItems)
        // to 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowHeader((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanGoBack((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((SingleLiveEvent<String>) object, fieldId);
            case 5 :
                return onChangeViewModelListItems((MutableLiveData<List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
        // A LiveData observer reports fieldId 0. Returning true tells ViewDataBinding to request a
        // rebind, and any other fieldId is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(MutableLiveData<Boolean> ViewModelLoadingVisible, int fieldId) {
        // Flag 0x2 reruns only the loading-visibility block and the schoolList visibility write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHeader(MutableLiveData<Boolean> ViewModelShowHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoBack(MutableLiveData<Boolean> ViewModelCanGoBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(SingleLiveEvent<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListItems(MutableLiveData<List> ViewModelListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving during the pass set
        // fresh flags for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelListItemsGetValue = null;
        MutableLiveData<List> viewModelListItems = null;
        MutableLiveData<String> viewModelSearchQuery = null;
        MutableLiveData<Boolean> viewModelShowHeader = null;
        int viewModelLoadingVisibleViewModelCanGoBackInt01 = 0;
        CategoryViewModel viewModel = mViewModel;
        Boolean viewModelShowHeaderJavaLangObjectNull = null;
        LoadingViewModel viewModelLoading = null;
        String viewModelSearchQueryGetValue = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<Boolean> viewModelCanGoBack = null;
        Boolean viewModelCanGoBackJavaLangObjectNull = null;
        Boolean viewModelLoadingVisibleJavaLangObjectNull1 = null;
        SingleLiveEvent<String> viewModelTitle = null;
        boolean viewModelLoadingVisibleJavaLangObjectNull = false;
        MutableLiveData<Boolean> viewModelLoadingVisible = null;
        Drawable viewModelCanGoBackInt0ViewDrawableFragmentCategoryPickUpSchoolBackViewDrawableFragmentCategoryPickUpSchoolBackDisable = null;
        boolean viewModelShowHeaderJavaLangObjectNull1JavaLangObjectNull = false;
        int viewModelShowHeaderViewVISIBLEViewModelShowHeaderViewGONE = 0;
        boolean viewModelCanGoBackJavaLangObjectNull1 = false;

        // Model values are read only when one of the low eight flags is set. Each block below
        // re-reads one LiveData when its own flag, 0x40 or 0x80 is present.
        if ((dirtyFlags & 0xffL) != 0) {



            // read viewModel.searchQuery.getValue()
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.searchQuery;
                    }
                    // This is called even when the LiveData is null, which drops any observer left
                    // in slot 0 by a previous model; the query then stays null.
                    updateLiveDataRegistration(0, viewModelSearchQuery);

                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.getValue()
                        viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                    }
            }
            // read viewModel.loading.visible/viewModel.loading
            if ((dirtyFlags & 0xc2L) != 0) {

                    // viewModel.loading is also what the 0xc0 block below passes to the included
                    // view. Because 0xc0 lies inside 0xc2, this read always happens whenever that
                    // write runs.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    if (viewModelLoading != null) {
                        // read viewModel.loading.contentVisible (the list shows once loaded)
                        viewModelLoadingVisible = viewModelLoading.contentVisible;
                    }
                    updateLiveDataRegistration(1, viewModelLoadingVisible);

                    // safeUnbox turns null into false. An unset or null contentVisible therefore
                    // gives GONE for schoolList, and only true gives VISIBLE.
                    if (viewModelLoadingVisible != null) {
                        // read viewModel.loading.visible.getValue()
                        viewModelLoadingVisibleJavaLangObjectNull1 = viewModelLoadingVisible.getValue();
                    }



                    // read safeUnbox(viewModel.loading.visible.getValue())
                    viewModelLoadingVisibleJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoadingVisibleJavaLangObjectNull1);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelLoadingVisibleJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(viewModel.loading.visible.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelLoadingVisibleViewModelCanGoBackInt01 = ((viewModelLoadingVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read viewModel.showHeader.getValue()
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHeader
                        viewModelShowHeader = viewModel.showHeader;
                    }
                    updateLiveDataRegistration(2, viewModelShowHeader);

                    // As with loading, a null showHeader unboxes to false, and overlayView,
                    // imageView and searchInput all become GONE; true makes all three VISIBLE.
                    if (viewModelShowHeader != null) {
                        // read viewModel.showHeader.getValue()
                        viewModelShowHeaderJavaLangObjectNull = viewModelShowHeader.getValue();
                    }


                    // read safeUnbox(viewModel.showHeader.getValue())
                    viewModelShowHeaderJavaLangObjectNull1JavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelShowHeaderJavaLangObjectNull);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowHeaderJavaLangObjectNull1JavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(viewModel.showHeader.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShowHeaderViewVISIBLEViewModelShowHeaderViewGONE = ((viewModelShowHeaderJavaLangObjectNull1JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read viewModel.canGoBack.getValue()
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canGoBack
                        viewModelCanGoBack = viewModel.canGoBack;
                    }
                    updateLiveDataRegistration(3, viewModelCanGoBack);

                    // A true canGoBack selects the back icon, while false, null or no model
                    // selects the disabled one. getDrawableFromResource loads it with hintText's
                    // context, and it later becomes hintText's left drawable.
                    if (viewModelCanGoBack != null) {
                        // read viewModel.canGoBack.getValue()
                        viewModelCanGoBackJavaLangObjectNull = viewModelCanGoBack.getValue();
                    }



                    // read safeUnbox(viewModel.canGoBack.getValue())
                    viewModelCanGoBackJavaLangObjectNull1 = ViewDataBinding.safeUnbox(viewModelCanGoBackJavaLangObjectNull);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelCanGoBackJavaLangObjectNull1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.canGoBack.getValue()) ? back icon : disabled back icon
                    viewModelCanGoBackInt0ViewDrawableFragmentCategoryPickUpSchoolBackViewDrawableFragmentCategoryPickUpSchoolBackDisable = getDrawableFromResource(hintText, ((viewModelCanGoBackJavaLangObjectNull1) ? (R.drawable.ic_category_pick_up_school_back) : (R.drawable.ic_category_pick_up_school_back_disable)));
            }
            // read viewModel.title.getValue()
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // title is a SingleLiveEvent, but it is registered in slot 4 and read like any
                    // other LiveData.
                    updateLiveDataRegistration(4, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // read viewModel.listItems.getValue()
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listItems
                        viewModelListItems = viewModel.listItems;
                    }
                    // With no model or no listItems LiveData, setSchoolList below receives null.
                    updateLiveDataRegistration(5, viewModelListItems);

                    if (viewModelListItems != null) {
                        // read viewModel.listItems.getValue()
                        viewModelListItemsGetValue = viewModelListItems.getValue();
                    }
            }
        }

        // Writes happen only after all reads. Each write is guarded by the mask that produced its
        // value (or, for 0xc0, a subset of it), so every value written was computed in this same
        // pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.overlayView.setVisibility(viewModelShowHeaderViewVISIBLEViewModelShowHeaderViewGONE);
            this.imageView.setVisibility(viewModelShowHeaderViewVISIBLEViewModelShowHeaderViewGONE);
            this.searchInput.setVisibility(viewModelShowHeaderViewVISIBLEViewModelShowHeaderViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.schoolList.setVisibility(viewModelLoadingVisibleViewModelCanGoBackInt01);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both writes use the single query read under 0xc1, so the list and the search box
            // always receive the same string.
            CategoryBindingAdapters.setSearchQuery(this.schoolList, viewModelSearchQueryGetValue);
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            CategoryBindingAdapters.setSchoolList(this.schoolList, viewModelListItemsGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // This runs only for a new model or a full refresh, so the loading view keeps its
            // model across ordinary LiveData changes.
            this.loadingView.setViewModel(viewModelLoading);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners and the text watcher are attached only on a full invalidate, not on data
            // changes. textChangedListener is the watcher's inverse-binding hook, and the three
            // per-phase callbacks are null.
            this.imageView.setOnClickListener(mCallback2);
            this.hintText.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.hintText, viewModelCanGoBackInt0ViewDrawableFragmentCategoryPickUpSchoolBackViewDrawableFragmentCategoryPickUpSchoolBackDisable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelTitleGetValue);
        }
        // The included binding's own pending work runs last, after it may have received a new
        // LoadingViewModel above.
        executeBindingsOn(loadingView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each ClickHandler was built with: 2 (imageView) clears the search and
        // 1 (hintText) goes back. With no model, either click does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearSearch();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchQuery
        flag 1 (0x2L): viewModel.loading.visible
        flag 2 (0x4L): viewModel.showHeader
        flag 3 (0x8L): viewModel.canGoBack
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.listItems
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.canGoBack.getValue() ? back icon : disabled back icon
        flag 9 (0x200L): viewModel.canGoBack.getValue() ? back icon : disabled back icon
        flag 10 (0x400L): viewModel.loading.visible.getValue() ? VISIBLE : GONE
        flag 11 (0x800L): viewModel.loading.visible.getValue() ? VISIBLE : GONE
        flag 12 (0x1000L): viewModel.showHeader.getValue() ? VISIBLE : GONE
        flag 13 (0x2000L): viewModel.showHeader.getValue() ? VISIBLE : GONE
    flag mapping end*/
}
