/*
 * Typed view holder for the activity_phrase_training_group_portrait layout, built on the Android
 * data binding library. Each static inflate and bind method ends in a DataBindingUtil or
 * ViewDataBinding call with that one layout ID. The library returns the concrete instance, whose
 * constructor fills the three view fields. The action bar's own binding is registered as a
 * contained binding, so it is refreshed together with this one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;
import com.cyvofen.client.business.view.RotatingImageView;
import com.veldetro.andriod.care.R;

public abstract class PhraseTrainingGroupPortraitBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
  public final ActionBarBasicBinding includedBinding;
    @NonNull
    public final RotatingImageView rotatingImage;
    /**
     * Receives views already located in the inflated tree. The subclass also passes its count of
     * observable fields, which goes straight to the base class.
     */
    protected PhraseTrainingGroupPortraitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                 ActionBarBasicBinding includedBinding, RecyclerView recyclerView,
                                                 RotatingImageView rotatingImage) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
        // Registers the included action bar binding as a child of this binding, so the child's
        // rebind requests are handled through this one.
        setContainedBinding(this.includedBinding);
        this.rotatingImage = rotatingImage;
    }
    @NonNull
    public static PhraseTrainingGroupPortraitBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null, and leaves the work to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhraseTrainingGroupPortraitBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PhraseTrainingGroupPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phrase_training_group_portrait, root, attachToRoot, component);
    }
    @NonNull
    public static PhraseTrainingGroupPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhraseTrainingGroupPortraitBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PhraseTrainingGroupPortraitBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phrase_training_group_portrait, null, false, component);
    }
    public static PhraseTrainingGroupPortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhraseTrainingGroupPortraitBinding bind(@NonNull View view,
                                                          @Nullable DataBindingComponent component) {
        // Wraps an already inflated view instead of creating one. That view must be the root of
        // this same layout.
        return (PhraseTrainingGroupPortraitBinding)bind(component, view, R.layout.activity_phrase_training_group_portrait);
    }
}
