/*
 * Concrete binding for one schedule category row. It shows the category name, shows the button
 * only for a category with more than one sub category, labels the button with text from the view
 * model, and forwards button clicks to the view model. Each setter stores a value, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views that depend on them. Bit 0x1 marks the category,
 * 0x2 the view model and 0x4 a full refresh; higher bits record branch choices inside a single
 * pass.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ScheduleCategoryItemBindingImpl extends ScheduleCategoryItemBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView categoryNameText;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ScheduleCategoryItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated tree into a three-slot array: slot 0 is the root
        // frame, 1 the name text and 2 the rounded button, matching the indexes the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScheduleCategoryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.cyvofen.client.business.widget.RoundedButton) bindings[2]
            );
        // Clears the binding markers left as tags on the inflated views, so View.getTag is free
        // for other use.
        this.container.setTag(null);
        this.categoryNameText = (android.widget.TextView) bindings[1];
        this.categoryNameText.setTag(null);
        this.button.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same tree can find
        // it.
        setRootTag(root);
        // listeners
        clickCallback = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // Replaces the all-ones start value with 0x4, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 alone passes every mask
                // that executeBindings checks (0x7, 0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 106 or 4 leaves both variables untouched and returns false.
        if (106 == variableId) {
            setCategory((com.cyvofen.client.business.dataset.models.BookCategory) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.cyvofen.client.business.dataset.models.BookCategory Category) {
        // The field is written before the lock is taken. Bit 0x1 then makes the next pass reread
        // the name, the visibility and the button text, and notifyPropertyChanged(106) tells
        // observers the property changed.
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel ViewModel) {
        // Follows the same sequence as setCategory but sets bit 0x2. A view model change alone
        // reruns only the button text, because the name and the visibility need 0x5.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.client.business.dataset.models.BookCategory category = this.category;
        java.lang.String categoryName = null;
        com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel viewModel = this.viewModel;
        java.lang.String viewModelButtonText = null;
        boolean categoryNotNull = false;
        boolean categoryHasSub = false;
        boolean buttonVisible = false;
        int buttonVisibility = 0;
        int categorySubCategorySize = 0;

        // For example, setCategory with a category of three sub categories sets 0x1. That bit
        // passes 0x7 and 0x5, so the name is read, and the non-null category adds 0x40. Since 3 >
        // 1, the button becomes VISIBLE, and the view model is asked again for the button text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (category != null) {
                    // read category.getCategoryName()
                    categoryName = category.getCategoryName();
                }
                // read category != null
                categoryNotNull = (category) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(categoryNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The button text depends on both the view model and the category, so any of the three
            // bits recomputes it. A null view model leaves the text null.
            if (viewModel != null) {
                // read viewModel.getButtonText(category)
                viewModelButtonText = viewModel.getButtonText(category);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
                if (category != null) {
                    // read category.getSubCategorySize()
                    categorySubCategorySize = category.getSubCategorySize();
                }
                // read category.getSubCategorySize() > 1
                categoryHasSub = (categorySubCategorySize) > (1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // the button is shown only for a category that has more than one sub category
                buttonVisible = ((categoryNotNull) ? (categoryHasSub) : (false));
                if((dirtyFlags & 0x5L) != 0) {
                    if(buttonVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                buttonVisibility = ((buttonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameText, categoryName);
            this.button.setVisibility(buttonVisibility);
        }
        // The click listener is attached only on a full refresh; setters never reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // Both fields are read at click time, so a click uses the current category even while
            // a rebind is pending. A null view model makes the click do nothing, but a null
            // category is still passed on. sourceId is not checked, since clickCallback is the
            // only callback built.
            final com.cyvofen.client.business.dataset.models.BookCategory category = ScheduleCategoryItemBindingImpl.this.category;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupViewModel viewModel = ScheduleCategoryItemBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onButtonClick(category);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
