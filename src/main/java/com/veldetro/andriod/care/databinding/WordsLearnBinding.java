/*
 * Provides typed handles to the ten views of the fragment_words_learn layout, including its root
 * ConstraintLayout exposed as a public field, and the static inflate and bind methods that create
 * them. Each static method forwards to DataBindingUtil with that one layout resource, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed. DataBindingUtil constructs
 * the concrete binding, whose constructor feeds the views located in the inflated tree to the
 * protected constructor here.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.main.learntab.view.ButtonArea;
import com.veldetro.andriod.care.R;

public abstract class WordsLearnBinding extends ViewDataBinding {

    @NonNull
    public final ButtonArea buttonArea;

    @NonNull
    public final ImageView calendar;

    @NonNull
    public final RedDotImageView messages;

    @NonNull
    public final FrameLayout planArea;

    @NonNull
    public final TextView planStateTag;

    @NonNull
    public final View popDownMessage;

    /**
     * The root of the inflated tree, the same view getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView syncIcon;

    @NonNull
    public final TextView syncTip;

    @NonNull
    public final FrameLayout wordsSearch;

    /**
     * Keeps each view in a final field; _localFieldCount is forwarded to ViewDataBinding, and the
     * concrete binding passes 0 for it because it observes nothing.
     */
    protected WordsLearnBinding(DataBindingComponent _bindingComponent,
                                View _root, int _localFieldCount, ButtonArea buttonArea, ImageView calendar,
                                RedDotImageView messages, FrameLayout planArea,
                                TextView planStateTag, View popDownMessage, ConstraintLayout rootLayout,
                                ImageView syncIcon, TextView syncTip, FrameLayout wordsSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.calendar = calendar;
        this.messages = messages;
        this.planArea = planArea;
        this.planStateTag = planStateTag;
        this.popDownMessage = popDownMessage;
        this.rootLayout = rootLayout;
        this.syncIcon = syncIcon;
        this.syncTip = syncTip;
        this.wordsSearch = wordsSearch;
    }

    @NonNull
    public static WordsLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordsLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A non-null root supplies layout params for the layout's top element and, with
        // attachToRoot true, receives the inflated tree.
        return DataBindingUtil.<WordsLearnBinding>inflate(inflater, R.layout.fragment_words_learn, root, attachToRoot, component);
    }

    @NonNull
    public static WordsLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordsLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Detached inflation with no parent, so the caller must add the returned root view to a
        // container.
        return DataBindingUtil.<WordsLearnBinding>inflate(inflater, R.layout.fragment_words_learn, null, false, component);
    }

    public static WordsLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WordsLearnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated fragment_words_learn layout, otherwise the cast
        // does not hold.
        return (WordsLearnBinding)bind(component, view, R.layout.fragment_words_learn);
    }
}
