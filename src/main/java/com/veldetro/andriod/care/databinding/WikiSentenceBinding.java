/*
 * Binds a SentenceItem and a ToggleCallback to one example-sentence row. The subclass implements
 * both setters and stores their values in the bindable fields, while the five views are also
 * exposed so outside code can work on them directly, for example on sentenceText.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_single_sentence: an example sentence with its number,
 * translation and audio icon; the holder styles the sentence text itself.
 */
public abstract class WikiSentenceBinding extends ViewDataBinding {
    /**
     * The row's own RelativeLayout, distinct from the _root passed to the superclass even though
     * the names match.
     */
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.TextView sentenceIndex;
    @NonNull
    public final android.widget.TextView sentenceText;
    @NonNull
    public final android.widget.TextView translationText;
    @NonNull
    public final android.widget.ImageView audioIcon;
    /** Told when the row is tapped. */
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback handler;
    /**
     * Unlike the sibling bindings, these two fields have no m prefix; the setters below write
     * them.
     */
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.data.SentenceItem sentence;

    protected WikiSentenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout root, android.widget.TextView sentenceIndex, android.widget.TextView sentenceText, android.widget.TextView translationText, android.widget.ImageView audioIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.sentenceIndex = sentenceIndex;
        this.sentenceText = sentenceText;
        this.translationText = translationText;
        this.audioIcon = audioIcon;
    }

    /**
     * Null is accepted; the subclass then has no callback to tell of taps.
     */
    public abstract void setHandler(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback handler);

    /**
     * Null is accepted; the row is then bound with no sentence.
     */
    public abstract void setSentence(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SentenceItem sentence);
}
