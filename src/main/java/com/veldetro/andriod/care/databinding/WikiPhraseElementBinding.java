/*
 * Binds one ShortPhrase to its row: phraseText is exposed for direct use, while setPhrase,
 * implemented by the subclass, stores the phrase in the bindable field its bindings read.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_phrase_element: one short phrase.
 */
public abstract class WikiPhraseElementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView phraseText;
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases.ShortPhrase mPhrase;

    protected WikiPhraseElementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView phraseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phraseText = phraseText;
    }

    /**
     * Null is accepted; the phrase is kept in mPhrase for the subclass to use when it binds.
     */
    public abstract void setPhrase(@Nullable com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases.ShortPhrase phrase);
}
