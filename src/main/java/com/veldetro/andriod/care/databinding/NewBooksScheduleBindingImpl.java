/*
 * Links the new-book-schedule view model to its screen. The model's finishTimeTips text goes into
 * the title TextView and its bookRecord into the included book-item binding. The action bar and
 * the action button get fixed setup and click listeners. Each source change, a new model or
 * invalidateAll puts a bit into dirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, re-reads and re-registers only the observables whose mask is hit, and finally
 * runs both included bindings. Clicks return through _internalCallbackOnClick, which routes by
 * handler id to the model's back or action method.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.schedule.newbookschedule.NewBooksScheduleViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class NewBooksScheduleBindingImpl extends NewBooksScheduleBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 1 book item, 2 finishTimeTips, 4 action bar, 8 bookRecord, 16 view model, 32 fixed
     * setup.
     */
    private long dirtyFlags = -1L;

    public NewBooksScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private NewBooksScheduleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots: 0 root, 1 title text, 2 action button, 3 action bar, 4 book item, 5 upper
        // background, 6 lower background, 7 content area. Slot 6 goes in the backgroundBottom
        // position, matching the superclass parameter order. The 4 local fields match ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, view, 4, (ActionBarBasicBinding) bindings[3], (View) bindings[6], (View) bindings[5], (ScheduleBookItemBinding) bindings[4], (TextView) bindings[2], (FrameLayout) bindings[7], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // Handler ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        this.backClickListener = new ClickHandler(this, 1);
        this.actionClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask, so this single bit redoes all steps; both included
            // bindings are invalidated as well.
            this.dirtyFlags = 32L;
        }

        this.actionBar.invalidateAll();
        this.bookItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked in order, so the book item is queried only when the action bar has nothing
        // pending.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        } else if (this.bookItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false.
        if (4 == variableId) {
            this.setViewModel((NewBooksScheduleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewBooksScheduleViewModel vModel) {
        this.viewModel = vModel;
        synchronized (this) {
            // Bit 16 falls in masks 50 and 56, so both the title text and the book record are
            // re-read from the new model.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
        this.bookItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 本地字段：0 -- bookItem，1 -- 提示文字，2 -- actionBar，3 -- 书籍记录。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return this.onBookItemChanged((ScheduleBookItemBinding) object, i);
            case 1:
                return this.onTitleChanged((ObservableField) object, i);
            case 2:
                return this.onActionBarChanged((ActionBarBasicBinding) object, i);
            case 3:
                return this.onRecordChanged((ObservableField) object, i);
            default:
                return false;
        }
    }

    private boolean onBookItemChanged(ScheduleBookItemBinding bookItem, int i) {
        // Only property id 0 sets a bit; any other id is ignored and returns false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> finishTimeTips, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onActionBarChanged(ActionBarBasicBinding actionBar, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onRecordChanged(ObservableField<BookRecord> bookRecord, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NewBooksScheduleViewModel viewModel = this.viewModel;
        BookRecord bookItemRecord = null;
        String finishTimeTips = null;
        // 58 is 32|16|8|2; the block is skipped when only bits 1 or 4, the included bindings, are
        // set.
        if ((58L & dirtyFlags) != 0L) {
            // 50 is 32|16|2. Example: a new title value sets bit 2, and 2 & 50 is 2, so the text
            // is re-read; 2 & 56 is 0, so the record is left alone.
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<String> viewModelFinishTimeTips = null;
                if (viewModel != null) {
                    viewModelFinishTimeTips = viewModel.finishTimeTips;
                }

                // Registering before get() ties later changes of this field to local id 1; with no
                // model, null is registered.
                this.updateRegistration(1, viewModelFinishTimeTips);
                if (viewModelFinishTimeTips != null) {
                    finishTimeTips = viewModelFinishTimeTips.get();
                }
            }

            // 56 is 32|16|8, so a record change alone re-reads only the record.
            if ((dirtyFlags & 56L) != 0L) {
                ObservableField<BookRecord> viewModelBookItemRecord = null;
                if (viewModel != null) {
                    viewModelBookItemRecord = viewModel.bookRecord;
                }

                this.updateRegistration(3, viewModelBookItemRecord);
                if (viewModelBookItemRecord != null) {
                    bookItemRecord = viewModelBookItemRecord.get();
                }
            }
        }

        // Runs only for bit 32; setting a new model does not redo the listeners or the title.
        if ((32L & dirtyFlags) != 0L) {
            this.actionBar.setLeftClickListener(this.backClickListener);
            this.actionBar.setBackgroundColor(0);
            this.actionBar.setTitle(this.getRoot().getResources().getString(R.string.schedule_new_book_schedule));
            this.actionBar.setBottomVisible(false);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }

        if ((dirtyFlags & 56L) != 0L) {
            // Passes null when there is no model or the field holds no record.
            this.bookItem.setBook(bookItemRecord);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // Passes null when there is no model or no tips value.
            TextViewBindingAdapter.setText(this.titleText, finishTimeTips);
        }

        // Bits 1 and 4 are in no mask, so the included bindings' own work is done only by these
        // calls.
        executeBindingsOn(this.actionBar);
        executeBindingsOn(this.bookItem);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Ids other than 1 and 2 match no case and do nothing.
        switch (i) {
            case 1:
                NewBooksScheduleViewModel viewModelGotoNextWindow = this.viewModel;
                // With no model set, the click is dropped.
                boolean flag = viewModelGotoNextWindow != null;
                if (flag) {
                    viewModelGotoNextWindow.onBackClicked();
                }
                break;
            case 2:
                NewBooksScheduleViewModel viewModelUpdate = this.viewModel;
                boolean hasViewModel = viewModelUpdate != null;
                if (hasViewModel) {
                    viewModelUpdate.onActionClicked();
                }
        }

    }

    static {
        // Eight slots, the same length passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"action_bar_basic", "schedule_book_item"}, new int[]{3, 4}, new int[]{R.layout.action_bar_basic, R.layout.schedule_book_item});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background_up, 5);
        viewIdMap.put(R.id.background_bottom, 6);
        viewIdMap.put(R.id.content_area, 7);
    }
}
