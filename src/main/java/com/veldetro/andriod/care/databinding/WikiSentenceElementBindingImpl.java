/*
 * Concrete binding for the sentence row. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later reads and clears those bits under the
 * lock to decide which views to touch. The Sentence is also watched as observed local field 0, so
 * a whole-object change notification from it sets the same bit as calling setSentence. Bit 0x1
 * drives the chinese text and the speaker's visibility, bit 0x2 drives the click listeners, and
 * bit 0x4 forces a full refresh of both. The constructor ends with invalidateAll, so the first
 * pass fills every bound view.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WikiSentenceElementBindingImpl extends WikiSentenceElementBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view with id sentence to slot 3; mapBindings finds the other slots from the
        // layout itself and sizes the array to the 4 slots passed there.
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.sentence, 3);
    }

    public WikiSentenceElementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WikiSentenceElementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 0 becomes the root RelativeLayout, 3 (found by id sentence) becomes
        // english, 1 becomes chinese and 2 becomes speaker. The 1 is the observed-field count,
        // used for the Sentence.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags on the views that bind expressions target. setRootTag then stores this
        // binding on the root so the library can find it from that view later.
        this.root.setTag(null);
        this.chinese.setTag(null);
        this.speaker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. Because 0x4 is inside both masks used
                // in executeBindings (0x5 and 0x6), the next pass refreshes the text, the
                // visibility and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that nothing was accepted. A value of
        // the wrong type for a known id throws ClassCastException at the cast.
        if (76 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setSentence((com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setSentence(@Nullable com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence Sentence) {
        // Moves observation slot 0 from the old Sentence to the new one. Null simply unregisters,
        // and executeBindings then treats the chinese text as empty.
        updateRegistration(0, Sentence);
        this.mSentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSentence((com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSentence(com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence Sentence, int fieldId) {
        // Only field id 0 marks the sentence dirty; notifications with any other id return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.cyvofen.main.wiki.data.ExtendedWordInfo.Sentence sentence = mSentence;
        java.lang.String sentenceChinese = null;
        boolean androidTextIsEmptySentenceChinese = false;
        int speakerVisibleInvisibleGone = 0;
        java.lang.String sentenceEnglish = null;

        // Runs when the sentence changed or on a full refresh (0x1 or 0x4). Example: a null
        // sentence leaves sentenceChinese null, so TextUtils.isEmpty is true, the speaker becomes
        // GONE and chinese gets null text. An empty string behaves the same way; any non-empty
        // chinese string makes the speaker VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (sentence != null) {
                // read sentence.chinese
                sentenceChinese = sentence.chinese;
                // read sentence.english
                sentenceEnglish = sentence.english;
            }


            // read TextUtils.isEmpty(sentence.chinese)
            androidTextIsEmptySentenceChinese = android.text.TextUtils.isEmpty(sentenceChinese);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextIsEmptySentenceChinese) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            speakerVisibleInvisibleGone = androidTextIsEmptySentenceChinese ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs when the listener changed or on a full refresh (0x2 or 0x4). The same listener,
        // possibly null, goes on both the row root and the speaker, so tapping either one reaches
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.root.setOnClickListener(onClickListener);
            this.speaker.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chinese, sentenceChinese);
            this.speaker.setVisibility(speakerVisibleInvisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sentence
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.VISIBLE
        flag 4 (0x10L): android.view.View.GONE
    flag mapping end*/
}
