/*
 * Binds four study CompoundButtons in both directions to Boolean LiveData on a
 * StudySettingViewModel, and routes clicks on a fifth view to the model. Each option uses slot n
 * and dirty bit 1 << n; the model bit is 0x10 and the full-invalidate bit is 0x20. executeBindings
 * refreshes a button when its own bit, the model bit or the full-invalidate bit is set, and on a
 * full rebind it also attaches the inverse listeners and the click listener. Clicks arrive through
 * ClickHandler into _internalCallbackOnClick with source id 1, which calls onExtraProblemClick on
 * whatever model is current at click time.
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
 * Binds fragment_setting_study_setting: the study switches, each bound both ways to the view
 * model, and the extra-problem row.
 */
public class FragmentSettingStudySettingBinding extends StudySettingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CompoundButton mboundView1;
    @NonNull
    private final android.widget.CompoundButton mboundView2;
    @NonNull
    private final android.widget.CompoundButton mboundView3;
    @NonNull
    private final android.widget.CompoundButton mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // If the model or autoNext is null the toggle is not stored and the next rebind puts the
        // button back.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.autoNext
            boolean checked = mboundView1.isChecked();
            com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.autoNext != null) {
                viewModel.autoNext.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back for the second button and autoPlay.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.autoPlay
            boolean checked = mboundView2.isChecked();
            com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.autoPlay != null) {
                viewModel.autoPlay.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back for the third button and sentence.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.sentence
            boolean checked = mboundView3.isChecked();
            com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.sentence != null) {
                viewModel.sentence.setValue(checked);
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back for the fourth button and hint.
        @Override
        public void onChange() {
            // Writes the switch's state back into viewModel.hint
            boolean checked = mboundView4.isChecked();
            com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.hint != null) {
                viewModel.hint.setValue(checked);
            }
        }
    };

    public FragmentSettingStudySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 the option buttons in order and 5 the clickable row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Also creates mCallback1, a ClickHandler with source id 1 that calls back into this class; it
     * is created once and reused across rebinds.
     */
    private FragmentSettingStudySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed option LiveData.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CompoundButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CompoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CompoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CompoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask below, so a full invalidate refreshes all four buttons
            // and re-attaches every listener.
            mDirtyFlags = 0x20L;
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
        // Only id 4 is accepted, and it is cast to StudySettingViewModel; any other id returns
        // false.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four option masks, so a new model re-reads every option and
            // moves each observer to the new LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the n-th LiveData read below; its dirty bit is 1 << n.
        if (fieldId != 0 || localFieldId >= 4) {
            return false;
        }
        synchronized(this) {
            // For example, a change in slot 3 (hint) sets 1L << 3 = 0x8, which matches only the
            // 0x38 branch, so only the fourth button is reset.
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
        com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = this.mViewModel;
        // read viewModel.autoNext.getValue()
        java.lang.Boolean viewModelAutoNextGetValue = null;
        // 0x31 is autoNext, model and full invalidate (0x1|0x10|0x20).
        if ((dirtyFlags & 0x31L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoNext = viewModel != null ? viewModel.autoNext : null;
            updateLiveDataRegistration(0, viewModelAutoNext);
            if (viewModelAutoNext != null) {
                viewModelAutoNextGetValue = viewModelAutoNext.getValue();
            }
            // A null value, such as an unset LiveData or a null model, becomes false through
            // safeUnbox, so the button shows unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, android.databinding.ViewDataBinding.safeUnbox(viewModelAutoNextGetValue));
        }
        // read viewModel.autoPlay.getValue()
        java.lang.Boolean viewModelAutoPlayGetValue = null;
        // 0x32 is autoPlay, model and full invalidate (0x2|0x10|0x20).
        if ((dirtyFlags & 0x32L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoPlay = viewModel != null ? viewModel.autoPlay : null;
            updateLiveDataRegistration(1, viewModelAutoPlay);
            if (viewModelAutoPlay != null) {
                viewModelAutoPlayGetValue = viewModelAutoPlay.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, android.databinding.ViewDataBinding.safeUnbox(viewModelAutoPlayGetValue));
        }
        // read viewModel.sentence.getValue()
        java.lang.Boolean viewModelSentenceGetValue = null;
        // 0x34 is sentence, model and full invalidate (0x4|0x10|0x20).
        if ((dirtyFlags & 0x34L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSentence = viewModel != null ? viewModel.sentence : null;
            updateLiveDataRegistration(2, viewModelSentence);
            if (viewModelSentence != null) {
                viewModelSentenceGetValue = viewModelSentence.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, android.databinding.ViewDataBinding.safeUnbox(viewModelSentenceGetValue));
        }
        // read viewModel.hint.getValue()
        java.lang.Boolean viewModelHintGetValue = null;
        // 0x38 is hint, model and full invalidate (0x8|0x10|0x20).
        if ((dirtyFlags & 0x38L) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHint = viewModel != null ? viewModel.hint : null;
            updateLiveDataRegistration(3, viewModelHint);
            if (viewModelHint != null) {
                viewModelHintGetValue = viewModelHint.getValue();
            }
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, android.databinding.ViewDataBinding.safeUnbox(viewModelHintGetValue));
        }
        // Only invalidateAll sets 0x20, so listeners are attached once per full rebind and not
        // after each value change.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            // The row's click goes through mCallback1, so it reaches _internalCallbackOnClick with
            // source id 1.
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyvofen.main.activity.setting.studysetting.StudySettingViewModel viewModel = this.mViewModel;
        // Reads the model once into a local; with no model the click is silently dropped.
        if (viewModel == null) {
            return;
        }
        // Source id 1 is the only id created in this class, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Calls the model current at click time, so a model swapped in after binding still
                // receives the click.
                viewModel.onExtraProblemClick();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.autoNext
        flag 1 (0x2L): viewModel.autoPlay
        flag 2 (0x4L): viewModel.sentence
        flag 3 (0x8L): viewModel.hint
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
