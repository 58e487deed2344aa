/*
 * Declares the date dialog's cancel button, confirm button and picker as fields, and inflates the
 * dialog layout detached for callers that then place its root view themselves.
 */
package com.cyvofen.client.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvofen.client.business.R;

/**
 * Typed view holder for bcz_dialog_date_pick_up: a date picker with cancel and confirm buttons.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.DatePicker picker;

    /**
     * The three views are stored once as final fields; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected DialogDatePickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView confirmButton, android.widget.DatePicker picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.picker = picker;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root unattached and its layout params
        // unresolved; the default component set on DataBindingUtil is used.
        return DataBindingUtil.<DialogDatePickerBinding>inflate(inflater, R.layout.bcz_dialog_date_pick_up, null, false, DataBindingUtil.getDefaultComponent());
    }
}
