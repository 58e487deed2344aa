/*
 * Drives a schedule-plan screen from a SchedulePlanViewModel. It locates the layout's views,
 * watches eight observables of the model, and on each rebind pushes texts, visibilities, a
 * drawable and list contents into the views. Changes come in through onFieldChange, which sets one
 * bit per observable in mDirtyFlags; setViewModel adds bit 0x100 and invalidateAll sets 0x200.
 * executeBindings snapshots and clears those bits, re-registers each observable it reads, derives
 * display values, and writes only the views whose mask bits are set. Clicks on two views return
 * through _internalCallbackOnClick and call into the current model.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel;
import com.cyvofen.main.activity.schedule.learnschedulepickup.PickupBindings;
import com.cyvofen.main.customview.FixBugGroup;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.generated.callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so the two ClickHandler instances built in the constructor
 * route clicks back here by source id.
 */
public class SchedulePlanSingleBindingImpl extends FragmentSchedulePlanBinding implements ClickHandler.Listener {

    // includes
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps R.id values to their slot in the array that mapBindings fills; here these are slots 15
     * to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final com.cyvofen.main.customview.FixBugGroup fixBugGroup;

    @NonNull
    private final android.widget.FrameLayout frameLayout;

    @NonNull
    private final android.widget.TextView actionButton;

    @NonNull
    private final android.widget.TextView tipsView;

    @NonNull
    private final android.widget.TextView modeHintView;

    /**
     * Created once in the constructor with source id 2 and attached to labelStart on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener resetClickListener;

    /**
     * Created once with source id 1 and attached to frameLayout on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noproguard_finish_date_title, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.noproguard_day_title, 17);
        sViewsWithIds.put(R.id.noproguard_select_rect, 18);
        sViewsWithIds.put(R.id.noproguard_done_icon, 19);
        sViewsWithIds.put(R.id.noproguard_cur_learning_mode, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        // Null means mapBindings handles no included layouts for this view tree.
        sIncludes = null;
    }

    public SchedulePlanSingleBindingImpl(
            @Nullable final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root) {
        // mapBindings walks the root hierarchy and fills a 22-slot array, indexed by binding tag
        // or by the id map above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SchedulePlanSingleBindingImpl(
            final android.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings) {
        // 8 is the number of observable slots, matching registration ids 0 to 7 in
        // executeBindings. The slot order must match the superclass constructor's parameter order;
        // otherwise a cast throws ClassCastException or a field ends up holding the wrong view.
        super(bindingComponent, root, 8, (android.widget.TextView) bindings[1],
                (FixBugGroup) bindings[12],
                (android.support.constraint.ConstraintLayout) bindings[0],
                (android.view.View) bindings[16],
                (android.view.View) bindings[21],
                (FixBugGroup) bindings[14],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[20],
                (kankan.wheel.widget.WheelView) bindings[8],
                (android.widget.TextView) bindings[17],
                (android.widget.ImageView) bindings[19],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[10],
                (android.view.View) bindings[18],
                (kankan.wheel.widget.WheelView) bindings[7],
                (android.widget.TextView) bindings[6]);

        // Clears the tags that mapBindings used to locate each bound view.
        this.titleText.setTag(null);
        this.planGroup.setTag(null);
        this.planLayout.setTag(null);

        this.fixBugGroup = (FixBugGroup) bindings[13];
        this.fixBugGroup.setTag(null);

        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);

        this.actionButton = (android.widget.TextView) bindings[3];
        this.actionButton.setTag(null);

        this.tipsView = (android.widget.TextView) bindings[4];
        this.tipsView.setTag(null);

        this.modeHintView = (android.widget.TextView) bindings[9];
        this.modeHintView.setTag(null);

        this.secondaryGroup.setTag(null);
        this.labelStart.setTag(null);
        this.startWheel.setTag(null);

        this.summaryText.setTag(null);
        this.hintText.setTag(null);
        this.endWheel.setTag(null);
        this.footerText.setTag(null);

        // Links the root view back to this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        this.resetClickListener = new ClickHandler(this, 2);
        this.deleteClickListener = new ClickHandler(this, 1);
        // Replaces the all-ones field initializer with only bit 0x200, so the first pass
        // recomputes everything and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in most masks tested by executeBindings (0x301, 0x329, 0x380 and the rest)
            // and is the only bit that attaches the click listeners.
            mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the viewModel bit and the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id for viewModel, the same id passed to notifyPropertyChanged below.
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every 0x3.. mask in executeBindings, so each observable is read
            // again from the new model and re-registered in its slot.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * @return is any one of views fields changed.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it identifies which observable
        // fired; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onReviewModeChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onPlanListChanged((android.databinding.ObservableArrayList<String>) object, fieldId);
            case 3:
                return onDoneChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onModeChanged((android.databinding.ObservableInt) object, fieldId);
            case 5:
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onSubtitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onItemListChanged((android.databinding.ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }

    private boolean onReviewModeChanged(android.databinding.ObservableBoolean field, int fieldId) {
        // fieldId 0 means the observable's own value changed; the handler ORs in its bit and
        // returns true so a rebind is requested. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(android.databinding.ObservableField<String> field, int fieldId) {
        // Bit 0x2 feeds summaryText only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlanListChanged(android.databinding.ObservableArrayList<String> list, int fieldId) {
        // Bit 0x4: any change to this list rebinds endWheel with the whole list.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDoneChanged(android.databinding.ObservableBoolean field, int fieldId) {
        // Bit 0x8 reaches the action button, tips, fixBugGroup and secondaryGroup, because each of
        // their masks includes 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onModeChanged(android.databinding.ObservableInt field, int fieldId) {
        // Bit 0x10 feeds hintText and secondaryGroup.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(android.databinding.ObservableBoolean field, int fieldId) {
        // Bit 0x20 feeds planGroup, modeHintView, tips and fixBugGroup.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(android.databinding.ObservableField<String> field, int fieldId) {
        // Bit 0x40 feeds titleText only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemListChanged(android.databinding.ObservableArrayList<String> list, int fieldId) {
        // Bit 0x80 rebinds startWheel with the whole list.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so one pass never mixes two models if setViewModel runs meanwhile.
        SchedulePlanViewModel viewModel = this.viewModel;
        // Starts as GONE; only the showTips branch below raises it to VISIBLE.
        int tipsViewVisibility = View.GONE;
        String summaryTextValue;
        boolean doneValue;
        String actionButtonText;
        Drawable actionButtonDrawable;
        boolean notDone;
        boolean learningModeUnset;
        String titleTextValue;
        ObservableArrayList<String> itemList;
        int modeHintVisibility;
        int planGroupVisibility;
        boolean enabledValue;
        String footerTextValue;
        ObservableArrayList<String> planList;
        String hintTextValue;
        ObservableBoolean viewModelReviewMode;
        ObservableBoolean viewModelDone;
        ObservableBoolean viewModelEnabled;
        boolean reviewModeValue;

        // 0x3ff covers the eight observable bits, the viewModel bit and the full-rebind bit; when
        // none is set, every derived value falls to the cleared defaults in the else branch.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the reviewHintShown bit plus the viewModel and full-rebind bits; each later
            // mask is built the same way from the bits of the observables it reads.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelReviewMode = viewModel.reviewHintShown;
                } else {
                    viewModelReviewMode = null;
                }
                // Re-registering with the current observable, or null, moves slot 0's listener
                // when the model or its field object was replaced.
                updateRegistration(0, viewModelReviewMode);

                if (viewModelReviewMode != null) {
                    reviewModeValue = viewModelReviewMode.get();
                } else {
                    reviewModeValue = false;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (reviewModeValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Example: reviewHintShown true shows the pick-review string, while false or a
                // null model shows pick-study.
                footerTextValue = reviewModeValue
                        ? footerText.getResources().getString(R.string.schedule_manager_pick_review)
                        : footerText.getResources().getString(R.string.schedule_manager_pick_study);
            } else {
                viewModelReviewMode = null;
                footerTextValue = null;
                reviewModeValue = false;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.finishDate;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    summaryTextValue = viewModelTitle.get();
                } else {
                    summaryTextValue = null;
                }
            } else {
                summaryTextValue = null;
            }

            // The list is only registered here; bindPickup hands it to endWheel below.
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    planList = viewModel.wordItems;
                } else {
                    planList = null;
                }
                updateRegistration(2, planList);
            } else {
                planList = null;
            }

            // 0x329 joins finished with reviewHintShown and pickerEnabled, because the tips and
            // fixBugGroup results combine all three.
            if ((dirtyFlags & 0x329L) != 0) {
                if (viewModel != null) {
                    viewModelDone = viewModel.finished;
                } else {
                    viewModelDone = null;
                }
                updateRegistration(3, viewModelDone);

                if (viewModelDone != null) {
                    doneValue = viewModelDone.get();
                } else {
                    doneValue = false;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x40000329L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Example: finished true gives the reset text and reset icon; false or a null
                // model gives the delete text and icon.
                if ((dirtyFlags & 0x308L) != 0) {
                    actionButtonText = doneValue
                            ? actionButton.getResources().getString(R.string.schedule_manager_reset_book)
                            : actionButton.getResources().getString(R.string.schedule_manager_delete_book);
                    actionButtonDrawable = doneValue
                            ? getDrawableFromResource(actionButton, R.drawable.schedule_reset_icon)
                            : getDrawableFromResource(actionButton, R.drawable.schedule_delete_icon);
                } else {
                    actionButtonText = null;
                    actionButtonDrawable = null;
                }
                // Kept for the later step that limits reviewModeValue to the not-done case.
                notDone = !doneValue;
                if ((dirtyFlags & 0x1329L) != 0) {
                    if (notDone) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelDone = null;
                actionButtonText = null;
                actionButtonDrawable = null;
                doneValue = false;
                notDone = false;
            }

            if ((dirtyFlags & 0x318L) != 0) {
                ObservableInt viewModelLearningMode;
                if (viewModel != null) {
                    viewModelLearningMode = viewModel.schoolModeState;
                } else {
                    viewModelLearningMode = null;
                }
                updateRegistration(4, viewModelLearningMode);

                int learningModeValue;
                if (viewModelLearningMode != null) {
                    learningModeValue = viewModelLearningMode.get();
                } else {
                    learningModeValue = 0;
                }
                // -1 counts as no mode chosen; a null observable reads as 0 and so counts as
                // chosen.
                learningModeUnset = learningModeValue == -1;
                if ((dirtyFlags & 0x318L) != 0) {
                    if (learningModeUnset) {
                        // 0x400 marks a chosen mode and lets the secondary-group step below read
                        // finished.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // Only 1 selects the new-mode hint; 0, 2 or -1 all get the old-mode hint.
                    boolean newLearningMode = learningModeValue == 1;
                    if ((dirtyFlags & 0x310L) != 0) {
                        if (newLearningMode) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    hintTextValue = newLearningMode
                            ? hintText.getResources().getString(R.string.schedule_manager_pick_learning_mode_new)
                            : hintText.getResources().getString(R.string.schedule_manager_pick_learning_mode_old);
                } else {
                    hintTextValue = null;
                }
            } else {
                hintTextValue = null;
                learningModeUnset = false;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.pickerEnabled;
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(5, viewModelEnabled);

                if (viewModelEnabled != null) {
                    enabledValue = viewModelEnabled.get();
                } else {
                    enabledValue = false;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (enabledValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // planGroup and modeHintView are complementary. pickerEnabled true gives planGroup
                // GONE and modeHintView VISIBLE, and false gives the reverse.
                planGroupVisibility = enabledValue ? View.GONE : View.VISIBLE;
                boolean notEnabled = !enabledValue;
                if ((dirtyFlags & 0x320L) != 0) {
                    if (notEnabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                modeHintVisibility = notEnabled ? View.GONE : View.VISIBLE;
            } else {
                viewModelEnabled = null;
                // 0 equals View.VISIBLE, but these values are written only under 0x320, which is
                // not set on this path.
                planGroupVisibility = 0;
                enabledValue = false;
                modeHintVisibility = 0;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.bookName;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(6, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    titleTextValue = viewModelSubtitle.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }

            // Registered only; bindPickup hands it to startWheel below.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    itemList = viewModel.dayItems;
                } else {
                    itemList = null;
                }
                updateRegistration(7, itemList);
            } else {
                itemList = null;
            }
        } else {
            titleTextValue = null;
            itemList = null;
            footerTextValue = null;
            viewModelDone = null;
            actionButtonText = null;
            actionButtonDrawable = null;
            hintTextValue = null;
            planList = null;
            summaryTextValue = null;
            viewModelReviewMode = null;
            viewModelEnabled = null;
            planGroupVisibility = 0;
            modeHintVisibility = 0;
            reviewModeValue = false;
            doneValue = false;
            notDone = false;
            learningModeUnset = false;
            enabledValue = false;
        }

        // secondary group: gone when no learning mode is set, else visible only when done
        int secondaryGroupVisibility;
        // 0x20400 is the not-done bit or the mode-chosen bit; either one may require the review or
        // finished values to be read here.
        if ((dirtyFlags & 0x20400L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModel != null) {
                    viewModelReviewMode = viewModel.reviewHintShown;
                }
                updateRegistration(0, viewModelReviewMode);
                if (viewModelReviewMode != null) {
                    reviewModeValue = viewModelReviewMode.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (reviewModeValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Runs only when a mode is chosen: secondaryGroup becomes VISIBLE if finished and
            // INVISIBLE otherwise, keeping its layout space.
            if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    viewModelDone = viewModel.finished;
                }
                updateRegistration(3, viewModelDone);
                if (viewModelDone != null) {
                    doneValue = viewModelDone.get();
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x40000329L) != 0) {
                    if (doneValue) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                secondaryGroupVisibility = doneValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                secondaryGroupVisibility = 0;
            }
        } else {
            secondaryGroupVisibility = 0;
        }
        // An unset mode overrides the value above. For example, mode -1 gives GONE whatever
        // finished is, while mode 2 with finished false gives INVISIBLE.
        if ((dirtyFlags & 0x318L) != 0) {
            if (learningModeUnset) {
                secondaryGroupVisibility = View.GONE;
            }
        } else {
            secondaryGroupVisibility = 0;
        }

        // from here on reviewModeValue means "not done and in review mode"
        if ((dirtyFlags & 0x329L) != 0) {
            // Example: reviewHintShown true with finished true becomes false, so the review case
            // cannot show tips once the plan is done.
            if (!notDone) {
                reviewModeValue = false;
            }
            if ((dirtyFlags & 0x329L) != 0) {
                if (reviewModeValue) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            reviewModeValue = false;
        }

        // 0x8000000000 is set only when finished is true. pickerEnabled may not have been read in
        // this pass if only finished changed, so it is read again for the done-and-enabled test.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (viewModel != null) {
                viewModelEnabled = viewModel.pickerEnabled;
            }
            updateRegistration(5, viewModelEnabled);
            if (viewModelEnabled != null) {
                enabledValue = viewModelEnabled.get();
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        String tipsText;
        if ((dirtyFlags & 0x40000329L) != 0) {
            // from here on enabledValue means "done and enabled"
            if (!doneValue) {
                enabledValue = false;
            }
            if ((dirtyFlags & 0x329L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x328L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x329L) != 0) {
                // Tips show in the review-and-not-done case or the done-and-enabled case. Example:
                // finished false with reviewHintShown true makes tipsView VISIBLE with the review
                // tips text.
                boolean showTips = reviewModeValue || enabledValue;
                if ((dirtyFlags & 0x329L) != 0) {
                    if (showTips) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (showTips) {
                    tipsViewVisibility = View.VISIBLE;
                }
            } else {
                tipsViewVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x328L) != 0) {
                // The text depends only on done-and-enabled: all-kill tips when true, review tips
                // otherwise.
                tipsText = enabledValue
                        ? tipsView.getResources().getString(R.string.schedule_manager_pick_allkill_tips)
                        : tipsView.getResources().getString(R.string.schedule_manager_pick_review_tips);
            } else {
                tipsText = null;
            }
        } else {
            tipsText = null;
            tipsViewVisibility = 0;
            enabledValue = false;
        }

        int fixBugGroupVisibility;
        if ((dirtyFlags & 0x329L) != 0) {
            // reviewModeValue now means that tips are shown, combining both cases above.
            if (enabledValue) {
                reviewModeValue = true;
            }
            if ((dirtyFlags & 0x329L) != 0) {
                if (reviewModeValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // fixBugGroup is hidden exactly when tips show, and INVISIBLE keeps its space.
            // Example: finished true with pickerEnabled true shows tips and hides the group.
            fixBugGroupVisibility = reviewModeValue ? View.INVISIBLE : View.VISIBLE;
        } else {
            fixBugGroupVisibility = 0;
        }

        // Each view write is gated by the same mask that computed its value, so views whose inputs
        // did not change are not touched.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.planGroup.setVisibility(planGroupVisibility);
            this.modeHintView.setVisibility(modeHintVisibility);
        }
        if ((dirtyFlags & 0x329L) != 0) {
            this.fixBugGroup.setVisibility(fixBugGroupVisibility);
            this.tipsView.setVisibility(tipsViewVisibility);
        }
        // The listeners do not depend on the model, so they are attached only on a full rebind;
        // the callback reads the current viewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.frameLayout.setOnClickListener(deleteClickListener);
            this.labelStart.setOnClickListener(resetClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.actionButton, actionButtonDrawable);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        if ((dirtyFlags & 0x328L) != 0) {
            TextViewBindingAdapter.setText(this.tipsView, tipsText);
        }
        if ((dirtyFlags & 0x318L) != 0) {
            this.secondaryGroup.setVisibility(secondaryGroupVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // With no model the list is null, and bindPickup receives that null.
            PickupBindings.bindPickup(this.startWheel, itemList);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            PickupBindings.bindPickup(this.endWheel, planList);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source 1 is frameLayout's listener and calls postDialogState; source 2 is labelStart's
        // listener and calls loadSchoolMode. With a null model the click does nothing.
        switch (sourceId) {
            case 1: {
                SchedulePlanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postDialogState();
                }
                break;
            }
            case 2: {
                SchedulePlanViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadSchoolMode();
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag: bits 0-7 observable fields, bit 8 viewModel, bit 9 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
