/*
 * Renders a word card. The title, phonetic and meaning texts come from the word, the title takes
 * the given typeface and colour, and six flags show or hide the phonetic, meaning, sentence,
 * deform, topic and icon views. Each setter stores its value, sets its own bit from 0x1 to 0x800
 * and schedules a rebind. executeBindings then tests each group of views against its bit plus
 * 0x1000, the full-refresh bit, so a full pass rewrites everything while a single setter touches
 * only its own views. Three click listeners go to the root, the sentence area and the deform
 * frame.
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
 * Binds lookup_wiki_item_word_topic: the word, its phonetic and meaning in the word's font and colour;
 * the flags show or hide the phonetic, meaning, sentence, deform, topic and icon parts.
 */
public class LookupWikiItemWordTopicBinding extends WikiWordTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LookupWikiItemWordTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root LinearLayout at 0, and the ten views the parent constructor
        // takes, in that order, at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LookupWikiItemWordTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.wefika.flowlayout.FlowLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            );
        this.title.setTag(null);
        this.tagsFlow.setTag(null);
        this.icon.setTag(null);
        this.translation.setTag(null);
        this.topicFrame.setTag(null);
        this.deformFrame.setTag(null);
        this.sentenceRoot.setTag(null);
        this.progress.setTag(null);
        this.phonetic.setTag(null);
        this.summary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is bit 12 and is included in every mask in executeBindings, so this bit alone
            // makes the next pass apply all twelve inputs.
            mDirtyFlags = 0x1000L;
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
        // Only the word is reachable by id 63; the colour, typeface, flags and listeners must be
        // set through their own setters.
        if (63 == variableId) {
            setWord((com.cyvofen.main.wiki.data.BaseWord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            // Bit 0x1 re-applies only the title colour; the word texts are left as they are.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTypeface(@Nullable android.graphics.Typeface Typeface) {
        this.mTypeface = Typeface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setWord(@Nullable com.cyvofen.main.wiki.data.BaseWord Word) {
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The word is the only input that notifies observers, under id 63.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setShowPhonetic(boolean ShowPhonetic) {
        this.mShowPhonetic = ShowPhonetic;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnSentenceClick(@Nullable android.view.View.OnClickListener OnSentenceClick) {
        this.mOnSentenceClick = OnSentenceClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowTranslation(boolean ShowTranslation) {
        this.mShowTranslation = ShowTranslation;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnDeformClick(@Nullable android.view.View.OnClickListener OnDeformClick) {
        this.mOnDeformClick = OnDeformClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSentence(boolean ShowSentence) {
        this.mShowSentence = ShowSentence;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowDeform(boolean ShowDeform) {
        this.mShowDeform = ShowDeform;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowTopic(boolean ShowTopic) {
        this.mShowTopic = ShowTopic;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowIcon(boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a bit set during the pass is kept for the
            // next pass rather than lost.
            mDirtyFlags = 0;
        }
        // All inputs are copied to locals after the flags are taken, so each pass works from one
        // snapshot; a setter that runs meanwhile sets a new bit for a later pass.
        int textColor = mTextColor;
        android.graphics.Typeface typeface = mTypeface;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        com.cyvofen.main.wiki.data.BaseWord word = mWord;
        boolean showPhonetic = mShowPhonetic;
        android.view.View.OnClickListener onSentenceClick = mOnSentenceClick;
        boolean showTranslation = mShowTranslation;
        android.view.View.OnClickListener onDeformClick = mOnDeformClick;
        boolean showSentence = mShowSentence;
        boolean showDeform = mShowDeform;
        boolean showTopic = mShowTopic;
        boolean showIcon = mShowIcon;
        // Example: after setWord alone, dirtyFlags is 0x8. 0x8 & 0x1008 is nonzero, so the three
        // texts are rewritten, while 0x8 & 0x1002 is zero, so the typeface is left alone. A null
        // word sets all three texts to null.
        if ((dirtyFlags & 0x1008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, word == null ? null : word.word);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phonetic, word == null ? null : word.accent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.translation, word == null ? null : word.meaning);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Only the title takes the typeface; the phonetic and meaning views keep their own.
            this.title.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // A colour of 0 leaves the title's current colour in place, so 0 can never be applied
            // as a colour here.
            if (textColor != 0) {
                this.title.setTextColor(textColor);
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // GONE rather than INVISIBLE, so a hidden part takes no space in the card.
            this.phonetic.setVisibility(showPhonetic ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.translation.setVisibility(showTranslation ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.sentenceRoot.setVisibility(showSentence ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.deformFrame.setVisibility(showDeform ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.topicFrame.setVisibility(showTopic ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The listener is passed through as given, and it replaces any earlier click listener
            // on the root, including when it is null.
            this.mboundView0.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Sentence clicks go to sentenceRoot, the same view whose visibility showSentence
            // controls.
            this.sentenceRoot.setOnClickListener(onSentenceClick);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Deform clicks go to deformFrame, which showDeform shows or hides.
            this.deformFrame.setOnClickListener(onDeformClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textColor
        flag 1 (0x2L): typeface
        flag 2 (0x4L): onItemClick
        flag 3 (0x8L): word
        flag 4 (0x10L): showPhonetic
        flag 5 (0x20L): onSentenceClick
        flag 6 (0x40L): showTranslation
        flag 7 (0x80L): onDeformClick
        flag 8 (0x100L): showSentence
        flag 9 (0x200L): showDeform
        flag 10 (0x400L): showTopic
        flag 11 (0x800L): showIcon
        flag 12 (0x1000L): null
    flag mapping end*/
}
