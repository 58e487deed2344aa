/*
 * Package-private contract for one list item's display flags (load, content, highlight, selection,
 * collapse, expand, visibility, playback), plus its content, index and count.
 */
package com.cyvofen.main.wiki.data;

interface ItemState<T> {

    boolean isLoaded();


    boolean hasContent();
    void setHighlighted(boolean b);

    boolean hasDetail();
    void setSelected(boolean b);

    boolean isPlaying();
    void setCollapsed(boolean b);

    boolean isSelectable();
    void setExpanded(boolean b);

    boolean isVisible();
    void setLoaded(boolean b);

    void setPlaying(boolean b);

    T getContent();

    int getIndex();
    int getCount();

}
