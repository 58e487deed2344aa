/*
 * Base for list items that pair content with a position (start, count), an optional parent adapter
 * and six boolean states packed as bits in one int. Subclasses call the Parcel constructor first
 * and writeBaseToParcel before writing their own content, so both sides handle the base state
 * first. Each getter tests the bit set by the setter just above it; for example, setExpanded(true)
 * makes isLoaded() return true.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class DataAdapter<T> implements Parcelable, ItemState<T>{
    /**
     * Written with writeParcelable, so it may be null, and a chain of parents is parcelled in
     * full.
     */
    private DataAdapter parent;

    private int start;
    private int end;
    private int flags;

    /**
     * Single-bit masks 1, 2, 4, 8, 16 and 32 let all six states share one int; for example,
     * expanded plus selected gives 0x09.
     */
    static final int FLAG_ONE = 0X01;
    static final int FLAG_TWO = 0X02;
    static final int FLAG_THREE = 0X04;
    static final int FLAG_FOUR = 0X08;

    static final int FLAG_FIVE = 0X10;
    static final int FLAG_SIX = 0X20;

    DataAdapter(int index, int count) {
        this.start = index;
        // end stores the count and is what getCount returns.
        this.end = count;
    }

    DataAdapter(Parcel in){
        // Uses DataAdapter's class loader to find the parent's concrete CREATOR.
        this.parent = in.readParcelable(DataAdapter.class.getClassLoader());
        this.start = in.readInt();
        this.end = in.readInt();
        this.flags = in.readInt();
    }

    /**
     * The flags parameter holds Parcel write flags, not the state bits, which are this.flags.
     */
    void writeBaseToParcel(Parcel dest, int flags) {
        dest.writeParcelable(parent, flags);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(this.flags);
    }

    @Override
    public int getIndex() {
        return this.start;
    }

    @Override
    public int getCount() {
        return this.end;
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (expanded) {
            flags |= FLAG_ONE;
        } else {
            // Clearing with the inverted mask leaves the other bits alone; for example, 0x09
            // becomes 0x08.
            flags &= ~FLAG_ONE;
        }
    }

    @Override
    public boolean isLoaded() {
        return (flags & FLAG_ONE) == FLAG_ONE;
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        if (collapsed) {
            flags |= FLAG_TWO;
        } else {
            flags &= ~FLAG_TWO;
        }
    }

    @Override
    public boolean isPlaying() {
        // True after setCollapsed(true).
        return (flags & FLAG_TWO) == FLAG_TWO;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            flags |= FLAG_THREE;
        } else {
            flags &= ~FLAG_THREE;
        }
    }

    @Override
    public boolean hasContent() {
        // True after setHighlighted(true).
        return (flags & FLAG_THREE) == FLAG_THREE;
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            flags |= FLAG_FOUR;
        } else {
            flags &= ~FLAG_FOUR;
        }
    }

    @Override
    public boolean hasDetail() {
        // True after setSelected(true).
        return (flags & FLAG_FOUR) == FLAG_FOUR;
    }

    @Override
    public void setLoaded(boolean loaded) {
        if (loaded) {
            flags |= FLAG_FIVE;
        } else {
            flags &= ~FLAG_FIVE;
        }
    }

    @Override
    public boolean isVisible() {
        // True after setLoaded(true).
        return (flags & FLAG_FIVE) == FLAG_FIVE;
    }

    @Override
    public void setPlaying(boolean val) {
        if (val) {
            flags |= FLAG_SIX;
        } else {
            flags &= ~FLAG_SIX;
        }
    }

    @Override
    public boolean isSelectable() {
        // True after setPlaying(true).
        return (flags & FLAG_SIX) == FLAG_SIX;
    }

    public DataAdapter getParent() {
        return parent;
    }

    public void setParent(DataAdapter parent) {
        this.parent = parent;
    }
}
