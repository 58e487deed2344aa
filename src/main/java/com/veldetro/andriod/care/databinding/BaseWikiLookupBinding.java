/*
 * Declares the lookup layout's four views as public final fields and five protected bindable
 * values whose setters are abstract, so a generated subclass decides how each value reaches the
 * views. The subclass constructor maps the views and passes them in, so this class never looks
 * views up itself.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Typed view holder for fragment_lookup_wiki_new: the word lookup list in a bottom sheet, with its
 * loading, error and index-bar states.
 */
public abstract class BaseWikiLookupBinding extends ViewDataBinding {
    @NonNull
    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheetLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /** The presenter the retry and action clicks go to. */
    @Bindable
    protected com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupPresenter mWikiItem;
    /** The lookup category; 4 shows the list without the index bar. */
    @Bindable
    protected int mSelectedIndex;
    @Bindable
    protected android.graphics.Typeface mTypeface;
    /** True while loading. */
    @Bindable
    protected boolean mShowPanel;
    /** True when loading failed: the error view shows once loading ends. */
    @Bindable
    protected boolean mExpanded;

    protected BaseWikiLookupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.flipboard.bottomsheet.BottomSheetLayout bottomSheetLayout, android.widget.RelativeLayout contentLayout, android.widget.ProgressBar progressBar, android.support.v7.widget.RecyclerView recyclerView) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks,
        // and the views are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The bindable values are protected, so callers set them through these abstract setters.
     */
    public abstract void setWikiItem(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupPresenter wikiItem);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setTypeface(@Nullable android.graphics.Typeface typeface);

    public abstract void setShowPanel(boolean showPanel);

    public abstract void setExpanded(boolean expanded);
}
