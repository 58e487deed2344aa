/*
 * Defines the contract wiki lists expose beyond RecyclerView's own methods. Rows can be found by
 * identity, by view type or by position, and can be inserted or removed. A per-type slot holds a
 * row while it is off the list. The remaining methods are page-wide: page type, collapsing the
 * other playing rows, and video fullscreen.
 */
package com.cyvofen.main.wiki;

import android.support.v7.widget.RecyclerView;

import com.cyvofen.main.wiki.data.DataAdapter;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

/**
 * A wiki list adapter as its click listeners see it: rows are DataAdapters, found by identity, by
 * view type (getIndex) or in a slot kept for rows taken off the list (word forms, more sentences).
 */
public abstract class WikiAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The page type: 1 main study, 2 word list, 4 lookup. */
    public abstract int getPageType();

    /** Stops the playing mark of every row but the given one. */
    public abstract void collapseOthers(DataAdapter current);

    public abstract int indexOf(DataAdapter adapter);

    public abstract int indexOfType(int type);

    /** True while nothing is loaded yet. */
    public abstract boolean isEmpty();

    public abstract void insertItem(int position, DataAdapter adapter);

    public abstract int getDataCount();

    public abstract void removeItem(int position);

    public abstract DataAdapter getItem(int position);

    /**
     * Pairs with setSlotAdapter: a row taken off the list can be kept here under its view type.
     */
    public abstract DataAdapter getSlotAdapter(int type);

    public abstract void setSlotAdapter(DataAdapter adapter, int type);

    public abstract void toggleFullscreen(WikiItemVideoBinding binding);
}
