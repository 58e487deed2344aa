/*
 * Defines the binding for a calendar header item layout. It holds final references to thirteen
 * views and a bindable slot for a HeadItemViewModel, which a concrete subclass fills through the
 * abstract setter. Every inflate overload ends in DataBindingUtil.inflate with the
 * learning_calendarview_header_item layout, and bindView instead attaches to a view that was
 * already inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component and then call the fuller overload.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.main.activity.calendar.HeadItemViewModel;
import com.cyvofen.main.customview.calendar.CalendarView;
import com.veldetro.andriod.care.R;

public abstract class CalendarHeaderItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null until a subclass setter stores a model, and getHeadItemViewModel returns whatever
     * is here at that moment, so callers must handle null.
     */
    @Bindable
    protected HeadItemViewModel mHeadItemViewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View background;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView markImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    /**
     * The subclass finds each view in the inflated layout and hands it over here in this fixed
     * order, and the fields keep those exact instances. _localFieldCount tells the base class how
     * many observable fields it tracks.
     */
    protected CalendarHeaderItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, View background, TextView dateText, TextView dayText, CalendarView calendarView, FrameLayout frameLayout, ImageView markImage, TextView titleText, TextView subtitleText, TextView countText, TextView tipText, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.background = background;
        this.dateText = dateText;
        this.dayText = dayText;
        this.calendarView = calendarView;
        this.frameLayout = frameLayout;
        this.markImage = markImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.tipText = tipText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Implementations should write into mHeadItemViewModel, since getHeadItemViewModel reads that
     * field directly and never calls back into the subclass.
     */
    public abstract void setHeadItemViewModel(@Nullable HeadItemViewModel HeadItemViewModel);
    @Nullable
    public HeadItemViewModel getHeadItemViewModel() {
        return mHeadItemViewModel;
    }
    @NonNull
    public static CalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CalendarHeaderItemBinding>inflate(inflater, R.layout.learning_calendarview_header_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by going through the two-argument overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CalendarHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null root with attachToRoot false leaves the view detached, and the root
        // element's XML layout parameters have no parent to be resolved against.
        return android.databinding.DataBindingUtil.<CalendarHeaderItemBinding>inflate(inflater, R.layout.learning_calendarview_header_item, null, false, bindingComponent);
    }
    public static CalendarHeaderItemBinding bindView(@NonNull View view) {
        // Binds an existing view with the default component.
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CalendarHeaderItemBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The base bind associates the view with this layout's id. The cast assumes the view
        // really came from learning_calendarview_header_item.
        return (CalendarHeaderItemBinding)bind(bindingComponent, view, R.layout.learning_calendarview_header_item);
    }

}
