/*
 * Holds the word pop-up: a LinearLayout root and twenty views handed to the parent, plus eleven
 * inputs such as the word, extended word info, typeface, readiness and state flags, a model and a
 * callback. Each setter stores its value in a parent field, sets its own bit from 0x1 to 0x400 and
 * schedules a rebind; only setWord also notifies observers, under id 63. executeBindings reads and
 * clears the bits but writes to no view, so the stored values stay in the fields.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

/**
 * Binds pop_point_window_layout, the word pop-up; its views are filled in by PopPointWindowLayout.
 */
public class PopPointWindowLayoutBinding2 extends PopPointWindowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopPointWindowLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the root at 0, then the twenty views at 1 to 20, from titleText to
        // wordText, in the order the parent constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PopPointWindowLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.wefika.flowlayout.FlowLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (com.wefika.flowlayout.FlowLayout) bindings[17]
            , (com.wefika.flowlayout.FlowLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (me.grantland.widget.AutofitTextView) bindings[20]
            );
        this.titleText.setTag(null);
        this.tagLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.divider.setTag(null);
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.meaningText.setTag(null);
        this.exampleText.setTag(null);
        this.progressContainer.setTag(null);
        this.progressBar.setTag(null);
        this.countText.setTag(null);
        this.phoneticText.setTag(null);
        this.spacer.setTag(null);
        this.synonymLayout.setTag(null);
        this.antonymLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.wordText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x800 set, replacing the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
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
        // Only the word can be set by id; the other ten inputs need their typed setters. A value
        // of another type fails at the cast.
        if (63 == variableId) {
            setWord((com.cyvofen.client.business.lookup.Word) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWord(@Nullable com.cyvofen.client.business.lookup.Word Word) {
        this.word = Word;
        synchronized(this) {
            // OR-ing the bit keeps earlier pending bits, so several setters called before the next
            // frame end in a single pass.
            mDirtyFlags |= 0x1L;
        }
        // The word is the only input with a property id, so it alone reaches observers of this
        // binding.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setWordInfo(@Nullable com.cyvofen.main.wiki.data.ExtendedWordInfo WordInfo) {
        this.wordInfo = WordInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // No notification is sent here, so observers of the binding are not told of a new word
        // info.
        super.requestRebind();
    }

    @Override
    public void setTypeface(@Nullable android.graphics.Typeface Typeface) {
        this.typeface = Typeface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setAudioReady(boolean AudioReady) {
        // Like the other flag setters, storing false still marks the bit and schedules a pass.
        this.audioReady = AudioReady;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setImageReady(boolean ImageReady) {
        this.imageReady = ImageReady;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.cyvofen.main.model.PopPointModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setFeatured(boolean Featured) {
        this.featured = Featured;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setKnown(boolean Known) {
        this.known = Known;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setStarred(boolean Starred) {
        this.starred = Starred;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setReviewed(boolean Reviewed) {
        this.reviewed = Reviewed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setPopPointCallback(@Nullable com.cyvofen.main.customview.PopPointWindowLayout.TransmitCallback PopPointCallback) {
        // The callback is only stored; nothing in this binding calls it.
        this.popPointCallback = PopPointCallback;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so no slot ever
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock makes hasPendingBindings false until the next setter or
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): word
        flag 1 (0x2L): wordInfo
        flag 2 (0x4L): typeface
        flag 3 (0x8L): audioReady
        flag 4 (0x10L): imageReady
        flag 5 (0x20L): model
        flag 6 (0x40L): featured
        flag 7 (0x80L): known
        flag 8 (0x100L): starred
        flag 9 (0x200L): reviewed
        flag 10 (0x400L): popPointCallback
        flag 11 (0x800L): null
    flag mapping end*/
}
