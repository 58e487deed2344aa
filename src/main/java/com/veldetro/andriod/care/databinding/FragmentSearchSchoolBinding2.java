/*
 * Binds the school search layout, keeping the search EditText and the result RecyclerView in step
 * with a SearchViewModel. Two LiveData values are observed through slots 0 (keyword) and 1
 * (schools); each change sets a dirty bit, and executeBindings re-reads and applies only the parts
 * whose masks match. Text typed into the box flows back to keyword through searchInputListener,
 * which is attached on the first full bind. setViewModel sets a bit that forces both parts to
 * refresh and re-register their observers.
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
 * Binds fragment_search_school: the search box and the result list.
 */
public class FragmentSearchSchoolBinding2 extends FragmentSearchSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener searchInputListener = new android.databinding.InverseBindingListener() {
        // If the model or its keyword is null the typed text is not stored and stays only in the
        // EditText.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.keyword
            java.lang.String keywordValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            com.cyvofen.main.activity.userinfo.school.search.SearchViewModel viewModel = FragmentSearchSchoolBinding2.this.viewModel;
            if (viewModel != null && viewModel.keyword != null) {
                viewModel.keyword.setValue(keywordValue);
            }
        }
    };

    public FragmentSearchSchoolBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 is the root, 1 the RecyclerView and 2 the EditText, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSearchSchoolBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each LiveData this class registers (keyword and
        // schools).
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty-flag field initializer has already run by now, so this call replaces its
        // all-ones value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the flag only a full invalidate sets; it is also the only trigger for
            // attaching the text watcher.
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
        // Only variable id 4 is taken; any other id returns false so the caller knows it was not
        // applied.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.userinfo.school.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.userinfo.school.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd and 0xe masks, so a new model re-reads keyword and
            // schools and moves both observers to the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.keyword, slot 1 viewModel.schools.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // A change in slot 0 sets 0x1 and in slot 1 sets 0x2; returning true signals that a
            // rebind is needed.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.userinfo.school.search.SearchViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGetValue = null;
        com.cyvofen.client.business.util.SingleLiveEvent<java.util.List<com.cyvofen.main.activity.userinfo.data.SchoolItem>> viewModelSchools = null;
        java.util.List<com.cyvofen.main.activity.userinfo.data.SchoolItem> viewModelSchoolsGetValue = null;

        // 0xd is keyword, viewModel and full-invalidate (0x1|0x4|0x8). For example, when only
        // keyword changes the flags are 0x1, so this branch runs but the 0xe branch does not, and
        // schools is neither re-read nor rebound.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.keyword.getValue()
            if (viewModel != null) {
                viewModelKeyword = viewModel.keyword;
            }
            // Moves slot 0's observer to the current keyword LiveData; a null, such as when there
            // is no model, drops the observation.
            updateLiveDataRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordGetValue = viewModelKeyword.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.schools.getValue()
            if (viewModel != null) {
                viewModelSchools = viewModel.schools;
            }
            // Same for slot 1 with schools; when the model is null the list adapter later receives
            // a null list.
            updateLiveDataRegistration(1, viewModelSchools);
            if (viewModelSchools != null) {
                viewModelSchoolsGetValue = viewModelSchools.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The keyword value drives both the box text and bindSearchWord on the list, so the
            // two always refresh together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
            com.cyvofen.main.activity.userinfo.school.search.SearchBindingAdapters.bindSearchWord(this.recyclerView, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaches the inverse listener only on a full invalidate, not on every data change,
            // so the watcher is set once per full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xe (schools, viewModel, full invalidate) limits this to rebinding the list when its
            // data or the model changes.
            com.cyvofen.main.activity.userinfo.school.search.SearchBindingAdapters.bindSchools(this.recyclerView, viewModelSchoolsGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.schools
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
