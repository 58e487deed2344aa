/*
 * Links the new-book-pickup view model to its screen. The model's items list feeds the
 * RecyclerView and its categories list feeds the flow indicator, both through adapter methods. The
 * included action bar gets a fixed title, a white background, a hidden bottom and a back click.
 * Setting the model, a list change or invalidateAll each puts a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * they hit. Clicks return through _internalCallbackOnClick to the model's back handler.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupBindingAdapters;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel;
import com.cyvofen.main.customview.FlowRecyclerviewIndicator;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class NewBookPickupBindingImpl extends NewBookPickupBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @Nullable
    private final View.OnClickListener backClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 1 items list, 2 action bar, 4 categories list, 8 view model, 16 fixed action-bar
     * setup.
     */
    private long dirtyFlags = -1L;

    public NewBookPickupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private NewBookPickupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, 1 the flow indicator, 2 the recycler and 3 the included action bar;
        // the 3 local fields match the ids handled in onFieldChange.
        super(bindingComponent, view, 3, (ActionBarBasicBinding) bindings[3], (RecyclerView) bindings[2], (FlowRecyclerviewIndicator) bindings[1]);
        // Clears the binding tags once the views have been mapped.
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flowIndicator.setTag(null);
        this.setRootTag(view);
        this.backClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than ORing it, which still redoes every step because 16 is part of
            // every mask tested in executeBindings.
            this.dirtyFlags = 16L;
        }

        this.actionBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The parent counts as pending while the included action bar still has work.
        if (this.actionBar.hasPendingBindings()) {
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
            this.setViewModel((NewBookPickupViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * 在 setVariable 这一步注入外部的变量到 Impl 中
     */
    @Override
    public void setViewModel(@Nullable NewBookPickupViewModel vModel) {
        this.viewModel = vModel;
        synchronized (this) {
            // Bit 8 falls in both list masks, so the next pass re-reads both lists from the new
            // model.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 本地字段：0 -- 列表项，1 -- actionBar，2 -- 分类列表。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return this.onBookListChanged((ObservableArrayList) object, i);
            case 1:
                return this.onActionBarChanged((ActionBarBasicBinding) object, i);
            case 2:
                return this.onCategoriesChanged((ObservableArrayList) object, i);
            default:
                return false;
        }
    }

    private boolean onBookListChanged(ObservableArrayList<Object> objects, int i) {
        // Only property id 0 sets the items bit; other ids return false and cause no rebind.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onActionBarChanged(ActionBarBasicBinding actionBar, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onCategoriesChanged(ObservableArrayList<BookCategory> bookCategories, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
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

        NewBookPickupViewModel viewModel = this.viewModel;
        ObservableArrayList booksListChanged = null;
        ObservableArrayList categoriesChanged = null;
        // 29 is 16|8|4|1; the block is skipped when only bit 2, the action bar, is set.
        if ((29L & dirtyFlags) != 0L) {
            // 25 is 16|8|1. Example: a categories change sets only bit 4, and 4 & 25 is 0, so the
            // items list is neither re-read nor re-registered.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    booksListChanged = viewModel.items;
                }

                // Registering on slot 0 sends later list changes to onFieldChange as id 0; with no
                // model, null is registered for the slot.
                this.updateRegistration(0, booksListChanged);
            }

            // 28 is 16|8|4, so an items change (bit 1) leaves the categories untouched.
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    categoriesChanged = viewModel.categories;
                }

                this.updateRegistration(2, categoriesChanged);
            }
        }

        // Runs only for bit 16, which is set at construction and by invalidateAll; setting a model
        // alone does not redo it.
        if ((16L & dirtyFlags) != 0L) {
            this.actionBar.setLeftClickListener(this.backClickListener);
            this.actionBar.setBackgroundColor(this.getColorFromResource(getRoot(), R.color.main_color_white));
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.schedule_new_book_pickup_title));
            this.actionBar.setBottomVisible(false);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // The list passed here is null when no model is set.
            NewBookPickupBindingAdapters.bindItems(this.recyclerView, (ObservableArrayList<Object>) booksListChanged);
        }

        if ((dirtyFlags & 28L) != 0L) {
            NewBookPickupBindingAdapters.bindCategories(this.flowIndicator, (ObservableArrayList<BookCategory>) categoriesChanged);
        }

        // Bit 2 is in no mask, so the action bar's own pending work is done only by this call.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Copies the model once so the null check and the call use the same reference; with no
        // model the click is dropped.
        NewBookPickupViewModel newBookPickupViewModel = this.viewModel;
        boolean result = newBookPickupViewModel != null;
        if (result) {
            newBookPickupViewModel.onBackClicked();
        }
    }

    static {
        // Four slots, the same length passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"action_bar_basic"}, new int[]{3}, new int[]{R.layout.action_bar_basic});
    }
}
