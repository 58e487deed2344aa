/*
 * Binds the study calendar screen's views to a calendar view model and a dimmed flag, and updates
 * only the parts whose inputs changed. Setters and observable callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, re-reads
 * the view model's header state, turn-button title and word list, re-registers on those
 * observables, and pushes the results to the views. Toolbar clicks and month-text clicks come back
 * through ClickHandler ids to _internalCallbackOnClick, which forwards them to the current view
 * model. The included toolbar binding is invalidated, flushed and given the lifecycle owner
 * alongside this one.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Bit map of mDirtyFlags: 0x1 word list, 0x2 toolbar binding, 0x4 header state, 0x8 turn-button
 * title, 0x10 view model replaced, 0x20 dimmed, 0x40 full invalidation. Bits from 0x80 upward are
 * only set on the local copy inside executeBindings, to record which side of each state test was
 * taken.
 */
public class DakaCalendarBindingImpl extends DakaCalendarBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. Slots 0 to 6 are views from the layout, slot 7 is the
        // included action bar inside the view in slot 1, and slot 8 is the guideline found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_basic"},
            new int[] {7},
            new int[] {R.layout.action_bar_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_guideline, 8);
    }

    public DakaCalendarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the nine-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DakaCalendarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases in onFieldChange. The
        // array indices cast here must stay in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
            , (ActionBarBasicBinding) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings read to locate these views. setRootTag then links the
        // root view back to this binding.
        this.contentLayout.setTag(null);
        this.bottomSheet.setTag(null);
        this.dateText.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.monthText.setTag(null);
        this.yearText.setTag(null);
        setRootTag(root);
        // listeners
        mRetryListener = new ClickHandler(this, 2);
        mCloseListener = new ClickHandler(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just 0x40 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings contains it, so all views are rewritten.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own flags and must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding has unflushed bits or the included toolbar does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not matched leaves all state untouched and returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.calendar.DakaCalendarViewModel) variable);
        }
        else if (83 == variableId) {
            // Unboxing cast, so a null value here throws NullPointerException.
            setDimmed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.calendar.DakaCalendarViewModel ViewModel) {
        // No observer is registered here. executeBindings registers on the new model's observables
        // when it reads them under the 0x10 bit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x54, 0x58 and 0x51 masks, so a new model refreshes the header state,
            // title and word list together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDimmed(boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized(this) {
            // 0x20 marks dimmed dirty; together with 0x40 that is the 0x60 mask that drives
            // toolbarLayout.setLeftIconVisible.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 words, 2 header state, 3 title,
        // and 1 for the toolbar binding. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onWordsChanged((android.databinding.ObservableList<com.cyvofen.online.user_study_api.CalendarDailyWord>) object, fieldId);
            case 1 :
                return onActionBarChanged((ActionBarBasicBinding) object, fieldId);
            case 2 :
                return onLoadStateChanged((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onWordsChanged(android.databinding.ObservableList<com.cyvofen.online.user_study_api.CalendarDailyWord> Words, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionBarChanged(ActionBarBasicBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadStateChanged(android.databinding.ObservableInt LoadState, int fieldId) {
        // Sets 0x4 so the header-state block re-reads the value. For example, a change from 1 to 2
        // hides the progress bar and shows the month text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Sets 0x8 so the title is re-read and only the date text is rewritten.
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
        // Copy and reset under the lock. A change that lands while views are being updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.cyvofen.main.activity.calendar.DakaCalendarViewModel viewModel = mViewModel;
        // loadState.get()
        int loadStateGet = 0;
        // loadState
        android.databinding.ObservableInt loadState = null;
        // turnButton
        com.cyvofen.main.activity.calendar.HeadItemViewModel turnButton = null;
        // turnButton.title.get()
        java.lang.String turnButtonTitleGet = null;
        // viewModel.words
        android.databinding.ObservableList<com.cyvofen.online.user_study_api.CalendarDailyWord> words = null;
        // turnButton.title
        android.databinding.ObservableField<java.lang.String> turnButtonTitle = null;
        // dimmed
        boolean dimmed = mDimmed;
        // !dimmed
        boolean dimmedNot = false;
        // loadStateGetEQ1
        boolean loadStateGetEQ1 = false;
        // loadState.get() == 2 ? failed text : loading text
        java.lang.String viewModelHeaderStateInt0Reso = null;
        // viewModel.headerState.get() == 2
        boolean loadStateGetEQ2 = false;
        // viewModel.headerState.get() == 3
        boolean loadStateGetEQ3 = false;
        // loadStateGetEQ1 ? View.VISIBLE : View.GONE
        int loadingViewVISIBLEViewGONE = 0;
        // loadStateGetEQ2 ? View.VISIBLE : View.GONE
        int loadStateGetEQ2ViewVISIBLEViewGONE = 0;
        // loadStateGetEQ3 ? View.GONE : View.VISIBLE
        int loadStateGetEQ3ViewGONEViewVISIBLE = 0;

        // 0x5d is the union of the three view-model masks below, so this outer test skips all
        // view-model reads when only dimmed changed.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x54L) != 0) {

                    // A null view model leaves loadState null and loadStateGet at 0, which matches
                    // none of 1, 2 or 3. The result is progress bar gone, month text gone and the
                    // loading text shown.
                    if (viewModel != null) {
                        // read viewModel.headerState
                        loadState = viewModel.headerState;
                    }
                    // Called even with null, so the slot-2 listener follows the view model's
                    // current headerState object.
                    updateRegistration(2, loadState);


                    if (loadState != null) {
                        // read loadState.get()
                        loadStateGet = loadState.get();
                    }


                    // read loadState.get() == 1
                    loadStateGetEQ1 = (loadStateGet) == (1);
                    // read loadState.get() == 2
                    loadStateGetEQ2 = (loadStateGet) == (2);
                    // read loadState.get() == 3
                    loadStateGetEQ3 = (loadStateGet) == (3);
                // These branches only mark which side was taken in the local flags. The visibility
                // values below are computed from the booleans directly.
                if((dirtyFlags & 0x54L) != 0) {
                    if(loadStateGetEQ1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(loadStateGetEQ2) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(loadStateGetEQ3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read loadStateGetEQ1 ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((loadStateGetEQ1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read loadStateGetEQ2 ? View.VISIBLE : View.GONE
                    loadStateGetEQ2ViewVISIBLEViewGONE = ((loadStateGetEQ2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read loadStateGetEQ2 ? failed text : loading text
                    viewModelHeaderStateInt0Reso = ((loadStateGetEQ2) ? (yearText.getResources().getString(R.string.study_calendar_failed)) : (yearText.getResources().getString(R.string.study_calendar_loading)));
                    // read loadStateGetEQ3 ? View.GONE : View.VISIBLE
                    loadStateGetEQ3ViewGONEViewVISIBLE = ((loadStateGetEQ3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The title is read through the head item view model. If either that or the view model
            // is null, the date text is set to null.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headItemViewModel
                        turnButton = viewModel.getHeadItemViewModel();
                    }


                    if (turnButton != null) {
                        // read turnButton.title
                        turnButtonTitle = turnButton.title;
                    }
                    // Re-pointed on each pass so that slot 3 observes the title field of the
                    // current head item.
                    updateRegistration(3, turnButtonTitle);


                    if (turnButtonTitle != null) {
                        // read turnButton.title.get()
                        turnButtonTitleGet = turnButtonTitle.get();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.words
                        words = viewModel.words;
                    }
                    // Registering in slot 0 makes list changes set 0x1, which re-runs only the
                    // recycler view adapter call.
                    updateRegistration(0, words);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read !dimmed
                dimmedNot = !dimmed;
        }

        // The close listener, the fixed toolbar title and the retry listener depend on no
        // variable, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbarLayout.setLeftClickListener(mCloseListener);
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.study_calendar_title));
            this.monthText.setOnClickListener(mRetryListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbarLayout.setLeftIconVisible(dimmedNot);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, turnButtonTitleGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives the observable list itself, or null when there is no view model, each time
            // the list or the model changes.
            com.cyvofen.main.activity.calendar.CalendarBindingAdapters.bindDailyWordList(this.recyclerView, words);
        }
        // State 1 shows the progress bar and the loading string. State 2 hides the progress bar,
        // shows the month text as the retry target and shows the failed string. State 3 hides the
        // year text.
        if ((dirtyFlags & 0x54L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
            this.monthText.setVisibility(loadStateGetEQ2ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, viewModelHeaderStateInt0Reso);
            this.yearText.setVisibility(loadStateGetEQ3ViewGONEViewVISIBLE);
        }
        // Flushes the included toolbar in the same pass, after its inputs were set above.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickHandler was created with. The model is read at click time,
        // so a click while no model is set does nothing.
        switch(sourceId) {
            case 2: {

                com.cyvofen.main.activity.calendar.DakaCalendarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reload();
                }
                break;
            }
            case 1: {

                com.cyvofen.main.activity.calendar.DakaCalendarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emitClose();
                }
                break;
            }
        }
    }
    // Listeners
    private android.view.View.OnClickListener mRetryListener;
    /**
     * Kept as fields so the same listener objects are reused on every full rebind.
     */
    private android.view.View.OnClickListener mCloseListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
