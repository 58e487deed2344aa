/*
 * Exposes the activity_lookup_word layout's twelve views as typed final fields, with no bindable
 * variables. Callers obtain an instance through the static inflate and bind factories, which hand
 * this layout's resource id to DataBindingUtil and cast the result. A concrete subclass supplies
 * the views to the constructor.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.veldetro.andriod.care.R;

public abstract class ActivityLookupWordBinding extends ViewDataBinding {
    /**
     * The layout's root view, since the shown subclass passes slot 0 of its bindings array here.
     */
    @NonNull
    public final BottomSheetLayout bottomSheet;
    @NonNull
    public final TextView cancelLookup;
    @NonNull
    public final ImageView closeInstall;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout installDict;
    @NonNull
    public final TextView installTip;
    @NonNull
    public final ImageView lookupClear;
    @NonNull
    public final EditText lookupEdit;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lookupEditBg;
    @NonNull
    public final ProgressBar lookupProgress;
    @NonNull
    public final TextView lookupTip;
    @NonNull
    public final RelativeLayout topBar;

    /**
     * Views are assigned in parameter order; several share a type, so a subclass passing two
     * TextViews or ImageViews in swapped order would compile but bind the wrong views.
     */
    protected ActivityLookupWordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BottomSheetLayout bottomSheet, TextView cancelLookup, ImageView closeInstall, FrameLayout fragmentContainer, LinearLayout installDict, TextView installTip, ImageView lookupClear, EditText lookupEdit, View lookupEditBg, ProgressBar lookupProgress, TextView lookupTip, RelativeLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.cancelLookup = cancelLookup;
        this.closeInstall = closeInstall;
        this.fragmentContainer = fragmentContainer;
        this.installDict = installDict;
        this.installTip = installTip;
        this.lookupClear = lookupClear;
        this.lookupEdit = lookupEdit;
        this.lookupEditBg = lookupEditBg;
        this.lookupProgress = lookupProgress;
        this.lookupTip = lookupTip;
        this.topBar = topBar;
    }

    /**
     * Uses the default DataBindingComponent; the view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityLookupWordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate overloads that take a parent end here; the others end at the parentless variant
     * below.
     */
    @NonNull
    public static ActivityLookupWordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLookupWordBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_lookup_word, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent or attachment, using the default component.
     */
    @NonNull
    public static ActivityLookupWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookupWordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the inflated root is returned unattached.
        return (ActivityLookupWordBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_lookup_word, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated activity_lookup_word view using the default component.
     */
    public static ActivityLookupWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLookupWordBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_lookup_word.
        return (ActivityLookupWordBinding) bind(bindingComponent, view, R.layout.activity_lookup_word);
    }
}
