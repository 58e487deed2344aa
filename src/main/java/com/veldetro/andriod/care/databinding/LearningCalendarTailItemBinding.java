/*
 * Declares the binding type for the learning_calendarview_tail_item layout: the two TextViews it
 * exposes, the DakaCalendarViewModel it holds, and static helpers that inflate or bind that
 * layout. Subclasses supply setViewModel and the binding logic itself.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.main.activity.calendar.DakaCalendarViewModel;
import com.veldetro.andriod.care.R;

public abstract class LearningCalendarTailItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    /**
     * Bindable: it is read through getViewModel and can only be changed through a subclass's
     * setViewModel.
     */
    @Bindable
    protected DakaCalendarViewModel mViewModel;

    protected LearningCalendarTailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                              TextView dateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(@Nullable DakaCalendarViewModel viewModel);

    @Nullable
    public DakaCalendarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. root may be null, and attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static LearningCalendarTailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LearningCalendarTailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LearningCalendarTailItemBinding>inflate(inflater, R.layout.learning_calendarview_tail_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static LearningCalendarTailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LearningCalendarTailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LearningCalendarTailItemBinding>inflate(inflater, R.layout.learning_calendarview_tail_item, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static LearningCalendarTailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LearningCalendarTailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from learning_calendarview_tail_item.
        return (LearningCalendarTailItemBinding)bind(bindingComponent, view, R.layout.learning_calendarview_tail_item);
    }
}
