package com.cyvofen.main.wiki.data;

/**
 * Per-item view state for one wiki entry, plus its content and its position among count items.
 */
interface ItemState<T> {

    boolean isLoaded();


    boolean isHighlighted();
    void setHighlighted(boolean b);

    boolean isSelected();
    void setSelected(boolean b);

    boolean isCollapsed();
    void setCollapsed(boolean b);

    boolean isExpanded();
    void setExpanded(boolean b);

    void setLoaded(boolean b);

    boolean isPlaying();
    void setPlaying(boolean b);

    T getContent();

    int getIndex();
    int getCount();

}
