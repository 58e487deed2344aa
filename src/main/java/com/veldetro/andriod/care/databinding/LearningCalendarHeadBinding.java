/*
 * Keeps a calendar header layout in step with a HeadItemViewModel, whose ten observable fields
 * drive text, visibility, drawables and the calendar view. Setting the model, or a change in any
 * of its observables, only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, reads only the affected fields, moves listener registrations onto
 * them with updateRegistration, and writes the results to the views. Three click listeners share
 * one callback, _internalCallbackOnClick, which routes by source id to the model's next, previous
 * and onTitleClick methods. The bit masks must stay aligned with the slot numbers passed to
 * updateRegistration and switched on in onFieldChange.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.main.activity.calendar.CalendarBindingAdapters;
import com.cyvofen.main.activity.calendar.CalendarDayData;
import com.cyvofen.main.activity.calendar.HeadItemViewModel;
import com.veldetro.andriod.care.R;

import java.util.Calendar;

public class LearningCalendarHeadBinding extends CalendarHeaderItemBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    /**
     * No included sub-layouts need mapping, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but still need a field are placed by id: head_bg goes
     * to slot 12 and learning_calendar_container to slot 13 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bg, 12);
        sViewsWithIds.put(R.id.learning_calendar_container, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor. executeBindings attaches them only on a full invalidation
     * (bit 0x800), since no model value affects them.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;

    /**
     * mapBindings walks the inflated tree into a 14-slot array, with slot 0 as the root and slots
     * 12 and 13 filled from sViewsWithIds. The private constructor below unpacks that array into
     * typed fields.
     */
    public LearningCalendarHeadBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LearningCalendarHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange and the
        // indices passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.cyvofen.main.customview.calendar.CalendarView) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's layout tag was only needed by mapBindings to find it, so it is cleared
        // here. head_bg and the container were found by id and are left as they are.
        this.progressBar.setTag(null);
        this.dateText.setTag(null);
        this.dayText.setTag(null);
        this.calendarView.setTag(null);
        this.markImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Slot 0 of the bindings array is always the root ConstraintLayout.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.tipText.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        // Links this binding to the root view, so later lookups of a binding from that view return
        // this instance.
        setRootTag(root);
        // listeners
        clickCallback2 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 2);
        clickCallback3 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 3);
        clickCallback1 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // Sets only bit 0x800, which every update mask in executeBindings includes. The first pass
        // therefore computes and applies every view value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed, because 0x800 alone already satisfies every
        // mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any non-zero bit means executeBindings still
        // has work to do.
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
        if (4 == variableId) {
            setHeadItemViewModel((com.cyvofen.main.activity.calendar.HeadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadItemViewModel(@Nullable com.cyvofen.main.activity.calendar.HeadItemViewModel HeadItemViewModel) {
        // Bit 0x400 is in every update mask. Setting a new model, or null, makes the next pass
        // re-read all ten fields and move every listener registration onto the new model's
        // observables.
        this.mHeadItemViewModel = HeadItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its variable with id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRepairChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDateChanged((android.databinding.ObservableField<java.util.Calendar>) object, fieldId);
            case 2 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onStatusChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStateChanged((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onHintChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onNavChanged((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onDayChanged((android.databinding.ObservableField<com.cyvofen.main.activity.calendar.CalendarDayData>) object, fieldId);
        }
        return false;
    }
    /**
     * Every helper from here to onDayChanged follows one pattern. Only fieldId 0, the whole-value
     * change that set on these observables reports, counts as a change. It ORs in the bit at the
     * slot's position: repair 0x1, date 0x2, title 0x4, subtitle 0x8, status 0x10, state 0x20,
     * hint 0x40, visible 0x80, nav 0x100, day 0x200.
     */
    private boolean onRepairChanged(android.databinding.ObservableBoolean repair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(android.databinding.ObservableField<java.util.Calendar> date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(android.databinding.ObservableField<java.lang.String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(android.databinding.ObservableInt state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(android.databinding.ObservableField<java.lang.String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(android.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavChanged(android.databinding.ObservableInt nav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDayChanged(android.databinding.ObservableField<com.cyvofen.main.activity.calendar.CalendarDayData> day, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take a snapshot and clear it under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every read in this pass uses the same instance.
        HeadItemViewModel headItemViewModel = mHeadItemViewModel;
        // These defaults remain when the model or one of its observables is null; for example, a
        // missing date leaves headItemViewModelDateGet null for bindActiveCalendar.
        int tipTextColor = 0;
        Drawable tipTextBackground = null;
        Drawable tipTextDrawableLeft = null;
        String tipTextString = null;
        Calendar headItemViewModelDateGet = null;
        String headItemViewModelTitleGet = null;
        String headItemViewModelSubtitleGet = null;
        String headItemViewModelStatusGet = null;
        boolean headItemViewModelStateFailed = false;
        boolean headItemViewModelStateLoaded = false;
        boolean headItemViewModelStateLoading = false;
        String subtitleTextString = null;
        int titleTextVisibility = 0;
        int calendarViewVisibility = 0;
        int progressBarVisibility = 0;
        String headItemViewModelHintGet = null;
        boolean headItemViewModelHintNull = false;
        int tipTextVisibility = 0;
        Drawable markImageDrawable = null;
        Drawable iconImageDrawable = null;
        CalendarDayData headItemViewModelDayGet = null;
        int subtitleTextVisibility = 0;
        boolean headItemViewModelHintEmpty = false;
        int dayTextVisibility = 0;

        // 0xfff covers all twelve flag bits. Each block below tests its own field bit plus 0x400
        // (new model) and 0x800 (full invalidation); for example, 0xc01 is 0x800 | 0x400 | 0x1 for
        // repair.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0xc01L) != 0) {
                        ObservableBoolean headItemViewModelRepair = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.repair
                            headItemViewModelRepair = headItemViewModel.repair;
                        }
                        // Moves slot 0's listener onto the current repair observable and drops any
                        // earlier one. With null it only drops the old one, so a missing field
                        // stops producing callbacks.
                        updateRegistration(0, headItemViewModelRepair);

                        // read !headItemViewModel.repair.get()
                        boolean headItemViewModelNotRepaired = headItemViewModelRepair == null || !headItemViewModelRepair.get();
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(headItemViewModelNotRepaired) {
                                // Bits from 0x1000 upward exist only in this local copy and record
                                // which side of each condition was taken. They are never written
                                // back to mDirtyFlags.
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                    }

                        // Not repaired (false or null) selects main_color_main_word,
                        // learning_calendar_repair_bg, ic_calendar_repair and
                        // study_calendar_repair. A true repair selects main_color_blue_dark and
                        // the no-repair drawables and text. All four values are applied to tipText
                        // together further down.
                        tipTextColor = headItemViewModelNotRepaired ? getColorFromResource(tipText, R.color.main_color_main_word) : getColorFromResource(tipText, R.color.main_color_blue_dark);
                        tipTextBackground = headItemViewModelNotRepaired ? getDrawableFromResource(tipText, R.drawable.learning_calendar_repair_bg) : getDrawableFromResource(tipText, R.drawable.learning_calendar_no_repair_bg);
                        tipTextDrawableLeft = headItemViewModelNotRepaired ? getDrawableFromResource(tipText, R.drawable.ic_calendar_repair) : getDrawableFromResource(tipText, R.drawable.ic_calendar_un_repair);
                        tipTextString = headItemViewModelNotRepaired ? tipText.getResources().getString(R.string.study_calendar_repair) : tipText.getResources().getString(R.string.study_calendar_no_repair);
                }

                if ((dirtyFlags & 0xc02L) != 0) {
                        ObservableField<Calendar> headItemViewModelDate = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.date
                            headItemViewModelDate = headItemViewModel.date;
                        }
                        // Slot 1 follows the date observable; a null date is passed on as null.
                        updateRegistration(1, headItemViewModelDate);

                        if (headItemViewModelDate != null) {
                            // read headItemViewModel.date.get()
                            headItemViewModelDateGet = headItemViewModelDate.get();
                        }
                }

                if ((dirtyFlags & 0xc04L) != 0) {
                        ObservableField<String> headItemViewModelTitle = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.title
                            headItemViewModelTitle = headItemViewModel.title;
                        }
                        // Slot 2 follows title, whose value ends up in labelText.
                        updateRegistration(2, headItemViewModelTitle);

                        if (headItemViewModelTitle != null) {
                            // read headItemViewModel.title.get()
                            headItemViewModelTitleGet = headItemViewModelTitle.get();
                        }
                }

                if ((dirtyFlags & 0xc08L) != 0) {
                        ObservableField<String> headItemViewModelSubtitle = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.subtitle
                            headItemViewModelSubtitle = headItemViewModel.subtitle;
                        }
                        // Slot 3 follows subtitle, whose value ends up in dateText, not in
                        // subtitleText.
                        updateRegistration(3, headItemViewModelSubtitle);

                        if (headItemViewModelSubtitle != null) {
                            // read headItemViewModel.subtitle.get()
                            headItemViewModelSubtitleGet = headItemViewModelSubtitle.get();
                        }
                }

                if ((dirtyFlags & 0xc10L) != 0) {
                        ObservableField<String> headItemViewModelStatus = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.status
                            headItemViewModelStatus = headItemViewModel.status;
                        }
                        // Slot 4 follows status, whose value ends up in countText.
                        updateRegistration(4, headItemViewModelStatus);

                        if (headItemViewModelStatus != null) {
                            // read headItemViewModel.status.get()
                            headItemViewModelStatusGet = headItemViewModelStatus.get();
                        }
                }

                if ((dirtyFlags & 0xc20L) != 0) {
                        ObservableInt headItemViewModelState = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.state
                            headItemViewModelState = headItemViewModel.state;
                        }
                        updateRegistration(5, headItemViewModelState);

                        // A null state observable reads as 0, which matches none of 1, 2 or 3, so
                        // the progress bar, calendar and title all become GONE.
                        int headItemViewModelStateGet = 0;
                        if (headItemViewModelState != null) {
                            // read headItemViewModel.state.get()
                            headItemViewModelStateGet = headItemViewModelState.get();
                        }

                        // read headItemViewModel.state.get() == 2
                        headItemViewModelStateFailed = headItemViewModelStateGet == 2;
                        // read headItemViewModel.state.get() == 3
                        headItemViewModelStateLoaded = headItemViewModelStateGet == 3;
                        // read headItemViewModel.state.get() == 1
                        headItemViewModelStateLoading = headItemViewModelStateGet == 1;
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(headItemViewModelStateFailed) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(headItemViewModelStateLoaded) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(headItemViewModelStateLoading) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                        // read headItemViewModel.state.get() == 2 ? @string/study_calendar_failed : @string/study_calendar_loading
                        subtitleTextString = headItemViewModelStateFailed ? subtitleText.getResources().getString(R.string.study_calendar_failed) : subtitleText.getResources().getString(R.string.study_calendar_loading);
                        // read headItemViewModel.state.get() == 2 ? View.VISIBLE : View.GONE
                        titleTextVisibility = headItemViewModelStateFailed ? View.VISIBLE : View.GONE;
                        // read headItemViewModel.state.get() == 3 ? View.VISIBLE : View.GONE
                        calendarViewVisibility = headItemViewModelStateLoaded ? View.VISIBLE : View.GONE;
                        // read headItemViewModel.state.get() == 1 ? View.VISIBLE : View.GONE
                        progressBarVisibility = headItemViewModelStateLoading ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0xc40L) != 0) {
                        ObservableField<String> headItemViewModelHint = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.hint
                            headItemViewModelHint = headItemViewModel.hint;
                        }
                        updateRegistration(6, headItemViewModelHint);

                        if (headItemViewModelHint != null) {
                            // read headItemViewModel.hint.get()
                            headItemViewModelHintGet = headItemViewModelHint.get();
                        }

                        // read null == headItemViewModel.hint.get()
                        headItemViewModelHintNull = null == headItemViewModelHintGet;
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(headItemViewModelHintNull) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0xc80L) != 0) {
                        ObservableBoolean headItemViewModelVisible = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.visible
                            headItemViewModelVisible = headItemViewModel.visible;
                        }
                        updateRegistration(7, headItemViewModelVisible);

                        boolean headItemViewModelVisibleGet = false;
                        if (headItemViewModelVisible != null) {
                            // read headItemViewModel.visible.get()
                            headItemViewModelVisibleGet = headItemViewModelVisible.get();
                        }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(headItemViewModelVisibleGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        // read headItemViewModel.visible.get() ? View.VISIBLE : View.GONE
                        tipTextVisibility = headItemViewModelVisibleGet ? View.VISIBLE : View.GONE;
                }

                // 0xd00 is 0x800 | 0x400 | 0x100, the nav bit.
                if ((dirtyFlags & 0xd00L) != 0) {
                        ObservableInt headItemViewModelNav = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.nav
                            headItemViewModelNav = headItemViewModel.nav;
                        }
                        updateRegistration(8, headItemViewModelNav);

                            // read headItemViewModel.nav.get()
                            int headItemViewModelNavGet = headItemViewModelNav == null ? 0 : headItemViewModelNav.get();

                        // read headItemViewModel.nav.get() == 2
                        boolean headItemViewModelNavRight = headItemViewModelNavGet == 2;
                        // read headItemViewModel.nav.get() == 1
                        boolean headItemViewModelNavLeft = headItemViewModelNavGet == 1;
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(headItemViewModelNavRight) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(headItemViewModelNavLeft) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        // read headItemViewModel.nav.get() == 2 ? @drawable/ic_calendar_switch_right_pressed : @drawable/button_learning_calendar_right
                        iconImageDrawable = headItemViewModelNavRight ? getDrawableFromResource(iconImage, R.drawable.ic_calendar_switch_right_pressed) : getDrawableFromResource(iconImage, R.drawable.button_learning_calendar_right);
                        // read headItemViewModel.nav.get() == 1 ? @drawable/ic_calendar_switch_left_pressed : @drawable/button_learning_calendar_left
                        markImageDrawable = headItemViewModelNavLeft ? getDrawableFromResource(markImage, R.drawable.ic_calendar_switch_left_pressed) : getDrawableFromResource(markImage, R.drawable.button_learning_calendar_left);
                }

                if ((dirtyFlags & 0xe00L) != 0) {
                        ObservableField<CalendarDayData> headItemViewModelDay = null;
                        if (headItemViewModel != null) {
                            // read headItemViewModel.day
                            headItemViewModelDay = headItemViewModel.day;
                        }
                        // Slot 9 follows day, which is handed to the calendar view as its data.
                        updateRegistration(9, headItemViewModelDay);

                        if (headItemViewModelDay != null) {
                            // read headItemViewModel.day.get()
                            headItemViewModelDayGet = headItemViewModelDay.get();
                        }
                }
        }

        if ((dirtyFlags & 0xc20L) != 0) {
            // the subtitle shows while loading and after a failure
            boolean subtitleShown = headItemViewModelStateFailed ? true : headItemViewModelStateLoading;
            if((dirtyFlags & 0xc20L) != 0) {
                if(subtitleShown) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            subtitleTextVisibility = subtitleShown ? View.VISIBLE : View.GONE;
        }
        // This bit was set only when the hint was non-null, so the length check runs only then. A
        // null hint is already treated as missing through headItemViewModelHintNull.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read headItemViewModel.hint.get().length() == 0
            headItemViewModelHintEmpty = (headItemViewModelHintGet != null ? headItemViewModelHintGet.length() : 0) == 0;
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // For example, an empty hint gives null false and empty true, so dayText becomes GONE;
            // a one-character hint shows it.
            boolean hintMissing = headItemViewModelHintNull ? true : headItemViewModelHintEmpty;
            if((dirtyFlags & 0xc40L) != 0) {
                if(hintMissing) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            dayTextVisibility = hintMissing ? View.GONE : View.VISIBLE;
        }

        // Each view is written only when its group's bits were dirty, so views whose data did not
        // change are left alone. The state group's five properties are always written together.
        if ((dirtyFlags & 0xc20L) != 0) {
                progressBar.setVisibility(progressBarVisibility);
                calendarView.setVisibility(calendarViewVisibility);
                titleText.setVisibility(titleTextVisibility);
                TextViewBindingAdapter.setText(subtitleText, subtitleTextString);
                subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                TextViewBindingAdapter.setText(dateText, headItemViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                TextViewBindingAdapter.setText(dayText, headItemViewModelHintGet);
                dayText.setVisibility(dayTextVisibility);
        }
        // date and day reach calendarView through separate adapters, each gated by its own bit. A
        // null model passes null to both.
        if ((dirtyFlags & 0xc02L) != 0) {
                CalendarBindingAdapters.bindActiveCalendar(calendarView, headItemViewModelDateGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                CalendarBindingAdapters.bindCalendarData(calendarView, headItemViewModelDayGet);
        }
        // Runs only on a full invalidation, which the constructor triggers, so the listeners are
        // attached once.
        if ((dirtyFlags & 0x800L) != 0) {
                markImage.setOnClickListener(clickCallback2);
                titleText.setOnClickListener(clickCallback3);
                iconImage.setOnClickListener(clickCallback1);
        }
        // Both arrow drawables come from the one nav block, so they are updated together.
        if ((dirtyFlags & 0xd00L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(markImage, markImageDrawable);
                ImageViewBindingAdapter.setImageDrawable(iconImage, iconImageDrawable);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                TextViewBindingAdapter.setText(countText, headItemViewModelStatusGet);
        }
        // The four repair-driven properties of tipText; its visibility comes separately from the
        // visible field below.
        if ((dirtyFlags & 0xc01L) != 0) {
                tipText.setTextColor(tipTextColor);
                ViewBindingAdapter.setBackground(tipText, tipTextBackground);
                TextViewBindingAdapter.setDrawableLeft(tipText, tipTextDrawableLeft);
                TextViewBindingAdapter.setText(tipText, tipTextString);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                tipText.setVisibility(tipTextVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                TextViewBindingAdapter.setText(labelText, headItemViewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // headItemViewModel != null
                boolean headItemViewModelJavaLangObjectNull = false;
                // headItemViewModel
                com.cyvofen.main.activity.calendar.HeadItemViewModel headItemViewModel = mHeadItemViewModel;


                headItemViewModelJavaLangObjectNull = (headItemViewModel) != (null);
                if (headItemViewModelJavaLangObjectNull) {



                    headItemViewModel.previous();
                }
                break;
            }
            case 3: {
                // headItemViewModel != null
                boolean headItemViewModelJavaLangObjectNull = false;
                // headItemViewModel
                com.cyvofen.main.activity.calendar.HeadItemViewModel headItemViewModel = mHeadItemViewModel;


                headItemViewModelJavaLangObjectNull = (headItemViewModel) != (null);
                if (headItemViewModelJavaLangObjectNull) {



                    headItemViewModel.onTitleClick();
                }
                break;
            }
            case 1: {
                // headItemViewModel != null
                boolean headItemViewModelJavaLangObjectNull = false;
                // headItemViewModel
                com.cyvofen.main.activity.calendar.HeadItemViewModel headItemViewModel = mHeadItemViewModel;


                headItemViewModelJavaLangObjectNull = (headItemViewModel) != (null);
                if (headItemViewModelJavaLangObjectNull) {



                    headItemViewModel.next();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repair
        flag 1 (0x2L): date
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): status
        flag 5 (0x20L): state
        flag 6 (0x40L): hint
        flag 7 (0x80L): visible
        flag 8 (0x100L): nav
        flag 9 (0x200L): day
        flag 10 (0x400L): headItemViewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
