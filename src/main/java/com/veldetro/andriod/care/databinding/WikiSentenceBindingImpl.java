/*
 * Binds a sentence row to a SentenceItem and a ToggleCallback. Each setter stores its variable,
 * sets its bit in mDirtyFlags (0x1 for the handler, 0x2 for the sentence, 0x4 for everything) and
 * requests a rebind. executeBindings later swaps the flags to zero under the lock and applies only
 * the parts whose bits were set. The sentence fills the index and translation text and shows or
 * hides the translation and the audio icon. The handler is read only when the root is clicked,
 * through the ClickHandler built in the constructor.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class WikiSentenceBindingImpl extends WikiSentenceBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sentence, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public WikiSentenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WikiSentenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags on the views now held in fields; the view in slot 4 was located
        // by id instead.
        this.root.setTag(null);
        this.sentenceIndex.setTag(null);
        this.translationText.setTag(null);
        this.audioIcon.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it again.
        setRootTag(root);
        mClickCallback = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the click listener and
        // fills the views even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone is enough: executeBindings tests
                // it under both its 0x4 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, any set bit is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by id to the typed setter; the ids match those the setters pass to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false with nothing changed.
        if (44 == variableId) {
            setHandler((com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback) variable);
        }
        else if (41 == variableId) {
            setSentence((com.cyvofen.main.wiki.lookupwiki.data.SentenceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback Handler) {
        // Bit 0x1 falls outside both masks in executeBindings, so this rebind writes no view. The
        // handler is read fresh at each click.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSentence(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SentenceItem Sentence) {
        // Bit 0x2 is inside mask 0x6, so the next pass rewrites both texts and both visibilities
        // from this item; null is allowed.
        this.sentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
            // Copying and zeroing under the lock means a setter racing with this pass sets fresh
            // bits that cause another pass, instead of those bits being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every value in this pass comes from the same
        // snapshot.
        com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback handler = this.handler;
        com.cyvofen.main.wiki.lookupwiki.data.SentenceItem sentence = this.sentence;
        java.lang.String sentenceTrans = null;
        int audioVisibility = 0;
        java.lang.String indexText = null;
        int transVisibility = 0;
        java.lang.String sentenceAudioPath = null;
        int index = 0;
        // Only a full invalidation attaches the listener; it never changes, so later passes skip
        // this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null sentence the defaults stay: translation and audio path are null and
                // index is 0. Example: translation "", audio path "a.mp3" and index 3 give index
                // text "3", translation GONE and audio icon VISIBLE. A null sentence gives "0"
                // with both views hidden.
                if (sentence != null) {
                    // read sentence.sentenceTrans
                    sentenceTrans = sentence.sentenceTrans;
                    // read sentence.audioPath
                    sentenceAudioPath = sentence.audioPath;
                    // read sentence.index
                    index = sentence.index;
                }


                // read TextUtils.isEmpty(sentenceTrans)
                boolean sentenceTransIsEmpty = android.text.TextUtils.isEmpty(sentenceTrans);
                // read TextUtils.isEmpty(sentenceAudioPath)
                boolean sentenceAudioPathIsEmpty = android.text.TextUtils.isEmpty(sentenceAudioPath);
                // read String.valueOf(index)
                indexText = java.lang.String.valueOf(index);
            // These bits go only into the local copy and record which visibility branch applied;
            // mDirtyFlags, already zero, is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(sentenceTransIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(sentenceAudioPathIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(sentenceTrans) ? View.GONE : View.VISIBLE
                transVisibility = ((sentenceTransIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(sentenceAudioPath) ? View.GONE : View.VISIBLE
                audioVisibility = ((sentenceAudioPathIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Texts and visibilities are written under one mask, so a new sentence never leaves
            // one view showing the old item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.translationText, sentenceTrans);
            this.translationText.setVisibility(transVisibility);
            this.audioIcon.setVisibility(audioVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceIndex, indexText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        // handler != null
        boolean handlerNotNull = false;
        // handler
        com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback handler = this.handler;



        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {



            handler.onToggle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
