/*
 * Binds the my-tab fragment layout to a MyTabViewModel, a MainNotificationViewModel and an unread
 * flag, and sends clicks on the header views and the eight included setting rows back to the view
 * model. Each setter and each observed LiveData change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, and redoes only the
 * work whose mask they hit. LiveData objects are observed through numbered slots: executeBindings
 * registers slot n, and onFieldChange turns a change on slot n into the matching dirty bit.
 * Listeners, icons and titles are set only in a full pass after invalidateAll, and the included
 * row bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Implements ClickHandler.Listener so that the twelve click listeners built in the constructor all
 * arrive in _internalCallbackOnClick, each carrying the source id it was built with.
 */
public class FragmentMytabBindingImpl extends FragmentMytabBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {
    /**
     * Describes the includes inside the view at binding index 1: eight rows, placed at binding
     * indexes 9 to 16, each inflated from R.layout.mytab_setting_basic_item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids that carry no binding expression to binding indexes 17 to 23, so
     * mapBindings can still place those views in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array and matches the count passed to mapBindings in the
        // public constructor; every index from 0 to 23 is used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // the eight setting rows are all included from mytab_setting_basic_item
        sIncludes.setIncludes(1,
            new String[] {"mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item",
                "mytab_setting_basic_item", "mytab_setting_basic_item", "mytab_setting_basic_item",
                "mytab_setting_basic_item", "mytab_setting_basic_item"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.mytab_setting_basic_item, R.layout.mytab_setting_basic_item,
                R.layout.mytab_setting_basic_item, R.layout.mytab_setting_basic_item,
                R.layout.mytab_setting_basic_item, R.layout.mytab_setting_basic_item,
                R.layout.mytab_setting_basic_item, R.layout.mytab_setting_basic_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.head_bg, 18);
        sViewsWithIds.put(R.id.study_title_words, 19);
        sViewsWithIds.put(R.id.study_title_days, 20);
        sViewsWithIds.put(R.id.divider_1, 21);
        sViewsWithIds.put(R.id.divider_2, 22);
        sViewsWithIds.put(R.id.atcion_bar, 23);
    }
    /**
     * Bit set of pending work: 0x1 to 0x2000 are local field slots 0 to 13, 0x4000 the view model,
     * 0x8000 the notification view model, 0x10000 the unread flag and 0x20000 a full refresh. Read
     * and written only inside synchronized(this). The starting value is replaced by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintRoot;
    /**
     * The eighth included row, at binding index 16. It is held here instead of being passed to the
     * superclass, so the constructor links it as a child with setContainedBinding.
     */
    @Nullable
    private final MytabSettingBasicItemBinding includedBinding;
    /**
     * Each listener is a ClickHandler with a fixed source id, and _internalCallbackOnClick
     * switches on that id. The id, not the field name, decides which view model method a click
     * calls.
     */
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener wordTestsClickListener;
    private final android.view.View.OnClickListener collectionClickListener;
    private final android.view.View.OnClickListener scanClickListener;
    private final android.view.View.OnClickListener nicknameClickListener;
    private final android.view.View.OnClickListener schemeClickListener;
    private final android.view.View.OnClickListener feedbackClickListener;
    private final android.view.View.OnClickListener mallClickListener;
    private final android.view.View.OnClickListener settingClickListener;
    private final android.view.View.OnClickListener praiseClickListener;
    private final android.view.View.OnClickListener examClickListener;
    private final android.view.View.OnClickListener moneyClickListener;

    /**
     * mapBindings walks the inflated view tree and fills a 24-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view or binding type.
     */
    public FragmentMytabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMytabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the local field count, one slot for each case 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[15]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[11]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[12]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[14]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[13]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[9]
            , (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that marked this view for mapBindings, now that the view is held in a
        // field.
        this.avatarImage.setTag(null);
        this.emptyText.setTag(null);
        // Index 0 is the layout root; index 1 is the ConstraintLayout that the eight rows are
        // included into.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.includedBinding = (com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) bindings[16];
        // Links the row held in this class as a child binding; the other seven rows are passed to
        // the superclass.
        setContainedBinding(this.includedBinding);
        this.nameText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.avatarClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        this.wordTestsClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 4);
        this.collectionClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 5);
        this.scanClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 11);
        this.nicknameClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        this.schemeClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 3);
        this.feedbackClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 9);
        this.mallClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 8);
        this.settingClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 12);
        this.praiseClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 10);
        this.examClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 6);
        this.moneyClickListener = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 7);
        // Runs last so that the first executeBindings sees the full-refresh bit. That pass sets
        // listeners, icons and titles and also reads and registers every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. The full-refresh bit 0x20000 lies in every mask in
        // executeBindings, so any bits it overwrites are covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The eight rows are invalidated as well, so the executeBindingsOn calls at the end of the
        // next pass rebind them fully.
        itemFifth.invalidateAll();
        itemSixth.invalidateAll();
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemFourth.invalidateAll();
        itemThird.invalidateAll();
        headerItem.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.mytab.MyTabViewModel) variable);
        }
        else if (85 == variableId) {
            setNotificationViewModel((com.cyvofen.main.model.live.MainNotificationViewModel) variable);
        }
        else if (83 == variableId) {
            setUnread((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.main.activity.mytab.MyTabViewModel ViewModel) {
        // Bit 0x4000 hits every view-model mask in executeBindings. The next pass therefore
        // re-reads all six LiveData fields of the new model and moves each slot's observer onto
        // them; with a null model each slot is registered with null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setNotificationViewModel(@Nullable com.cyvofen.main.model.live.MainNotificationViewModel NotificationViewModel) {
        // Bit 0x8000 reaches only the 0x28100 mask, so a new notification model leads to a fresh
        // read of hasUnread and a new arrow state on headerItem.
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setUnread(boolean unread) {
        // Bit 0x10000 reaches only the 0x30000 mask. For example, setUnread(true) skips every
        // LiveData read and only swaps leftIcon and rightIcon to their dark drawables.
        this.mUnread = unread;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFifth.setLifecycleOwner(lifecycleOwner);
        itemSixth.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemFourth.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 1 :
                return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHelpItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 3 :
                return onChangeSubtitle((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeUpgradeItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 6 :
                return onChangeExamItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 7 :
                return onChangeMallItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 8 :
                return onChangeDot((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMoney((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeSchemeItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 12 :
                return onChangeTestItem((com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding) object, fieldId);
            case 13 :
                return onChangeIconText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * In every handler below, only field id 0, the change of the whole observed object, marks the
     * bit; any other field id is ignored and false is returned.
     */
    private boolean onChangeItemBinding(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is where executeBindings registers viewModel.wordDoneCount, so bit 0x2 leads to a new
     * titleText.
     */
    private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding HelpItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.getBczIdText(), so bit 0x8 leads to a new text for emptyText.
     */
    private boolean onChangeSubtitle(android.arch.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.showExam; bit 0x10 reaches only the 0x24010 block.
     */
    private boolean onChangeVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgradeItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding UpgradeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExamItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding ExamItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMallItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding MallItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds notificationViewModel.hasUnread; bit 0x100 leads to a new arrow state on
     * headerItem.
     */
    private boolean onChangeDot(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> Dot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds viewModel.totalDakaDays, so bit 0x200 leads to a new timeText.
     */
    private boolean onChangeCount(android.arch.lifecycle.MutableLiveData<java.lang.String> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds viewModel.avatar, so bit 0x400 reloads avatarImage.
     */
    private boolean onChangeMoney(android.arch.lifecycle.MutableLiveData<java.lang.String> Money, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchemeItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding SchemeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestItem(com.veldetro.andriod.care.databinding.MytabSettingBasicItemBinding TestItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds viewModel.displayName, so bit 0x2000 leads to a new nameText.
     */
    private boolean onChangeIconText(android.arch.lifecycle.MutableLiveData<java.lang.String> IconText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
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
        // Each variable is read into a local once, so every block in this pass sees the same
        // instance.
        com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
        java.lang.String wordCountGet = null;
        java.lang.String bczIdInfoGetBczIdText = null;
        int showExamGetValueViewVISIBLEViewGONE = 0;
        boolean showExamGetValue = false;
        java.lang.Boolean showExamGetValueJavaLangObjectNull = null;
        android.graphics.drawable.Drawable leftIconAndroidDrawableMyTabScanDarkLeftIconAndroidDrawableMyTabScan = null;
        java.lang.String totalDaysGet = null;
        android.graphics.drawable.Drawable rightIconAndroidDrawableMyTabSettingDarkRightIconAndroidDrawableMyTabSetting = null;
        java.lang.Boolean hasUnreadGetJavaLangObjectNull = null;
        com.cyvofen.main.model.live.MainNotificationViewModel notificationViewModel = mNotificationViewModel;
        java.lang.String avatarUrlGet = null;
        java.lang.String displayNameGet = null;
        boolean hasUnreadGetValue = false;
        boolean unread = mUnread;

        // 0x2661a is the union of the six view-model masks below, so this single test skips them
        // all when none applies.
        if ((dirtyFlags & 0x2661aL) != 0) {


            if ((dirtyFlags & 0x24002L) != 0) {
                    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelWordCount = null;
                    if (viewModel != null) {
                        // read viewModel.wordDoneCount
                        viewModelWordCount = viewModel.wordDoneCount;
                    }


                    // Registering in slot 1 makes a later value change call onChangeTitle. Passing
                    // null, as happens with no view model, drops any observer left in that slot by
                    // an earlier model.
                    updateLiveDataRegistration(1, viewModelWordCount);


                    // The value can still be null, for example before the LiveData is set; it is
                    // passed to the text adapter as it is.
                    if (viewModelWordCount != null) {
                        // read viewModel.wordDoneCount.getValue()
                        wordCountGet = viewModelWordCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x24008L) != 0) {
                    android.arch.lifecycle.LiveData<java.lang.String> viewModelBczIdInfoBczIdText = null;
                    if (viewModel != null) {
                        // read viewModel.getBczIdText()
                        viewModelBczIdInfoBczIdText = viewModel.getBczIdText();
                    }


                    // bczIdText comes from a getter returning plain LiveData rather than a
                    // MutableLiveData field, and it is observed in slot 3 the same way.
                    updateLiveDataRegistration(3, viewModelBczIdInfoBczIdText);


                    if (viewModelBczIdInfoBczIdText != null) {
                        // read viewModel.getBczIdText().getValue()
                        bczIdInfoGetBczIdText = viewModelBczIdInfoBczIdText.getValue();
                    }
            }
            if ((dirtyFlags & 0x24010L) != 0) {
                    android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowExam = null;
                    if (viewModel != null) {
                        // read viewModel.showExam
                        viewModelShowExam = viewModel.showExam;
                    }


                    // Slot 4 is registered even when showExam is null, so an observer from an
                    // earlier model is dropped.
                    updateLiveDataRegistration(4, viewModelShowExam);


                    if (viewModelShowExam != null) {
                        // read viewModel.showExam.getValue()
                        showExamGetValueJavaLangObjectNull = viewModelShowExam.getValue();
                    }


                    // safeUnbox maps a missing or null value to false. No row follows it: the
                    // second row is the logout row, shown always.
                    showExamGetValue = android.databinding.ViewDataBinding.safeUnbox(showExamGetValueJavaLangObjectNull);
                    if((dirtyFlags & 0x24010L) != 0) {
                        if(showExamGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read showExam.getValue() ? View.VISIBLE : View.GONE
                    showExamGetValueViewVISIBLEViewGONE = ((showExamGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x24200L) != 0) {
                    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTotalDays = null;
                    if (viewModel != null) {
                        // read viewModel.totalDakaDays
                        viewModelTotalDays = viewModel.totalDakaDays;
                    }


                    // Slot 9; a change later arrives in onChangeCount and sets bit 0x200.
                    updateLiveDataRegistration(9, viewModelTotalDays);


                    if (viewModelTotalDays != null) {
                        // read viewModel.totalDakaDays.getValue()
                        totalDaysGet = viewModelTotalDays.getValue();
                    }
            }
            if ((dirtyFlags & 0x24400L) != 0) {
                    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatarUrl = viewModel.avatar;
                    }


                    // Slot 10; a change later arrives in onChangeMoney and sets bit 0x400.
                    updateLiveDataRegistration(10, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatar.getValue()
                        avatarUrlGet = viewModelAvatarUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x26000L) != 0) {
                    android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayName = null;
                    if (viewModel != null) {
                        // read viewModel.displayName
                        viewModelDisplayName = viewModel.displayName;
                    }


                    // Slot 13; a change later arrives in onChangeIconText and sets bit 0x2000.
                    updateLiveDataRegistration(13, viewModelDisplayName);


                    if (viewModelDisplayName != null) {
                        // read viewModel.displayName.getValue()
                        displayNameGet = viewModelDisplayName.getValue();
                    }
            }
        }
        // This block sits outside the view-model block because hasUnread belongs to the
        // notification view model. Its mask 0x28100 combines full refresh, that model's bit 0x8000
        // and slot 8's bit 0x100.
        if ((dirtyFlags & 0x28100L) != 0) {


                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> notificationViewModelHasUnread = null;
                if (notificationViewModel != null) {
                    // read notificationViewModel.hasUnread
                    notificationViewModelHasUnread = notificationViewModel.hasUnread;
                }


                updateLiveDataRegistration(8, notificationViewModelHasUnread);


                if (notificationViewModelHasUnread != null) {
                    // read notificationViewModel.hasUnread.getValue()
                    hasUnreadGetJavaLangObjectNull = notificationViewModelHasUnread.getValue();
                }


                // safeUnbox turns a null or unset value into false, so setShowArrow receives false
                // until hasUnread holds true.
                hasUnreadGetValue = android.databinding.ViewDataBinding.safeUnbox(hasUnreadGetJavaLangObjectNull);
        }
        // unread is a plain field that is not observed. Only setUnread or a full refresh
        // recomputes both icons, and each drawable is resolved through its own ImageView's
        // resources.
        if ((dirtyFlags & 0x30000L) != 0) {

                if((dirtyFlags & 0x30000L) != 0) {
                    if(unread) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read unread ? @drawable/my_tab_scan_dark : @drawable/my_tab_scan
                    leftIconAndroidDrawableMyTabScanDarkLeftIconAndroidDrawableMyTabScan = ((unread) ? (getDrawableFromResource(leftIcon, R.drawable.my_tab_scan_dark)) : (getDrawableFromResource(leftIcon, R.drawable.my_tab_scan)));
                    // read unread ? @drawable/my_tab_setting_dark : @drawable/my_tab_setting
                    rightIconAndroidDrawableMyTabSettingDarkRightIconAndroidDrawableMyTabSetting = ((unread) ? (getDrawableFromResource(rightIcon, R.drawable.my_tab_setting_dark)) : (getDrawableFromResource(rightIcon, R.drawable.my_tab_setting)));
        }
        // Listeners, icons and titles depend on no variable, so they are applied only in a full
        // pass after invalidateAll and never on later changes. For example, itemSecond is titled
        // my_tab_item_logout and gets examClickListener with id 6, which calls onLogoutClicked.
        if ((dirtyFlags & 0x20000L) != 0) {

                this.avatarImage.setOnClickListener(avatarClickListener);
                this.emptyText.setOnClickListener(nicknameClickListener);
                this.headerItem.setClickListener(feedbackClickListener);
                this.includedBinding.setClickListener(praiseClickListener);
                this.itemFifth.setClickListener(schemeClickListener);
                this.itemFirst.setClickListener(collectionClickListener);
                this.itemFourth.setClickListener(moneyClickListener);
                this.itemSecond.setClickListener(examClickListener);
                this.itemSixth.setClickListener(wordTestsClickListener);
                this.itemThird.setClickListener(mallClickListener);
                this.leftIcon.setOnClickListener(scanClickListener);
                this.rightIcon.setOnClickListener(settingClickListener);
                // Icons and strings are loaded through the root view's resources on each full
                // pass.
                this.headerItem.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_feedback));
                this.includedBinding.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_upgrade));
                this.itemFifth.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_plan));
                this.itemFirst.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_collection));
                this.itemFourth.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_copper));
                this.itemSecond.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_exam));
                this.itemSixth.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_test));
                this.itemThird.setIcon(getDrawableFromResource(this.getRoot(), R.drawable.ic_mytab_store));
                this.headerItem.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_help_feedback));
                this.includedBinding.setTitle(this.getRoot().getResources().getString(R.string.label_messages));
                this.itemFifth.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_my_scheme));
                this.itemFirst.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_my_collection));
                this.itemFourth.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_give_praise));
                this.itemSecond.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_logout));
                this.itemSixth.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_word_tests));
                this.itemThird.setTitle(this.getRoot().getResources().getString(R.string.my_tab_item_mall));
        }
        if ((dirtyFlags & 0x24400L) != 0) {

                // Hands the avatar value, which may be null, to AvatarBindingAdapters.loadAvatar
                // together with the image view.
                com.cyvofen.main.activity.mytab.AvatarBindingAdapters.loadAvatar(this.avatarImage, avatarUrlGet);
        }
        if ((dirtyFlags & 0x24008L) != 0) {

                // Clicking emptyText calls copyBczId through source id 2.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, bczIdInfoGetBczIdText);
        }
        if ((dirtyFlags & 0x28100L) != 0) {

                // headerItem is the help_feedback row; its arrow follows hasUnread from the
                // notification view model.
                this.headerItem.setShowArrow(hasUnreadGetValue);
        }
        if ((dirtyFlags & 0x26000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, displayNameGet);
        }
        // Both icons change together because one unread flag decides both drawables.
        if ((dirtyFlags & 0x30000L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconAndroidDrawableMyTabScanDarkLeftIconAndroidDrawableMyTabScan);
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconAndroidDrawableMyTabSettingDarkRightIconAndroidDrawableMyTabSetting);
        }
        if ((dirtyFlags & 0x24200L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, totalDaysGet);
        }
        if ((dirtyFlags & 0x24002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, wordCountGet);
        }
        // The included rows are executed after this binding has pushed their listeners, icons and
        // titles, so they apply the new values in the same pass.
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemSixth);
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemThird);
        executeBindingsOn(headerItem);
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId)
        {
            // Id 1 comes from avatarImage.
            case 1: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUserConfigClicked();
                }
                break;
            }
            // Id 8 comes from itemThird, titled my_tab_item_mall.
            case 8: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAboutClicked();
                }
                break;
            }
            // Id 3 comes from itemFifth, titled my_tab_item_my_scheme.
            case 3: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMyScheduleClicked();
                }
                break;
            }
            // Id 7 comes from itemFourth, titled my_tab_item_give_praise.
            case 7: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHelpClicked();
                }
                break;
            }
            // Id 12 comes from rightIcon.
            case 12: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSettingsClicked();
                }
                break;
            }
            // Id 11 comes from leftIcon.
            case 11: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onQrScanClicked();
                }
                break;
            }
            // Id 2 comes from emptyText, which shows bczIdText.
            case 2: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.copyBczId();
                }
                break;
            }
            // Id 6 comes from itemSecond, titled my_tab_item_logout.
            case 6: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogoutClicked();
                }
                break;
            }
            // Id 4 comes from itemSixth, titled my_tab_item_word_tests.
            case 4: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEvaluationClicked();
                }
                break;
            }
            // Id 5 comes from itemFirst, titled my_tab_item_my_collection.
            case 5: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRibbonClicked();
                }
                break;
            }
            // Id 10 comes from includedBinding, titled label_messages.
            case 10: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMessageClicked();
                }
                break;
            }
            // Id 9 comes from headerItem, titled my_tab_item_help_feedback.
            case 9: {
                com.cyvofen.main.activity.mytab.MyTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFeedbackClicked();
                }
                break;
            }
        }
    }
}
