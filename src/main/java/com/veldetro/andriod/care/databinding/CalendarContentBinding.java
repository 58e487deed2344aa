/*
 * Gives typed handles to the eight views of the image_daka_content_calendar layout and the static
 * entry points that produce them. Every inflate or bind overload funnels into DataBindingUtil with
 * that one layout resource, and DataBindingUtil returns the concrete binding, which is cast back
 * to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * overloads without a parent inflate the layout detached.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.widget.CircleImageView;
import com.cyvofen.main.customview.calendar.CalendarView;
import com.veldetro.andriod.care.R;

public abstract class CalendarContentBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final TextView calendarDateTitle;

    @NonNull
    public final View colorBackground;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final TextView name;

    /**
     * Receives views that the concrete binding has already located in the inflated tree and keeps
     * them in final fields; _localFieldCount goes to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    protected CalendarContentBinding(DataBindingComponent _bindingComponent,
                                     View _root, int _localFieldCount, CircleImageView avatar,
                                     CalendarView calendar, TextView calendarDateTitle, View colorBackground,
                                     TextView date, ImageView imgHeader, ImageView imgQrcode,
                                     TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.calendar = calendar;
        this.calendarDateTitle = calendarDateTitle;
        this.colorBackground = colorBackground;
        this.date = date;
        this.imgHeader = imgHeader;
        this.imgQrcode = imgQrcode;
        this.name = name;
    }

    @NonNull
    public static CalendarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is whatever was last given to
        // DataBindingUtil.setDefaultComponent and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflation runs through LayoutInflater, so a null root means no layout params are
        // computed for the layout's top element and attachToRoot has no effect.
        return DataBindingUtil.<CalendarContentBinding>inflate(inflater, R.layout.image_daka_content_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CalendarContentBinding>inflate(inflater, R.layout.image_daka_content_calendar, null, false, component);
    }

    public static CalendarContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated image_daka_content_calendar layout for the cast to
        // succeed.
        return (CalendarContentBinding)bind(component, view, R.layout.image_daka_content_calendar);
    }
}
