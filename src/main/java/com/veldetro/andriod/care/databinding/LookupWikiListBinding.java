/*
 * Declares the typed views and bindable state of the wiki list screen: a bottom sheet, the list
 * and an overlay view, plus flags, listeners, a lookup type and a word font. A subclass supplies
 * the abstract setters and the code that applies these fields to the views.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for fragment_lookup_wiki_list: the word wiki list in a bottom sheet, with an overlay
 * that takes the clicks while the list loads.
 */
public abstract class LookupWikiListBinding extends ViewDataBinding {
    /**
     * The views arrive already found by the subclass and stay fixed for the binding's life.
     */
    @NonNull
    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheet;
    @NonNull
    public final android.support.v7.widget.RecyclerView wikiList;
    @NonNull
    public final android.view.View overlay;
    @Bindable
    protected boolean mLearned;
    @Bindable
    protected android.view.View.OnClickListener mLearnClickListener;
    @Bindable
    protected android.view.View.OnClickListener mCloseClickListener;
    @Bindable
    protected android.view.View.OnClickListener mRetryClickListener;
    @Bindable
    protected boolean mFeatureHidden;
    @Bindable
    protected int mLookupType;
    @Bindable
    protected android.graphics.Typeface mWordFont;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected boolean mLoadFailed;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass may watch.
     */
    protected LookupWikiListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.flipboard.bottomsheet.BottomSheetLayout bottomSheet, android.support.v7.widget.RecyclerView wikiList, android.view.View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.wikiList = wikiList;
        this.overlay = overlay;
    }

    public abstract void setLearned(boolean learned);

    public abstract void setLearnClickListener(@Nullable android.view.View.OnClickListener learnClickListener);

    public abstract void setCloseClickListener(@Nullable android.view.View.OnClickListener closeClickListener);

    public abstract void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener);

    public abstract void setFeatureHidden(boolean featureHidden);

    public abstract void setLookupType(int lookupType);

    public abstract void setWordFont(@Nullable android.graphics.Typeface wordFont);

    public abstract void setLoading(boolean loading);

    public abstract void setLoadFailed(boolean loadFailed);
}
