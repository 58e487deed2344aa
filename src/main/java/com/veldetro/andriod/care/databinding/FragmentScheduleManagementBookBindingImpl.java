/*
 * Binds the plan-book RecyclerView to the view model's observable books list. executeBindings
 * reads viewModel.books, registers it in observed slot 0, and passes it to
 * BookListBindings.bindBookList. Because the list is observed, adding or removing books marks bit
 * 0x1 and triggers another pass. Replacing the view model sets 0x2, which rereads and re-registers
 * the list.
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
 * Binds fragment_schedule_management_book.
 */
public class FragmentScheduleManagementBookBindingImpl extends FragmentScheduleManagementBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScheduleManagementBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the FrameLayout root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleManagementBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the books list, in slot 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.bookList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is within the 0x7 mask, so the first pass binds the list.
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
        // Id 4 is the view model. Other ids return false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any change report for the books list marks 0x1, whatever its
        // fieldId.
        if (localFieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.cyvofen.client.business.dataset.models.BookRecord> viewModelBooks = null;
        // 0x7 covers all three bits, so any change rereads the list.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.books
                viewModelBooks = viewModel.books;
            }
            // With no view model this registers null, which stops observing whatever list was
            // registered before.
            updateRegistration(0, viewModelBooks);
        }
        // A null list skips bindBookList, so the RecyclerView keeps what it last showed. For
        // example, setViewModel(null) unhooks the old list but leaves its rows on screen.
        if ((dirtyFlags & 0x7L) != 0 && viewModelBooks != null) {
            com.cyvofen.main.activity.schedule.bookbinding.BookListBindings.bindBookList(this.bookList, viewModelBooks);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.books
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
