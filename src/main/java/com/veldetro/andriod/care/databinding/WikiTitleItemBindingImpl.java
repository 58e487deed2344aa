/*
 * Drives a section title row. The SectionItem sets the title text and switches the icon between
 * ic_wiki_fold and ic_wiki_fold_no according to its selected state. A click on the LinearLayout
 * root calls onPlay on the PlayCallback. Setters store the value, mark bit 0x1 (callback) or 0x2
 * (item) and request a rebind; invalidateAll marks 0x4. executeBindings then refreshes icon and
 * title under mask 0x6, and attaches the click listener only under 0x4.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class WikiTitleItemBindingImpl extends WikiTitleItemBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public WikiTitleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the title and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WikiTitleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mClickCallback = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // Marks a full refresh, so the first pass sets the listener, icon and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 46 match those the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a wrong type throws ClassCastException.
        if (44 == variableId) {
            setWord((com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback) variable);
        }
        else if (46 == variableId) {
            setItem((com.cyvofen.main.wiki.lookupwiki.data.SectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback Word) {
        // Bit 0x1 is outside every mask in executeBindings, so this rebind changes no view; the
        // new callback takes effect at the next click.
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SectionItem Item) {
        // Bit 0x2 falls in mask 0x6, so the next pass re-reads isSelected and the title.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitle = null;
        boolean itemItemSelected = false;

        // Takes and zeroes the flags under the lock, so a concurrent setter's bit causes another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback word = this.mWord;
        com.cyvofen.main.wiki.lookupwiki.data.SectionItem item = this.mItem;
        android.graphics.drawable.Drawable iconDrawable = null;
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the title null and selected false, so the icon becomes
                // ic_wiki_fold_no. Example: a selected item titled "Usage" shows "Usage" with
                // ic_wiki_fold. Calling setItem again after it is deselected makes the next pass
                // swap to ic_wiki_fold_no.
                if (item != null) {
                    // read item.isSelected()
                    itemItemSelected = item.isSelected();
                    // read item.title
                    itemTitle = item.title;
                }
            // Bits 0x10 and 0x8 land only in the local copy and note which drawable branch
            // applied.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemItemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isSelected() ? ic_wiki_fold : ic_wiki_fold_no
                iconDrawable = getDrawableFromResource(this.icon, (itemItemSelected) ? (R.drawable.ic_wiki_fold) : (R.drawable.ic_wiki_fold_no));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is set only on a full refresh.
            this.container.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        // word
        com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback word = mWord;
        // word != null
        boolean wordNotNull = false;



        wordNotNull = (word) != (null);
        if (wordNotNull) {



            word.onPlay();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
