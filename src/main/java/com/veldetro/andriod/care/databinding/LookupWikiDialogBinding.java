/*
 * Declares the view fields and listener slots of the dialog layout and leaves it to a subclass to
 * implement the four listener setters. The constructor takes views the caller has already found
 * and stores them in final fields, so they never change after construction.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for activity_bind_dialog: three account choices and a close button, each with its listener.
 */
public abstract class LookupWikiDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout dialogLayout;
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;
    @NonNull
    public final android.widget.TextView thirdButton;
    @Bindable
    protected android.view.View.OnClickListener mFirstClickListener;
    @Bindable
    protected android.view.View.OnClickListener mSecondClickListener;
    @Bindable
    protected android.view.View.OnClickListener mThirdClickListener;
    /**
     * Four listeners are declared while the class holds three buttons and the layout; which view
     * each listener goes on is decided by the subclass.
     */
    @Bindable
    protected android.view.View.OnClickListener mFourthClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the view arguments must come in the
     * order layout, first, second, third.
     */
    protected LookupWikiDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout dialogLayout, android.widget.TextView firstButton, android.widget.TextView secondButton, android.widget.TextView thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLayout = dialogLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Each setter accepts null; what a null listener does to its view depends on the subclass.
     */
    public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener);

    public abstract void setThirdClickListener(@Nullable android.view.View.OnClickListener thirdClickListener);

    public abstract void setFourthClickListener(@Nullable android.view.View.OnClickListener fourthClickListener);
}
