/*
 * Declares the binding type for R.layout.fragment_mycollection: three public text views set once
 * at construction, plus a MyTabFragment variable whose setter a subclass implements. The static
 * inflate and bind methods go through DataBindingUtil, use the default component when none is
 * given, and cast the result to this type.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.main.activity.mytab.fragment.MyTabFragment;
import com.veldetro.andriod.care.R;

public abstract class FragmentMycollectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    /**
     * Only the subclass setter assigns this, and getViewModel returns it unchanged.
     */
    @Bindable
    protected MyTabFragment mViewModel;

    protected FragmentMycollectionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        // The views arrive already resolved by the subclass; localFieldCount is passed on to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(@Nullable MyTabFragment ViewModel);
    @Nullable
    public MyTabFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMycollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the inflated root is also added to that parent. The
        // overloads without a component fill in the default one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMycollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentMycollectionBinding)android.databinding.DataBindingUtil.<FragmentMycollectionBinding>inflate(inflater, R.layout.fragment_mycollection, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMycollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMycollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentMycollectionBinding)android.databinding.DataBindingUtil.<FragmentMycollectionBinding>inflate(inflater, R.layout.fragment_mycollection, null, false, component);
    }
    public static FragmentMycollectionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMycollectionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Wraps a view already inflated from fragment_mycollection; the layout id tells
        // DataBindingUtil which binding to produce for it.
        return (FragmentMycollectionBinding)bind(component, view, R.layout.fragment_mycollection);
    }
}
