/*
 * Declares the views and variables of the action bar layout; a subclass supplies the views through
 * the constructor and implements each setter. Callers reach the views through the public final
 * fields and change the bar's look and behaviour only through the setters, whose variable ids BR
 * lists.
 */
package com.cyvofen.client.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Typed view holder for action_bar_basic, the title bar that many screens include: back (left),
 * close and share icons, a title and a subtitle, a background colour and a bottom divider.
 */
public abstract class ActionBarBasicBinding extends ViewDataBinding {
    /**
     * The views below are set once by the constructor and never change for the life of this
     * binding.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected int titleColor;
    @Bindable
    protected boolean bottomVisible;
    @Bindable
    protected View.OnClickListener shareClickListener;
    @Bindable
    protected View.OnClickListener leftClickListener;
    @Bindable
    protected String title;
    @Bindable
    protected Drawable icon;
    @Bindable
    protected int backgroundColor;
    @Bindable
    protected Boolean leftIconVisible;
    @Bindable
    protected boolean rightVisible;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Boolean rightContainerVisible;
    @Bindable
    protected boolean darkTheme;
    @Bindable
    protected View.OnClickListener rightClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which keeps that many slots for
     * observed values; the view arguments arrive in the order the subclass maps them.
     */
    protected ActionBarBasicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView closeIcon, ConstraintLayout background, ImageView shareIcon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.closeIcon = closeIcon;
        this.background = background;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Colour of the subtitle; 0 takes the theme's. */
    public abstract void setTitleColor(int titleColor);

    /** Shows the bottom divider. */
    public abstract void setBottomVisible(boolean bottomVisible);

    /** Tapping the share icon or the subtitle. */
    public abstract void setShareClickListener(@Nullable View.OnClickListener shareClickListener);

    /** Tapping the back icon. */
    public abstract void setLeftClickListener(@Nullable View.OnClickListener leftClickListener);

    /**
     * Accepts null, like the other reference-typed setters.
     */
    public abstract void setTitle(@Nullable String title);

    /** The share icon's drawable; null takes the theme's. */
    public abstract void setIcon(@Nullable Drawable icon);

    /**
     * A primitive int, so it has no null case, unlike the Boolean setters.
     */
    public abstract void setBackgroundColor(int backgroundColor);

    /** Shows the back icon; null shows it. */
    public abstract void setLeftIconVisible(@Nullable Boolean leftIconVisible);

    /** Shows the share icon. */
    public abstract void setRightVisible(boolean rightVisible);

    /**
     * Accepts null, as title does.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    /** Shows the close icon; null hides it. */
    public abstract void setRightContainerVisible(@Nullable Boolean rightContainerVisible);

    /** Light icons and white text, for a dark background. */
    public abstract void setDarkTheme(boolean darkTheme);

    /** Tapping the close icon. */
    public abstract void setRightClickListener(@Nullable View.OnClickListener rightClickListener);
}
