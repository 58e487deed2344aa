/*
 * Drives a school-editing screen from a MainViewModel: four included copies of one row layout show
 * education, enrollment, major and school, each with a title, a subtitle and a click listener.
 * setMainViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the view model's LiveData fields and registers them, so later changes come back
 * through onFieldChange, and pushes text and visibility into the rows. Row clicks reach
 * _internalCallbackOnClick with a source id that picks the view-model method to call. The four row
 * bindings share this binding's lifecycle owner and count toward its pending state.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Supplies the concrete behaviour for EditSchoolBinding: the four row bindings handed to its
 * constructor become sideBinding, headerBinding, footerBinding and bodyBinding. Implementing
 * ClickHandler.Listener lets the row click handlers call back into this object.
 */
public class FragmentEditSchoolBinding extends EditSchoolBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    /**
     * Slot 0, the root layout, includes four copies of mytab_setting_basic_item at binding indices
     * 3 to 6. The size 7 covers indices 0 to 6, the same count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item"},
            new int[] {3, 4, 5, 6},
            new int[] {com.veldetro.andriod.care.R.layout.mytab_setting_basic_item,
                    com.veldetro.andriod.care.R.layout.mytab_setting_basic_item,
                    com.veldetro.andriod.care.R.layout.mytab_setting_basic_item,
                    com.veldetro.andriod.care.R.layout.mytab_setting_basic_item});
        // No view is looked up by id alone; every bound view comes from one of the tagged indices
        // 0 to 6.
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x100 follow observable slots 0 to 8 (see onFieldChange), 0x200 marks a new
     * mainViewModel and 0x400 a full invalidate. executeBindings takes and clears the value under
     * the lock. It starts at -1 (every bit set), but the constructor's invalidateAll replaces that
     * with 0x400.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView2 carry no data; only their visibility changes, following the
     * toggle together with the header and footer rows.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks root once and returns the seven bound objects by index: views at 0 to 2
     * and included row bindings at 3 to 6. The private constructor then unpacks them.
     */
    public FragmentEditSchoolBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditSchoolBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[4]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[6]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[5]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers from the mapped views. setRootTag then
        // stores this binding on root so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        // Together with mCallback4 on the line above, each handler pairs this binding with the
        // source id that _internalCallbackOnClick switches on: 2 education, 3 major, 1 school, 4
        // enrollment.
        mCallback5 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 3);
        mCallback2 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        mCallback6 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 4);
        // Called last, so the first full pass, which assigns every title and listener, is only
        // requested once all final fields above hold their values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x400, because that one bit is part of every mask in
        // executeBindings and alone forces a complete pass; older bits would add nothing. The rows
        // are invalidated as well so their own views are redrawn.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        sideBinding.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or when any of the four rows still has work. The
     * lock only guards the read of mDirtyFlags; the rows are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sideBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted. Any other id leaves everything
        // unchanged and returns false, so the caller knows the variable does not belong here.
        if (4 == variableId) {
            setMainViewModel((com.cyvofen.main.activity.userinfo.school.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel) {
        // Bit 0x200 belongs to all five LiveData masks (0x601, 0x602, 0x610, 0x640, 0x680), so a
        // new view model makes the next pass reread and re-register every LiveData. With null,
        // nothing gets registered, the toggle counts as false and the three checked subtitles fall
        // back to the placeholder string. Listeners need no rebinding because they read the field
        // at click time.
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The rows receive the same owner, so any LiveData they observe follows the same lifecycle
        // as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        sideBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 toggle, 1 enrollmentName, 4 majorName,
        // 6 educationName, 7 schoolName, with 2, 3, 5 and 8 used for the row bindings. Each
        // handler sets bit 1 shifted left by its slot; for example, slot 6 sets 0x40. An unknown
        // slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToggle((com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnrollmentName((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEducation((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 3 :
                return onChangeItemEnrollment((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMajorName((com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemMajor((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 6 :
                return onChangeViewModelEducationName((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSchoolName((com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemSchool((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the bit and returns true, which makes the base
     * class schedule a rebind. Any other field id returns false and changes nothing. The handlers
     * below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelToggle(com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean> ViewModelToggle, int fieldId) {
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
    private boolean onChangeViewModelEnrollmentName(android.arch.lifecycle.LiveData<java.lang.String> ViewModelEnrollmentName, int fieldId) {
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
    private boolean onChangeItemEducation(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ItemEducation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemEnrollment(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ItemEnrollment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMajorName(com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String> ViewModelMajorName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemMajor(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ItemMajor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEducationName(android.arch.lifecycle.LiveData<java.lang.String> ViewModelEducationName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSchoolName(com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String> ViewModelSchoolName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemSchool(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ItemSchool, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. A change arriving during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost. Work then
        // runs in three phases: read and register each LiveData whose mask hits, derive the
        // display values, then write to views only where the mask hits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of this pass works with the same view model.
        com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel = this.mainViewModel;
        com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean> ViewModelToggle = null;
        java.lang.Boolean ViewModelToggleGetValue = null;
        boolean ViewModelToggleGetValueBoolean0 = false;
        int ViewModelToggleVISIBLEGONE = 0;
        android.arch.lifecycle.LiveData<java.lang.String> ViewModelEnrollmentName = null;
        java.lang.String ViewModelEnrollmentNameGetValue = null;
        boolean ViewModelEnrollmentNameGetValueIsEmpty = false;
        java.lang.String ViewModelEnrollmentNameText = null;
        com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String> ViewModelMajorName = null;
        java.lang.String ViewModelMajorNameGetValue = null;
        boolean ViewModelMajorNameGetValueIsEmpty = false;
        java.lang.String ViewModelMajorNameText = null;
        android.arch.lifecycle.LiveData<java.lang.String> ViewModelEducationName = null;
        java.lang.String ViewModelEducationNameGetValue = null;
        boolean ViewModelEducationNameGetValueIsEmpty = false;
        java.lang.String ViewModelEducationNameText = null;
        com.cyvofen.client.business.util.SingleLiveEvent<java.lang.String> ViewModelSchoolName = null;
        java.lang.String ViewModelSchoolNameGetValue = null;

        // Mask 0x601 is toggle 0x1, view model 0x200 and full invalidate 0x400. For example, after
        // only setMainViewModel the flags are 0x200, and 0x200 & 0x601 is non-zero, so this block
        // runs.
        if ((dirtyFlags & 0x601L) != 0) {


                if (mainViewModel != null) {
                    // read ViewModel.toggle
                    ViewModelToggle = mainViewModel.toggle;
                }
                // Registers the current toggle under slot 0, so its later changes arrive at
                // onFieldChange case 0. A null view model leaves nothing registered in that slot.
                updateLiveDataRegistration(0, ViewModelToggle);


                if (ViewModelToggle != null) {
                    // read ViewModel.toggle.getValue()
                    ViewModelToggleGetValue = ViewModelToggle.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing value hides the views
                // controlled by the toggle.
                ViewModelToggleGetValueBoolean0 = android.databinding.ViewDataBinding.safeUnbox(ViewModelToggleGetValue);
            if((dirtyFlags & 0x601L) != 0) {
                if(ViewModelToggleGetValueBoolean0) {
                        // Bits above 0x400 only record, in the local copy, which branch the
                        // condition took.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read ViewModel.toggle.getValue() ? View.VISIBLE : View.GONE
                ViewModelToggleVISIBLEGONE = ((ViewModelToggleGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x602 adds enrollmentName's bit 0x2, with slot 1 for registration. TextUtils.isEmpty is
        // true for null as well as for an empty string, so a missing value also gets the
        // placeholder later.
        if ((dirtyFlags & 0x602L) != 0) {


                if (mainViewModel != null) {
                    // read ViewModel.enrollmentName
                    ViewModelEnrollmentName = mainViewModel.enrollmentName;
                }
                updateLiveDataRegistration(1, ViewModelEnrollmentName);


                if (ViewModelEnrollmentName != null) {
                    // read ViewModel.enrollmentName.getValue()
                    ViewModelEnrollmentNameGetValue = ViewModelEnrollmentName.getValue();
                }
                // read TextUtils.isEmpty(ViewModel.enrollmentName.getValue())
                ViewModelEnrollmentNameGetValueIsEmpty = android.text.TextUtils.isEmpty(ViewModelEnrollmentNameGetValue);
            if((dirtyFlags & 0x602L) != 0) {
                if(ViewModelEnrollmentNameGetValueIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x610 uses majorName's bit 0x10 and slot 4; the steps match the enrollment block.
        if ((dirtyFlags & 0x610L) != 0) {


                if (mainViewModel != null) {
                    // read ViewModel.majorName
                    ViewModelMajorName = mainViewModel.majorName;
                }
                updateLiveDataRegistration(4, ViewModelMajorName);


                if (ViewModelMajorName != null) {
                    // read ViewModel.majorName.getValue()
                    ViewModelMajorNameGetValue = ViewModelMajorName.getValue();
                }
                // read TextUtils.isEmpty(ViewModel.majorName.getValue())
                ViewModelMajorNameGetValueIsEmpty = android.text.TextUtils.isEmpty(ViewModelMajorNameGetValue);
            if((dirtyFlags & 0x610L) != 0) {
                if(ViewModelMajorNameGetValueIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x640 uses educationName's bit 0x40 and slot 6. This value is obtained through
        // getEducationName, while the other four come from fields.
        if ((dirtyFlags & 0x640L) != 0) {


                if (mainViewModel != null) {
                    // read ViewModel.educationName
                    ViewModelEducationName = mainViewModel.getEducationName();
                }
                updateLiveDataRegistration(6, ViewModelEducationName);


                if (ViewModelEducationName != null) {
                    // read ViewModel.educationName.getValue()
                    ViewModelEducationNameGetValue = ViewModelEducationName.getValue();
                }
                // read TextUtils.isEmpty(ViewModel.educationName.getValue())
                ViewModelEducationNameGetValueIsEmpty = android.text.TextUtils.isEmpty(ViewModelEducationNameGetValue);
            if((dirtyFlags & 0x640L) != 0) {
                if(ViewModelEducationNameGetValueIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x680 uses schoolName's bit 0x80 and slot 7. The value skips the empty check and reaches
        // the side row unchanged, without the placeholder the other three rows get.
        if ((dirtyFlags & 0x680L) != 0) {


                if (mainViewModel != null) {
                    // read ViewModel.schoolName
                    ViewModelSchoolName = mainViewModel.schoolName;
                }
                updateLiveDataRegistration(7, ViewModelSchoolName);


                if (ViewModelSchoolName != null) {
                    // read ViewModel.schoolName.getValue()
                    ViewModelSchoolNameGetValue = ViewModelSchoolName.getValue();
                }
        }

        // Derived texts are built only after all LiveData reads. A null educationName value gives
        // the userinfo_edit_school_unselected resource string, while a value such as "Bachelor" is
        // shown unchanged.
        if ((dirtyFlags & 0x640L) != 0) {

                // read TextUtils.isEmpty(ViewModel.educationName.getValue()) ? R.string.userinfo_edit_school_unselected : ViewModel.educationName.getValue()
                ViewModelEducationNameText = ((ViewModelEducationNameGetValueIsEmpty) ? (getRoot().getResources().getString(R.string.userinfo_edit_school_unselected)) : (ViewModelEducationNameGetValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // read TextUtils.isEmpty(ViewModel.enrollmentName.getValue()) ? R.string.userinfo_edit_school_unselected : ViewModel.enrollmentName.getValue()
                ViewModelEnrollmentNameText = ((ViewModelEnrollmentNameGetValueIsEmpty) ? (getRoot().getResources().getString(R.string.userinfo_edit_school_unselected)) : (ViewModelEnrollmentNameGetValue));
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // read TextUtils.isEmpty(ViewModel.majorName.getValue()) ? R.string.userinfo_edit_school_unselected : ViewModel.majorName.getValue()
                ViewModelMajorNameText = ((ViewModelMajorNameGetValueIsEmpty) ? (getRoot().getResources().getString(R.string.userinfo_edit_school_unselected)) : (ViewModelMajorNameGetValue));
        }
        // The toggle shows or hides the header row, the footer row and the two plain views
        // together. The body and side rows are not touched here.
        if ((dirtyFlags & 0x601L) != 0) {

            this.headerBinding.getRoot().setVisibility(ViewModelToggleVISIBLEGONE);
            this.footerBinding.getRoot().setVisibility(ViewModelToggleVISIBLEGONE);
            this.mboundView1.setVisibility(ViewModelToggleVISIBLEGONE);
            this.mboundView2.setVisibility(ViewModelToggleVISIBLEGONE);
        }
        // Titles and click listeners are set only on a full invalidate, since they depend on fixed
        // resources and final fields. The constructor's invalidateAll makes this run on the first
        // pass.
        if ((dirtyFlags & 0x400L) != 0) {

            // Row roles: header is education (id 2), body is enrollment (id 4), footer is major
            // (id 3), side is school (id 1).
            this.headerBinding.setClickListener(mCallback4);
            this.headerBinding.setTitle(getRoot().getResources().getString(R.string.userinfo_edit_education));
            this.bodyBinding.setClickListener(mCallback6);
            this.bodyBinding.setTitle(getRoot().getResources().getString(R.string.userinfo_edit_enrollment));
            this.footerBinding.setClickListener(mCallback5);
            this.footerBinding.setTitle(getRoot().getResources().getString(R.string.userinfo_edit_major));
            this.sideBinding.setClickListener(mCallback2);
            this.sideBinding.setTitle(getRoot().getResources().getString(R.string.userinfo_school));
        }
        // Each subtitle is written only when its own LiveData, the view model or a full invalidate
        // marked it. A change to majorName alone therefore leaves the other three rows untouched.
        if ((dirtyFlags & 0x640L) != 0) {

            this.headerBinding.setSubtitle(ViewModelEducationNameText);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.bodyBinding.setSubtitle(ViewModelEnrollmentNameText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.footerBinding.setSubtitle(ViewModelMajorNameText);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.sideBinding.setSubtitle(ViewModelSchoolNameGetValue);
        }
        // Flushes the rows now, so the titles, subtitles and listeners just handed to them reach
        // their views in this same pass.
        executeBindingsOn(sideBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(bodyBinding);
    }

    /**
     * Source ids come from the ClickHandler instances built in the constructor: 1 pickSchool, 2
     * editEducation, 3 editMajor, 4 pickEnrollment. Each case reads mainViewModel at click time,
     * so it always acts on the latest view model, and does nothing when that is null. An unknown
     * id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel = this.mainViewModel;



                ViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    mainViewModel.pickSchool();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel = this.mainViewModel;



                ViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    mainViewModel.editEducation();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel = this.mainViewModel;



                ViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    mainViewModel.editMajor();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                com.cyvofen.main.activity.userinfo.school.main.MainViewModel mainViewModel = this.mainViewModel;



                ViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    mainViewModel.pickEnrollment();
                }
                break;
            }
        }
    }
}
