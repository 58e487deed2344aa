/*
 * Typed handle for the word topic item layout. It holds ten view references and twelve bindable
 * variables: a BaseWord, six boolean show switches, three click listeners, a Typeface and a text
 * color. Instances come from the static inflate or bind methods with the
 * lookup_wiki_item_word_topic layout, and the library supplies the concrete binding. Each variable
 * changes through its abstract setter so the concrete class can schedule a rebind, while the
 * getters only return the stored value. Until set, the booleans are false, the color is 0 and the
 * object variables are null.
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
import android.widget.TextView;

public abstract class WikiWordTopicBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final com.wefika.flowlayout.FlowLayout tagsFlow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView translation;
    @NonNull
    public final android.widget.FrameLayout topicFrame;
    @NonNull
    public final android.widget.FrameLayout deformFrame;
    @NonNull
    public final android.widget.RelativeLayout sentenceRoot;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final TextView phonetic;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView summary;
    @Bindable
    protected com.cyvofen.main.wiki.data.BaseWord mWord;
    @Bindable
    protected boolean mShowPhonetic;
    @Bindable
    protected boolean mShowTranslation;
    @Bindable
    protected boolean mShowSentence;
    @Bindable
    protected boolean mShowDeform;
    @Bindable
    protected boolean mShowTopic;
    @Bindable
    protected boolean mShowIcon;
    @Bindable
    protected android.view.View.OnClickListener mOnItemClick;
    @Bindable
    protected android.view.View.OnClickListener mOnSentenceClick;
    @Bindable
    protected android.view.View.OnClickListener mOnDeformClick;
    @Bindable
    protected android.graphics.Typeface mTypeface;
    @Bindable
    protected int mTextColor;

    /**
     * Arguments must keep this order, because each view is assigned to the field of the same name.
     */
    protected WikiWordTopicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , com.wefika.flowlayout.FlowLayout tagsFlow
        , ImageView icon
        , TextView translation
        , android.widget.FrameLayout topicFrame
        , android.widget.FrameLayout deformFrame
        , android.widget.RelativeLayout sentenceRoot
        , android.widget.ProgressBar progress
        , TextView phonetic
        , android.support.v7.widget.AppCompatTextView summary
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.tagsFlow = tagsFlow;
        this.icon = icon;
        this.translation = translation;
        this.topicFrame = topicFrame;
        this.deformFrame = deformFrame;
        this.sentenceRoot = sentenceRoot;
        this.progress = progress;
        this.phonetic = phonetic;
        this.summary = summary;
    }
    /**
     * The setters are abstract so each assignment also marks state dirty in the concrete class;
     * writing the protected fields directly would skip that.
     */
    public abstract void setTextColor(int TextColor);
    public abstract void setTypeface(@Nullable android.graphics.Typeface Typeface);
    public abstract void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick);
    public abstract void setWord(@Nullable com.cyvofen.main.wiki.data.BaseWord Word);
    public abstract void setShowPhonetic(boolean ShowPhonetic);
    public abstract void setOnSentenceClick(@Nullable android.view.View.OnClickListener OnSentenceClick);
    public abstract void setShowTranslation(boolean ShowTranslation);
    public abstract void setOnDeformClick(@Nullable android.view.View.OnClickListener OnDeformClick);
    public abstract void setShowSentence(boolean ShowSentence);
    public abstract void setShowDeform(boolean ShowDeform);
    public abstract void setShowTopic(boolean ShowTopic);
    public abstract void setShowIcon(boolean ShowIcon);
    /**
     * The getters return the protected fields as stored and do not trigger any binding.
     */
    @Nullable
    public com.cyvofen.main.wiki.data.BaseWord getWord() {
        return mWord;
    }
    public boolean getShowPhonetic() {
        return mShowPhonetic;
    }
    public boolean getShowTranslation() {
        return mShowTranslation;
    }
    public boolean getShowSentence() {
        return mShowSentence;
    }
    public boolean getShowDeform() {
        return mShowDeform;
    }
    public boolean getShowTopic() {
        return mShowTopic;
    }
    public boolean getShowIcon() {
        return mShowIcon;
    }
    @Nullable
    public android.view.View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnSentenceClick() {
        return mOnSentenceClick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnDeformClick() {
        return mOnDeformClick;
    }
    @Nullable
    public android.graphics.Typeface getTypeface() {
        return mTypeface;
    }
    public int getTextColor() {
        return mTextColor;
    }

    @NonNull
    public static WikiWordTopicBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordTopicBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WikiWordTopicBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordTopicBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiWordTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiWordTopicBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, leaving the root detached for the caller
        // to add.
        return (WikiWordTopicBinding)android.databinding.DataBindingUtil.<com.veldetro.andriod.care.databinding.WikiWordTopicBinding>inflate(inflater, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_topic, null, false, bindingComponent);
    }
    public static WikiWordTopicBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiWordTopicBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from lookup_wiki_item_word_topic instead of inflating a
        // new one.
        return (WikiWordTopicBinding)bind(bindingComponent, view, com.veldetro.andriod.care.R.layout.lookup_wiki_item_word_topic);
    }
}
