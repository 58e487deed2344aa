/*
 * Shows whether the two reminders are on, as on/off labels, and wires the two rows that open their
 * settings on RemindViewModel. executeBindings reads remindEnabled and wxRemindEnabled and picks
 * label_on or label_off for each text view. It also registers each LiveData in slot 0 or 1, so a
 * later value rebinds only its own label. Clicks go through two numbered handlers to whichever
 * view model is current at click time.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Binds fragment_reminder_setting: whether the daily and the WeChat reminders are on, and their
 * rows opening the notice setting and the WeChat reminder.
 */
public class FragmentReminderSettingBinding extends RemindSettingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentReminderSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: the root, two clickable rows at indices 1 and 3, and their labels at
        // indices 2 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReminderSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching the two LiveData registrations below.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in all three masks of executeBindings, so a full invalidate refreshes both
            // labels and attaches the listeners.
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
        // Id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.remainder.RemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.remainder.RemindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both label masks, 0xd and 0xe, so a new view model rereads both
            // values. It does not touch the listeners, which read the view model at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the n-th LiveData read below; its dirty bit is 1 << n.
        if (fieldId != 0 || localFieldId >= 2) {
            // Returns false for a fieldId other than 0 or a slot beyond the two LiveData, so
            // nothing is marked.
            return false;
        }
        synchronized(this) {
            // Slot 1 sets 0x2, which only the wxRemindEnabled mask includes.
            mDirtyFlags |= 1L << localFieldId;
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
        com.cyvofen.main.activity.setting.remainder.RemindViewModel viewModel = this.mViewModel;
        // read viewModel.remindEnabled.getValue()
        java.lang.Boolean viewModelRemindEnabledGetValue = null;
        // Runs when remindEnabled emitted, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRemindEnabled = viewModel != null ? viewModel.remindEnabled : null;
            // Passing null unregisters the previous view model's LiveData.
            updateLiveDataRegistration(0, viewModelRemindEnabled);
            if (viewModelRemindEnabled != null) {
                // The value stays null when there is no LiveData. safeUnbox then yields false and
                // the label shows label_off, the same as an explicit false.
                viewModelRemindEnabledGetValue = viewModelRemindEnabled.getValue();
            }
            // read safeUnbox(viewModel.remindEnabled.getValue()) ? @string/label_on : @string/label_off
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(android.databinding.ViewDataBinding.safeUnbox(viewModelRemindEnabledGetValue) ? R.string.label_on : R.string.label_off));
        }
        // read viewModel.wxRemindEnabled.getValue()
        java.lang.Boolean viewModelWxRemindEnabledGetValue = null;
        // The same steps for wxRemindEnabled, whose label is view 4, in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWxRemindEnabled = viewModel != null ? viewModel.wxRemindEnabled : null;
            updateLiveDataRegistration(1, viewModelWxRemindEnabled);
            if (viewModelWxRemindEnabled != null) {
                viewModelWxRemindEnabledGetValue = viewModelWxRemindEnabled.getValue();
            }
            // read safeUnbox(viewModel.wxRemindEnabled.getValue()) ? @string/label_on : @string/label_off
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(android.databinding.ViewDataBinding.safeUnbox(viewModelWxRemindEnabledGetValue) ? R.string.label_on : R.string.label_off));
        }
        // Listeners are attached only on the full invalidate, and the same handler objects stay
        // afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyvofen.main.activity.setting.remainder.RemindViewModel viewModel = this.mViewModel;
        // A click with no view model set is ignored.
        if (viewModel == null) {
            return;
        }
        // sourceId 1 calls openNoticeSettings and 2 calls openWeixinRemind. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModel.openNoticeSettings();
                break;
            }
            case 2: {
                viewModel.openWeixinRemind();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remindEnabled
        flag 1 (0x2L): viewModel.wxRemindEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
