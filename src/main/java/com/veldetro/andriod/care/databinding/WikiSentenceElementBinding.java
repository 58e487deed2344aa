/*
 * Declares the typed handle for the sentence row layout. It holds four view references (a
 * RelativeLayout, two TextViews and an ImageView) and two bindable variables, a Sentence and a
 * click listener. Callers get an instance from the static inflate or bind methods, which hand the
 * lookup_wiki_sentence_element layout to DataBindingUtil and cast whatever binding it returns for
 * that layout. Variables change only through the abstract setters, so the concrete class can mark
 * state dirty and schedule a rebind; the getters just return the last stored value.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WikiSentenceElementBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView english;
    @NonNull
    public final TextView chinese;
    @NonNull
    public final ImageView speaker;
    @Bindable
    protected com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence mSentence;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * localFieldCount is the number of observed objects the subclass tracks; the view arguments
     * arrive already cast from the subclass's bindings array.
     */
    protected WikiSentenceElementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , TextView english
        , TextView chinese
        , ImageView speaker
        ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.english = english;
        this.chinese = chinese;
        this.speaker = speaker;
    }
    public abstract void setSentence(@Nullable com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence Sentence);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence getSentence() {
        return mSentence;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the default DataBindingComponent and defers the actual inflation to the four-argument
     * overload.
     */
    @NonNull
    public static WikiSentenceElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiSentenceElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WikiSentenceElementBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiSentenceElementBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_sentence_element, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiSentenceElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiSentenceElementBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no parent layout params; the caller must add it to a container.
        return (WikiSentenceElementBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiSentenceElementBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_sentence_element, null, false, bindingComponent);
    }
    public static WikiSentenceElementBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiSentenceElementBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id so the library can build a binding for a view that is already
        // inflated, instead of inflating a new one.
        return (WikiSentenceElementBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_sentence_element);
    }
}
