/*
 * Declares the typed view holder for the schedule-plan layout, which exposes sixteen views and one
 * view-model variable. A subclass inflates the layout, finds each view, and hands them all to the
 * protected constructor in one call, so every public view field is set once and never changes. The
 * same subclass implements setViewModel, which stores the model in the protected viewModel field
 * and schedules a rebind. Callers reach views directly through the final fields, such as the two
 * WheelView fields startWheel and endWheel, rather than looking them up by id.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for fragment_schedule_management_plan: the plan picker with its day and word wheels.
 */
public abstract class FragmentSchedulePlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.cyvofen.main.customview.FixBugGroup planGroup;
    @NonNull
    public final android.support.constraint.ConstraintLayout planLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final com.cyvofen.main.customview.FixBugGroup secondaryGroup;
    @NonNull
    public final android.widget.TextView labelStart;
    @NonNull
    public final android.widget.TextView curLearningMode;
    @NonNull
    public final kankan.wheel.widget.WheelView startWheel;
    @NonNull
    public final android.widget.TextView dayTitle;
    @NonNull
    public final android.widget.ImageView doneIcon;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView finishDateTitle;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.view.View selectRect;
    @NonNull
    public final kankan.wheel.widget.WheelView endWheel;
    @NonNull
    public final android.widget.TextView footerText;
    @Bindable
    protected com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel viewModel;

    protected FragmentSchedulePlanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, com.cyvofen.main.customview.FixBugGroup planGroup, android.support.constraint.ConstraintLayout planLayout, android.view.View divider, android.view.View divider2, com.cyvofen.main.customview.FixBugGroup secondaryGroup, android.widget.TextView labelStart, android.widget.TextView curLearningMode, kankan.wheel.widget.WheelView startWheel, android.widget.TextView dayTitle, android.widget.ImageView doneIcon, android.widget.TextView summaryText, android.widget.TextView finishDateTitle, android.widget.TextView hintText, android.view.View selectRect, kankan.wheel.widget.WheelView endWheel, android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.planGroup = planGroup;
        this.planLayout = planLayout;
        this.divider = divider;
        this.divider2 = divider2;
        this.secondaryGroup = secondaryGroup;
        this.labelStart = labelStart;
        this.curLearningMode = curLearningMode;
        this.startWheel = startWheel;
        this.dayTitle = dayTitle;
        this.doneIcon = doneIcon;
        this.summaryText = summaryText;
        this.finishDateTitle = finishDateTitle;
        this.hintText = hintText;
        this.selectRect = selectRect;
        this.endWheel = endWheel;
        this.footerText = footerText;
    }

    /**
     * The implementation stores the model, marks it dirty and asks for a rebind; passing null
     * leaves views bound to null-derived values on the next pass.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanViewModel viewModel);
}
