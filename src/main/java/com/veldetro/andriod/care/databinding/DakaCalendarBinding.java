/*
 * Binds a calendar list's tail row to a DakaCalendarViewModel. The row's visibility, the date
 * text's visibility and the status text follow the model's listState and headerState observables,
 * and a click on dateText asks the model for more. Setters and observable callbacks only record
 * dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the observables and re-registers them as local fields 0 and 1. It then writes
 * only the views whose bits are set, and the constructor's invalidateAll makes the first pass fill
 * every view.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.main.activity.calendar.DakaCalendarViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class DakaCalendarBinding extends LearningCalendarTailItemBinding implements ClickHandler.Listener {

    /**
     * Both null: this layout has no included layouts and no views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Layout root, bindings[0]; rootVisibility is written to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // binding handler fields
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * The layout has three bound views, so mapBindings returns an array of three that the private
     * constructor unpacks.
     */
    public DakaCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DakaCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching registration ids 0 (listState) and 1 (headerState) used
        // in executeBindings; bindings[2] is passed as dateText and bindings[1] as statusText.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Runs after mCallback2 is built, because the first pass attaches it to dateText.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x8 alone is enough because each mask tested in
     * executeBindings (0xf, 0xd, 0x8) includes it, and 0x8 is the only bit that attaches the click
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True after any setter, observable change or invalidation, until executeBindings copies and
     * zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 is the view model; any other id returns false so the caller knows the value was not
     * taken. A non-null value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((DakaCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x4 only; the views change in the next executeBindings, which also
     * moves both registrations onto the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable DakaCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a change by registration slot: 0 is listState and 1 is headerState. Returning true
     * means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((ObservableInt) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, listState: fieldId 0 sets 0x1, which feeds both visibilities and the status text;
     * any other fieldId is ignored.
     */
    private boolean onStatusChanged(ObservableInt StatusChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, headerState: fieldId 0 sets 0x2, which only reaches the status text because the
     * visibility mask 0xd leaves that bit out.
     */
    private boolean onLoadingChanged(ObservableInt LoadingChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // listState: 4 makes the row invisible, 3 shows dateText and the failure text;
    // headerState: 1 picks the loading text, anything else the end-of-list text
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change landing during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DakaCalendarViewModel viewModel = this.mViewModel;
        int rootVisibility = 0;
        int dateTextVisibility = 0;
        boolean listStateFailed = false;

        // A null view model yields a null observable and state 0, which counts as neither hidden
        // nor failed.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.listState.get()
                ObservableInt viewModelListState = ((viewModel != null) ? viewModel.listState : null);
                // Renewed on each read so the current model's listState, not an older one, reports
                // into slot 0.
                updateRegistration(0, viewModelListState);
                int listState = viewModelListState != null ? viewModelListState.get() : 0;

                // 0xd is listState, viewModel and invalidate-all, so a headerState change alone
                // (0x2) leaves both visibilities as they are.
                if((dirtyFlags & 0xdL) != 0) {
                    boolean listStateHidden = listState == 4;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(listStateHidden) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    rootVisibility = listStateHidden
                        ? View.INVISIBLE
                        : View.VISIBLE;
                }

                // Computed outside the masks because the status text needs it on every pass that
                // gets here.
                listStateFailed = listState == 3;
                // 0x10 is set on the local copy only when listState is not 3; it decides below
                // whether headerState is read at all.
                if((dirtyFlags & 0xfL) != 0) {
                    if(listStateFailed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(listStateFailed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if((dirtyFlags & 0xdL) != 0) {
                    dateTextVisibility = listStateFailed
                        ? View.VISIBLE
                        : View.GONE;
                }
        }
        String status = null;

        // Skipped when listState is 3, so in the failed state headerState is neither read nor
        // registered. Example: listState 0 with headerState 1 sets 0x10, makes headerStateLoading
        // true and picks the loading string.
        if ((dirtyFlags & 0x10L) != 0) {

                // read viewModel.headerState.get()
                ObservableInt viewModelHeaderState = ((viewModel != null) ? viewModel.headerState : null);
                updateRegistration(1, viewModelHeaderState);
                boolean headerStateLoading = (viewModelHeaderState != null ? viewModelHeaderState.get() : 0) == 1;
                if((dirtyFlags & 0x10L) != 0) {
                    if(headerStateLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                status = ((headerStateLoading) ? (statusText.getResources().getString(R.string.study_calendar_loading)) : (statusText.getResources().getString(R.string.study_calendar_tips_end)));
        }

        // The failure string overrides any header choice. For example, listState 3 arrives here
        // with status still null and takes the failed string.
        if ((dirtyFlags & 0xfL) != 0) {
                if (listStateFailed) {
                    status = statusText.getResources().getString(R.string.study_calendar_failed);
                }
        }
        else {
                status = null;
        }
        // listState 3 gives a visible root and visible dateText, 4 an invisible root with dateText
        // gone, any other value a visible root with dateText gone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            this.dateText.setVisibility(dateTextVisibility);
        }
        // Attached only on full invalidation; the listener reads the model at click time, so a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dateText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
    }

    /**
     * Reads the model when the click happens and calls requestMore only if one is set, so with no
     * model the click does nothing; sourceLevel and the view are not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceLevel, View callbackArg_0) {
        DakaCalendarViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestMore();
        }
    }
    // dirty flag: 0x1 viewModel.listState, 0x2 viewModel.headerState, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
