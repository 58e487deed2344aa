/*
 * Binds a user-info view model to a root ConstraintLayout, an avatar image, a container and five
 * included setting-item rows. The model's LiveData fields and the five item bindings are tracked
 * as twelve local fields. onFieldChange turns each change into one bit of mDirtyFlags, and
 * executeBindings reads those bits so that only the affected views are refreshed. Clicks go
 * through ClickHandler instances into _internalCallbackOnClick, which forwards them to whichever
 * model is current. The flag word is shared across threads and guarded by synchronizing on this.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.cyvofen.main.activity.mytab.AvatarBindingAdapters;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Go by what executeBindings feeds each row, not by field names: genderItem shows the nickname,
 * phoneItem the sex, avatarItem the birthday, nicknameItem the location and birthdayItem the
 * school name.
 */
public class UserInfoEducationBinding  extends FragmentUserinfoBinding  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The include entries at root slot 0 put the five
        // item-layout bindings into slots 3 to 7, leaving slot 1 for the container and slot 2 for
        // the avatar image.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item"},
                new int[] {3, 4, 5, 6, 7},
                new int[] {R.layout.mytab_setting_basic_item,R.layout.mytab_setting_basic_item,R.layout.mytab_setting_basic_item,R.layout.mytab_setting_basic_item,R.layout.mytab_setting_basic_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This image receives avatarUrl through AvatarBindingAdapters.loadLocalAvatar.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;

    /**
     * Each listener carries the id that was given to ClickHandler, and the number in the field
     * name differs from it: mCallback4 carries 5 and mCallback8 carries 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // one bit per observed field; 0x1000 marks the view model, 0x2000 the one-time static bindings
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills an array of eight slots, laid out as
     * sIncludes describes.
     */
    public UserInfoEducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserInfoEducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, and it matches onFieldChange cases 0 to 11. The slot
        // indexes cast here must stay in line with sIncludes.
        super(bindingComponent, root, 12
                , (android.widget.LinearLayout) bindings[1]
                , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[5]
                , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[6]
                , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[3]
                , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[7]
                , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[4]
                );
        // These tags were used by mapBindings to find the views, and they are cleared once the
        // views are held in fields.
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickHandler(this, 5);
        this.mCallback8 = new ClickHandler(this, 6);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback7 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 2);
        // Needed so the first pass sets the titles and listeners and reads every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2000 is set, but every model block mask also contains 0x2000 (for example
                // 0x3002). A full invalidation therefore re-runs each value block as well as the
                // one-time titles and listeners, and it overwrites the initial -1.
                mDirtyFlags = 8192L;
        }
        // The included rows are invalidated too, so their own views are redrawn on the next pass.
        genderItem.invalidateAll();
        phoneItem.invalidateAll();
        avatarItem.invalidateAll();
        nicknameItem.invalidateAll();
        birthdayItem.invalidateAll();
        // This schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // First this binding's own bits are checked, then each row in turn. A pending change
            // anywhere gives true, and false is returned only when all six are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (genderItem.hasPendingBindings()) {
            return true;
        }
        if (phoneItem.hasPendingBindings()) {
            return true;
        }
        if (avatarItem.hasPendingBindings()) {
            return true;
        }
        if (nicknameItem.hasPendingBindings()) {
            return true;
        }
        if (birthdayItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the view model, the same id sent to notifyPropertyChanged. An
        // object of the wrong type throws ClassCastException at the cast, and any other id returns
        // false to mark it as not handled.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.userinfo.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.userinfo.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of every model block mask, so a new model re-reads all LiveData
            // fields and re-registers their observers. Because 0x2000 is not set, titles and
            // listeners are not set again.
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding learn that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included row gets the same owner, so their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        genderItem.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
        avatarItem.setLifecycleOwner(lifecycleOwner);
        nicknameItem.setLifecycleOwner(lifecycleOwner);
        birthdayItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration or an included binding was
        // registered under, and each case sets bit 1 << id. For example, id 6 (schoolName) gives
        // 0x40, which selects the school block. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLocation((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBirthdayItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 4 :
                return onChangeSchoolItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSex((com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSchoolName((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBirthday((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNicknameItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 9 :
                return onChangeSexItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 10 :
                return onChangeViewModelSexName((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelNickname((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding AvatarItem, int fieldId) {
        // Only fieldId 0, a change of the whole object, counts. Other ids return false, so no
        // rebind is requested. Bit 0x1 is in neither 0x3ce6 nor any later mask, so a row's own
        // change leads only to the executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(MutableLiveData<java.lang.String> ViewModelLocation, int fieldId) {
        // A LiveData change arrives with fieldId 0. Bit 0x2 then re-runs the location block, and
        // through it nicknameItem's subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to a reload of the avatar image in mboundView2.
     */
    private boolean onChangeViewModelAvatarUrl(MutableLiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBirthdayItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding BirthdayItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchoolItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding SchoolItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to phoneItem.setSwitchOn being called with the current Boolean.
     */
    private boolean onChangeViewModelSex(com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes birthdayItem's subtitle with the school name.
     */
    private boolean onChangeViewModelSchoolName(MutableLiveData<java.lang.String> ViewModelSchoolName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes avatarItem's subtitle with the birthday.
     */
    private boolean onChangeViewModelBirthday(MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding NicknameItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSexItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding SexItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes phoneItem's subtitle, using the unselected fallback when the value is
     * empty.
     */
    private boolean onChangeViewModelSexName(MutableLiveData<java.lang.String> ViewModelSexName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes genderItem's subtitle, using the unselected fallback when the value is
     * empty.
     */
    private boolean onChangeViewModelNickname(MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationGetValue = null;
        MutableLiveData<java.lang.String> viewModelAvatarUrl = null;
        com.cyvofen.client.business.util.SingleLiveEvent<java.lang.Boolean> viewModelSex = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        // mViewModel is read once, so the whole pass works on one model even if setViewModel runs
        // at the same time.
        com.cyvofen.main.activity.userinfo.UserInfoViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelLocation = null;
        java.lang.Boolean viewModelSexGetValue = null;
        java.lang.String viewModelSchoolNameGetValue = null;
        MutableLiveData<java.lang.String> viewModelBirthday = null;
        java.lang.String viewModelSexNameGetValue = null;
        MutableLiveData<java.lang.String> viewModelSchoolName = null;
        java.lang.String viewModelBirthdayGetValue = null;
        java.lang.String viewModelSexNameGetValueUnselectedR_string_userinfo_unselected = null;
        java.lang.String viewModelLocationGetValueUnselectedR_string_userinfo_unselected = null;
        boolean viewModelNicknameGetValueEmpty = false;
        MutableLiveData<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGetValueUnselectedR_string_userinfo_unselected = null;
        MutableLiveData<java.lang.String> viewModelSexName = null;
        java.lang.String viewModelNicknameGetValue = null;
        boolean viewModelSexNameGetValueEmpty = false;
        boolean viewModelLocationGetValueEmpty = false;

        // 0x3ce6 joins every LiveData bit with 0x1000 and 0x2000. The row bits 0x1, 0x8, 0x10,
        // 0x100 and 0x200 are left out, so a change in a row alone skips every value read.
        if ((dirtyFlags & 0x3ce6L) != 0) {


            // Each block mask is the field's own bit plus 0x1000 (new model) plus 0x2000 (full
            // invalidation). Here that gives 0x2 | 0x3000 = 0x3002.
            if ((dirtyFlags & 0x3002L) != 0) {

                    // With a null model the LiveData stays null, and registering null under slot 1
                    // drops any earlier observer.
                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.location;
                    }
                    // Registering again on each pass keeps the observer on the model's current
                    // LiveData instance, and slot 1 matches onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.location.getValue())
                    viewModelLocationGetValueEmpty = android.text.TextUtils.isEmpty(viewModelLocationGetValue);
                // The bits 0x20000 and 0x10000 are set only on the local copy and record which
                // branch was taken. A null or "" location shows the userinfo_unselected string,
                // while "abc" is shown as is.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelLocationGetValueEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.location.getValue()) ? @string/userinfo_unselected : viewModel.location.getValue()
                    viewModelLocationGetValueUnselectedR_string_userinfo_unselected = ((viewModelLocationGetValueEmpty) ? (getRoot().getResources().getString(R.string.userinfo_unselected)) : (viewModelLocationGetValue));
            }
            // avatarUrl has no fallback, so a null value reaches loadLocalAvatar unchanged.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateLiveDataRegistration(2, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                    }
            }
            // sex is a SingleLiveEvent<Boolean>. Its value can be null when no model or no value
            // is present, and it goes to setSwitchOn as is.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    // Slot 5 matches onFieldChange case 5, the sex event.
                    updateLiveDataRegistration(5, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.getValue()
                        viewModelSexGetValue = viewModelSex.getValue();
                    }
            }
            // schoolName has no fallback, so null or "" reaches birthdayItem.setSubtitle as is.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.schoolName
                        viewModelSchoolName = viewModel.schoolName;
                    }
                    updateLiveDataRegistration(6, viewModelSchoolName);


                    if (viewModelSchoolName != null) {
                        // read viewModel.schoolName.getValue()
                        viewModelSchoolNameGetValue = viewModelSchoolName.getValue();
                    }
            }
            // birthday has no fallback either, so its raw value reaches avatarItem.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.birthday;
                    }
                    updateLiveDataRegistration(7, viewModelBirthday);


                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.getValue()
                        viewModelBirthdayGetValue = viewModelBirthday.getValue();
                    }
            }
            // sexName uses the same empty-to-unselected rule as location, recorded in bits 0x8000
            // and 0x4000 of the local copy.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexName
                        viewModelSexName = viewModel.sexName;
                    }
                    updateLiveDataRegistration(10, viewModelSexName);


                    if (viewModelSexName != null) {
                        // read viewModel.sexName.getValue()
                        viewModelSexNameGetValue = viewModelSexName.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.sexName.getValue())
                    viewModelSexNameGetValueEmpty = android.text.TextUtils.isEmpty(viewModelSexNameGetValue);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelSexNameGetValueEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.sexName.getValue()) ? @string/userinfo_unselected : viewModel.sexName.getValue()
                    viewModelSexNameGetValueUnselectedR_string_userinfo_unselected = ((viewModelSexNameGetValueEmpty) ? (getRoot().getResources().getString(R.string.userinfo_unselected)) : (viewModelSexNameGetValue));
            }
            // nickname uses the same rule, recorded in bits 0x80000 and 0x40000 of the local copy.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateLiveDataRegistration(11, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.nickname.getValue())
                    viewModelNicknameGetValueEmpty = android.text.TextUtils.isEmpty(viewModelNicknameGetValue);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelNicknameGetValueEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.nickname.getValue()) ? @string/userinfo_unselected : viewModel.nickname.getValue()
                    viewModelNicknameGetValueUnselectedR_string_userinfo_unselected = ((viewModelNicknameGetValueEmpty) ? (getRoot().getResources().getString(R.string.userinfo_unselected)) : (viewModelNicknameGetValue));
            }
        }
        // This block runs only when 0x2000 is set, that is after invalidateAll, and it wires every
        // row's click listener and title.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The container's listener carries id 1, so a tap calls onAvatarClick.
            this.container.setOnClickListener(mCallback1);
            this.avatarItem.setClickListener(mCallback7);
            this.avatarItem.setTitle(getRoot().getResources().getString(R.string.userinfo_birthday));
            this.nicknameItem.setClickListener(mCallback4);
            this.nicknameItem.setTitle(getRoot().getResources().getString(R.string.userinfo_location));
            this.genderItem.setClickListener(mCallback5);
            this.genderItem.setTitle(getRoot().getResources().getString(R.string.userinfo_nickname));
            this.birthdayItem.setClickListener(mCallback8);
            this.birthdayItem.setTitle(getRoot().getResources().getString(R.string.userinfo_school));
            this.phoneItem.setClickListener(mCallback3);
            this.phoneItem.setTitle(getRoot().getResources().getString(R.string.userinfo_sex));
        }
        // Each setter block uses the same mask as the block that computed its value. Whenever a
        // value is used, it has therefore been read in this pass.
        if ((dirtyFlags & 0x3800L) != 0) {

            // genderItem is the nickname row.
            this.genderItem.setSubtitle(viewModelNicknameGetValueUnselectedR_string_userinfo_unselected);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.nicknameItem.setSubtitle(viewModelLocationGetValueUnselectedR_string_userinfo_unselected);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // This adapter call is the only place avatarUrl reaches a view.
            AvatarBindingAdapters.loadLocalAvatar(this.mboundView2, viewModelAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.avatarItem.setSubtitle(viewModelBirthdayGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.phoneItem.setSubtitle(viewModelSexNameGetValueUnselectedR_string_userinfo_unselected);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The Boolean is passed on unchanged, null included.
            this.phoneItem.setSwitchOn(viewModelSexGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.birthdayItem.setSubtitle(viewModelSchoolNameGetValue);
        }
        // The rows run their own pending bindings within this pass, so the titles and subtitles
        // set above take effect at once.
        executeBindingsOn(genderItem);
        executeBindingsOn(phoneItem);
        executeBindingsOn(avatarItem);
        executeBindingsOn(nicknameItem);
        executeBindingsOn(birthdayItem);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cyvofen.main.activity.userinfo.UserInfoViewModel viewModel = mViewModel;



        // sourceId comes from the ClickHandler that fired. An id outside 1 to 6 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel was copied into the local once, so the null check and the call use
                // the same reference. A click made while no model is set is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAvatarClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNicknameClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSexClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBirthdayClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This is reached from nicknameItem, whose listener carries id 5.
                    viewModel.onLocationClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This is reached from birthdayItem, whose listener carries id 6.
                    viewModel.onSchoolClick();
                }
                break;
            }
        }
    }
}
