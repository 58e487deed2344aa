/*
 * Implements the schedule book item binding. Each of the six setters stores its value, sets one
 * dirty bit, notifies observers and requests a rebind; executeBindings later reads the bits and
 * writes only the views whose inputs changed. Bit 0x40 stands for a full refresh: invalidateAll
 * sets it and every mask in executeBindings contains it, so the first pass after construction
 * writes every view. Visibility follows finished, today with pending, and selected; text comes
 * from book; text color depends on finished and locked together. Every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class ScheduleBookItemBindingImpl extends ScheduleBookItemBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the view with id book_bg to slot 6 of the bindings array, which the constructor
        // casts to BookView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_bg, 6);
    }

    public ScheduleBookItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-slot array; slot 6 is resolved through
        // sViewsWithIds, and the private constructor unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleBookItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 0 is the root ConstraintLayout, 1 the check icon, 2
        // the name text, 3 the word count, 4 the status icon, 5 the cover and 6 the BookView. A
        // local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.cyvofen.main.activity.schedule.bookbinding.BookView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view except bookView, which was located by id.
        this.statusIcon.setTag(null);
        this.bookCover.setTag(null);
        this.bookNameText.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.wordCountText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the full-refresh bit. Since every mask below includes
                // 0x40, all branches run on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged, e.g. 30 for finished
        // and 68 for book; an unknown id returns false. A null value for a boolean id throws
        // NullPointerException when it is unboxed.
        if (30 == variableId) {
            setFinished((boolean) variable);
        }
        else if (26 == variableId) {
            setToday((boolean) variable);
        }
        else if (100 == variableId) {
            setPending((boolean) variable);
        }
        else if (78 == variableId) {
            setLocked((boolean) variable);
        }
        else if (65 == variableId) {
            setSelected((boolean) variable);
        }
        else if (68 == variableId) {
            setBook((com.cyvofen.client.business.dataset.models.BookRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its bit under the lock, notify
     * this property id, then request a rebind. The bits are 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 for
     * finished, today, pending, locked, selected and book.
     */
    @Override
    public void setFinished(boolean Finished) {
        this.finished = Finished;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setToday(boolean Today) {
        this.today = Today;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPending(boolean Pending) {
        this.pending = Pending;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setLocked(boolean Locked) {
        this.locked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.cyvofen.client.business.dataset.models.BookRecord Book) {
        this.book = Book;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one snapshot.
        boolean finished = this.finished;
        boolean today = this.today;
        boolean pending = this.pending;
        boolean locked = this.locked;
        boolean selected = this.selected;
        com.cyvofen.client.business.dataset.models.BookRecord book = this.book;
        java.lang.String bookBookName = null;
        java.lang.String bookWordCount = null;
        int statusIconVisibility = 0;
        int bookCoverVisibility = 0;
        int checkIconVisibility = 0;
        int bookNameColor = 0;
        int wordCountColor = 0;
        boolean notLocked = false;
        boolean todayAndPending = false;
        boolean finishedAndUnlocked = false;

        // Mask 0x41 means finished changed or a full refresh is pending; the status icon is
        // VISIBLE when finished and GONE otherwise.
        if ((dirtyFlags & 0x41L) != 0) {
                if (finished) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            statusIconVisibility = ((finished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x46L) != 0) {
                if (today) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Mask 0x49 covers finished, locked or a full refresh, the inputs to the color choice
        // further down.
        if ((dirtyFlags & 0x49L) != 0) {
                        // read !locked
                        notLocked = !locked;
                if (notLocked) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        // Mask 0x50 covers selected or a full refresh; the check icon shows only when selected is
        // true.
        if ((dirtyFlags & 0x50L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            checkIconVisibility = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x60 covers book or a full refresh. With a null book the name stays null and the
        // count is 0; a wordCount of 12 becomes "12", a space, then the fixed suffix character.
        if ((dirtyFlags & 0x60L) != 0) {
                int bookWordCountValue = 0;
                if (book != null) {
                    // read book.wordCount
                    bookWordCountValue = book.wordCount;
                    // read book.bookName
                    bookBookName = book.bookName;
                }
                bookWordCount = java.lang.String.valueOf(bookWordCountValue) + " " + "\u8bcd";
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (((dirtyFlags & 0x41L) != 0)) {
                        if (finished) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
        }
        // The cover shows only when today and pending are both true; for example, today=true and
        // pending=false gives GONE.
        if ((dirtyFlags & 0x46L) != 0) {

                        // read (today) ? (pending) : (false)
                        todayAndPending = (today) ? (pending) : (false);
                if (todayAndPending) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                        bookCoverVisibility = ((todayAndPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The colors depend on finished and not locked. finished=true with locked=false gives
        // 0xff5f6a7e for the name and 0xb35f6a7e for the count. Any other combination gives
        // 0xffffffff and 0xb3ffffff. Each count color differs from its name color only in the top
        // alpha byte.
        if ((dirtyFlags & 0x49L) != 0) {

                        // read (notLocked) ? (finished) : (false)
                        finishedAndUnlocked = (notLocked) ? (finished) : (false);
                if (finishedAndUnlocked) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }

                        wordCountColor = ((finishedAndUnlocked) ? (0xb35f6a7e) : (0xb3ffffff));
                        bookNameColor = ((finishedAndUnlocked) ? (0xff5f6a7e) : (0xffffffff));
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // The view writes reuse the same masks as the computations, so each view is touched
            // only when one of its inputs changed.
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.bookCover.setVisibility(bookCoverVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null bookBookName, which comes from a null book, is passed through as the name
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameText, bookBookName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wordCountText, bookWordCount);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.bookNameText.setTextColor(bookNameColor);
            this.wordCountText.setTextColor(wordCountColor);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
        }
    }

    /**
     * Returns false because no observable fields are registered here; the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): finished
        flag 1 (0x2L): today
        flag 2 (0x4L): pending
        flag 3 (0x8L): locked
        flag 4 (0x10L): selected
        flag 5 (0x20L): book
        flag 6 (0x40L): null
        flag 7 (0x80L): !today
        flag 8 (0x100L): today
        flag 9 (0x200L): !selected
        flag 10 (0x400L): selected
        flag 11 (0x800L): !((!locked) ? (finished) : (false))
        flag 12 (0x1000L): (!locked) ? (finished) : (false)
        flag 13 (0x2000L): !((today) ? (pending) : (false))
        flag 14 (0x4000L): (today) ? (pending) : (false)
        flag 15 (0x8000L): !((!locked) ? (finished) : (false))
        flag 16 (0x10000L): (!locked) ? (finished) : (false)
        flag 17 (0x20000L): locked
        flag 18 (0x40000L): !locked
        flag 19 (0x80000L): !finished
        flag 20 (0x100000L): finished
    flag mapping end*/
}
