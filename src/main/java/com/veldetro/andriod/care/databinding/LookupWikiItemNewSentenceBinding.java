/*
 * Binds a sentence row whose root forwards clicks to a ready callback. The constructor creates one
 * click listener with this binding and id 1, and the first pass, driven by the full-refresh bit
 * 0x4, attaches it to the root. On a click, _internalCallbackOnClick reads the current callback
 * and calls onReady, so a later setCallback takes effect without a new pass. setSentence and
 * setCallback store their values and mark bits 0x1 and 0x2, which executeBindings does not test.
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
 * Binds lookup_wiki_item_new_sentence.
 */
public class LookupWikiItemNewSentenceBinding extends WikiSentenceItemBinding implements com.veldetro.andriod.care.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LookupWikiItemNewSentenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the image, the sentence text and the voice icon at 1 to
        // 3, in the order the parent constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LookupWikiItemNewSentenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.image.setTag(null);
        this.sentenceText.setTag(null);
        this.voiceIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once per binding and reused on every pass that attaches it.
        mCallback1 = new com.veldetro.andriod.care.generated.callback.ClickHandler(this, 1);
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
        // Only id 41 is accepted; the callback has no id here and must be set through setCallback
        // directly.
        if (41 == variableId) {
            setSentence((com.cyvofen.main.wiki.lookupwiki.data.SentenceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSentence(@Nullable com.cyvofen.main.wiki.lookupwiki.data.SentenceItem Sentence) {
        this.mSentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the sentence notifies observers; setCallback changes no observable property.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.ReadyContract.ReadyCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full refresh, as after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The callback is read into a local once, so a callback cleared on another thread between
        // the check and the call is not dereferenced as null. A null callback makes the click do
        // nothing.
        com.cyvofen.main.wiki.lookupwiki.contract.ReadyContract.ReadyCallback callback = mCallback;
        if (callback != null) {
            callback.onReady();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sentence
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
