/*
 * Binds one CnMean to its item layout; the subclass implements setMean and reads the bindable
 * mMean field during its bindings.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for lookup_wiki_item_new_mean: one Chinese meaning, its part of speech first.
 */
public abstract class WikiItemNewMeanBinding extends ViewDataBinding {
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.data.DetailedMean.CnMean mMean;

    protected WikiItemNewMeanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted and stored in mMean, so the subclass has to cope with a row that has no
     * meaning.
     */
    public abstract void setMean(@Nullable com.cyvofen.main.wiki.lookupwiki.data.DetailedMean.CnMean mean);
}
