/*
 * Declares the view handles of the phone-binding layout, together with a bindable codeSent flag
 * and static inflate and bind entry points. The layout is a form with phone, verification-code and
 * password inputs, each with clear icons, plus a code button, a submit button, and hint and error
 * texts. The included action bar is registered as a child binding in the constructor. Inflate
 * overloads without a component fill in the default one and forward. bind wraps a view already
 * inflated from this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.main.customview.CountDownButton;
import com.veldetro.andriod.care.R;

public abstract class PhoneBindBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarBasicBinding actionBar;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ImageView phoneClearIcon;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RelativeLayout phoneLayout;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as the custom CountDownButton rather than a plain Button, so callers reach its own
     * methods through this field.
     */
    @NonNull
    public final CountDownButton codeButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ImageView codeClearIcon;

    @NonNull
    public final RelativeLayout codeLayout;

    @NonNull
    public final EditText passwordEdit;

    /**
     * Separate from passwordClearIcon; both sit beside passwordEdit as their own ImageViews.
     */
    @NonNull
    public final ImageView passwordVisibleIcon;

    @NonNull
    public final ImageView passwordClearIcon;

    @NonNull
    public final TextView errorText;

    /**
     * Bindable flag that stays false until a subclass stores a value through setCodeSent;
     * getCodeSent returns it directly.
     */
    @Bindable
    protected boolean codeSent;

    /**
     * Each view argument is stored in the field of the same name; only actionBar also gets
     * registered as a contained binding.
     */
    protected PhoneBindBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ActionBarBasicBinding actionBar, EditText phoneEdit, ImageView phoneClearIcon, Button submitButton, RelativeLayout phoneLayout, TextView hintText, CountDownButton codeButton, EditText codeEdit, ImageView codeClearIcon, RelativeLayout codeLayout, EditText passwordEdit, ImageView passwordVisibleIcon, ImageView passwordClearIcon, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.setContainedBinding(this.actionBar);
        this.phoneEdit = phoneEdit;
        this.phoneClearIcon = phoneClearIcon;
        this.submitButton = submitButton;
        this.phoneLayout = phoneLayout;
        this.hintText = hintText;
        this.codeButton = codeButton;
        this.codeEdit = codeEdit;
        this.codeClearIcon = codeClearIcon;
        this.codeLayout = codeLayout;
        this.passwordEdit = passwordEdit;
        this.passwordVisibleIcon = passwordVisibleIcon;
        this.passwordClearIcon = passwordClearIcon;
        this.errorText = errorText;
    }

    /**
     * Abstract; the implementing subclass stores the value that getCodeSent returns.
     */
    public abstract void setCodeSent(boolean codeSent);

    public boolean getCodeSent() {
        return codeSent;
    }

    @NonNull
    public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates the layout under the given parent; the cast holds only while this layout id
        // maps to a subclass of this type.
        return (PhoneBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_bind, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching the root.
        return (PhoneBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_bind, null, false, component);
    }

    public static PhoneBindBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneBindBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for this layout id on the given view and casts it.
        return (PhoneBindBinding) bind(component, view, R.layout.activity_phone_bind);
    }
}
