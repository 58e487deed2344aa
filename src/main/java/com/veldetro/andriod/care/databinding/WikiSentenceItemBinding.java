/*
 * Binds a SentenceItem and a ReadyCallback to the sentence item with a picture and a voice icon.
 * The subclass implements the two setters, which fill the bindable fields, and the three views are
 * exposed so code can load the picture and style the text without going through bindings.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_sentence: an example sentence, its picture and voice icon;
 * the holder styles the text itself.
 */
public abstract class WikiSentenceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView sentenceText;
    @NonNull
    public final android.widget.ImageView voiceIcon;
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.data.SentenceItem mSentence;
    /**
     * Kept apart from the sentence, so a caller can set or replace either one on its own.
     */
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.contract.ReadyContract.ReadyCallback mCallback;

    protected WikiSentenceItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView sentenceText, android.widget.ImageView voiceIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.sentenceText = sentenceText;
        this.voiceIcon = voiceIcon;
    }

    public abstract void setSentence(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SentenceItem sentence);

    /**
     * Null is accepted and stored in mCallback, leaving the row with no callback to report to.
     */
    public abstract void setCallback(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.ReadyContract.ReadyCallback callback);
}
