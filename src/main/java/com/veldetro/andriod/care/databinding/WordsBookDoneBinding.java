/*
 * Defines the binding for the finished-word-book layout. It exposes six view references and a
 * bindable Typeface that a subclass sets through setTypeface. All inflate overloads pass the
 * layout_words_book_done layout to DataBindingUtil.inflate, and the overloads without a component
 * argument use the default component. bindView wraps a view that was inflated earlier.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public abstract class WordsBookDoneBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setTypeface runs, and getTypeface returns it unchanged.
     */
    @Bindable
    protected Typeface mTypeface;
    @NonNull
    public final android.widget.ImageView bgImg;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final LinearLayout bookTip;
    @NonNull
    public final TextView continueToOthers;
    @NonNull
    public final TextView subTip;
    @NonNull
    public final TextView tip;

    /**
     * The subclass passes views in this parameter order, which does not follow their positions in
     * the layout, so each argument must match its parameter name.
     */
    protected WordsBookDoneBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bgImg, TextView bookName, LinearLayout bookTip, TextView continueToOthers, TextView subTip, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImg = bgImg;
        this.bookName = bookName;
        this.bookTip = bookTip;
        this.continueToOthers = continueToOthers;
        this.subTip = subTip;
        this.tip = tip;
    }
    /**
     * Abstract so the concrete binding decides what happens when the typeface changes, while the
     * value itself lives in mTypeface.
     */
    public abstract void setTypeface(@Nullable Typeface Typeface);
    @Nullable
    public Typeface getTypeface() {
        return mTypeface;
    }
    @NonNull
    public static WordsBookDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WordsBookDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root. Otherwise root only supplies layout
        // parameters for the new view.
        return android.databinding.DataBindingUtil.<WordsBookDoneBinding>inflate(inflater, R.layout.layout_words_book_done, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WordsBookDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WordsBookDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add binding.getRoot() to a container
        // itself.
        return android.databinding.DataBindingUtil.<WordsBookDoneBinding>inflate(inflater, R.layout.layout_words_book_done, null, false, bindingComponent);
    }
    public static WordsBookDoneBinding bindView(@NonNull View view) {
        // Uses the default component for an already-inflated view.
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WordsBookDoneBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast presumes the view was inflated from layout_words_book_done.
        return (WordsBookDoneBinding)bind(bindingComponent, view, R.layout.layout_words_book_done);
    }

}
