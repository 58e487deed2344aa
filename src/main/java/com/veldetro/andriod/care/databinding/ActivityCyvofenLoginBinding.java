/*
 * Base class for the login bindings, holding the included title bar; a subclass maps the views and
 * passes the title bar in.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for activity_cyvofen_login: the included title bar; the input rows are found by id.
 */
public abstract class ActivityCyvofenLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvofen.client.business.databinding.ActionBarBasicBinding titleBar;

    protected ActivityCyvofenLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.cyvofen.client.business.databinding.ActionBarBasicBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the include as a child, so this binding's lifecycle and rebind passes reach
        // it.
        setContainedBinding(this.titleBar);
    }
}
