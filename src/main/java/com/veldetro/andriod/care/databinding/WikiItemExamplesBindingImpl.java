/*
 * Binds one example-sentence list item: eleven bindable values drive an included header, a word
 * label with a right-hand drawable, an example text, a progress bar and click targets. Each setter
 * stores its value, ORs its own bit into mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears that mask under the lock and rewrites only the views whose mask meets a dirty
 * bit. Bit 0x800, set by invalidateAll, is part of every view mask, so it forces a full refresh.
 * The included header binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class WikiItemExamplesBindingImpl extends LookupWikiItemSentenceBinding  {

    /**
     * Slot layout for mapBindings has 9 slots. Slot 0 (the root LinearLayout) includes
     * lookup_wiki_item_header, whose binding is stored in slot 7. This count, the 9 passed to
     * mapBindings and the indexes read in the constructor must agree.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"lookup_wiki_item_header"},
            new int[] {7},
            new int[] {com.veldetro.andriod.care.R.layout.lookup_wiki_item_header});
        // The view with id sentence is found by its id rather than by a binding tag and lands in
        // slot 8, which the constructor passes to the parent as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.sentence, 8);
    }
    /**
     * Binding of the included header. executeBindings gives it the text value, and it follows this
     * binding through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
     */
    @Nullable
    private final com.veldetro.andriod.care.databinding.WikiItemHeaderBinding header;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Scans root once with mapBindings to fill the 9-slot array, then hands the array to the
     * private constructor, which casts each slot.
     */
    public WikiItemExamplesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives slots 4, 1, 6, 5, 8, 2 and 3 in its argument order, slot 7 is the header
     * binding and slot 0 the root layout. Changing an index hands the wrong view to a field or
     * fails the cast.
     */
    private WikiItemExamplesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once each reference is held.
        this.icon.setTag(null);
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.header = (com.veldetro.andriod.care.databinding.WikiItemHeaderBinding) bindings[7];
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        this.exampleText.setTag(null);
        this.pronounceIcon.setTag(null);
        // Marks root as belonging to this binding, so DataBindingUtil can find the binding from
        // the root view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x800, so the first pass sets every view.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it in. That is enough because every view mask in
     * executeBindings includes that bit. The header is invalidated as well before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while this binding's mask is nonzero or the header still has pending bindings.
     * Only the read of mDirtyFlags is under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric id to the typed setter, using the same id that setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false. The boolean and int
     * branches unbox through the cast, so a null or mistyped value there throws instead of
     * returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setSelected((boolean) variable);
        }
        else if (43 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (80 == variableId) {
            setRecording((boolean) variable);
        }
        else if (76 == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (79 == variableId) {
            setPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (86 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (41 == variableId) {
            setSentence((com.cyvofen.main.wiki.data.Sentence) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setAudioEnabled((boolean) variable);
        }
        else if (55 == variableId) {
            setHasAudio((boolean) variable);
        }
        else if (50 == variableId) {
            setProgress((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows this order: store the field, OR its bit into the mask under the
     * lock, notify with its id, then request a rebind. The bits are 0x1 selected, 0x2 highlighted,
     * 0x4 recording, 0x8 delete listener, 0x10 play listener, 0x20 expanded, 0x40 sentence, 0x80
     * text, 0x100 audioEnabled, 0x200 hasAudio and 0x400 progress.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setRecording(boolean Recording) {
        this.mRecording = Recording;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setPlayClickListener(@Nullable android.view.View.OnClickListener PlayClickListener) {
        this.mPlayClickListener = PlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setSentence(@Nullable com.cyvofen.main.wiki.data.Sentence Sentence) {
        this.mSentence = Sentence;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAudioEnabled(boolean AudioEnabled) {
        this.mAudioEnabled = AudioEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setHasAudio(boolean HasAudio) {
        this.mHasAudio = HasAudio;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Several of these locals are later overwritten with combined conditions, so further down
        // they no longer hold the raw field values.
        boolean selected = mSelected;
        boolean highlighted = mHighlighted;
        boolean recording = mRecording;
        android.view.View.OnClickListener deleteClickListener = mDeleteClickListener;
        android.view.View.OnClickListener playClickListener = mPlayClickListener;
        boolean expanded = mExpanded;
        com.cyvofen.main.wiki.data.Sentence sentence = mSentence;
        java.lang.String text = mText;
        boolean audioEnabled = mAudioEnabled;
        boolean hasAudio = mHasAudio;
        int progress = mProgress;
        long recordingDirty = dirtyFlags & 0x804L;
        android.graphics.drawable.Drawable wordTextDrawableRight;
        java.lang.String wordTextText;
        // When this group is clean, the nulls in the else branch are never applied, because the
        // setters at the end use the same 0x804 mask.
        if (recordingDirty != 0) {
            if (recordingDirty != 0) {
                if (recording) {
                    // Bits above 0x800 live only in this local copy and record which branch was
                    // taken. Later steps test some of them instead of recomputing a condition.
                    dirtyFlags |= 0x8000L | 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x100000000L;
                }
            }
            // Example: recording true picks ic_wiki_fold and false picks ic_wiki_fold_no. The
            // label itself is a fixed literal.
            wordTextDrawableRight = ((recording) ? (getDrawableFromResource(wordText, R.drawable.ic_wiki_fold)) : (getDrawableFromResource(wordText, R.drawable.ic_wiki_fold_no)));
            wordTextText = "\u66f4\u591a\u4f8b\u53e5";
        }
        else {
            wordTextDrawableRight = null;
            wordTextText = null;
        }
        long expandedDirty = dirtyFlags & 0x820L;
        int exampleTextVisibility;
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                if (expanded) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: expanded false gives GONE, so the example text takes no space.
            exampleTextVisibility = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            exampleTextVisibility = 0;
        }
        // This is null when the sentence group is clean or sentence is null, and a null value
        // clears the example text.
        java.lang.String sentenceTrans = (dirtyFlags & 0x840L) != 0 && sentence != null ? sentence.sentenceTrans : null;
        boolean progressReady = true;
        // 0xf07 joins the inputs of both visibility groups: selected, highlighted, recording,
        // audioEnabled, hasAudio, progress and the full-refresh bit.
        long hasAudioDirty = dirtyFlags & 0xf07L;
        boolean noAudio;
        if (hasAudioDirty != 0) {
            noAudio = !hasAudio;
            if (hasAudioDirty != 0) {
                if (noAudio) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
            noAudio = false;
        }
        if ((dirtyFlags & 0xf07L) != 0) {
            // an item without audio is treated as highlighted
            if (noAudio) {
                highlighted = true;
            }
            // Bit 0x20000 records highlighted for the word-text group and 0x8000000 records it for
            // the progress-bar group. The steps below test those bits.
            if ((dirtyFlags & 0xf03L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xf06L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            highlighted = false;
        }
        boolean notRecording;
        // Becomes !recording only when the progress-bar group is dirty and the item counts as
        // highlighted; otherwise it is false.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x804L) != 0) {
                if (recording) {
                    dirtyFlags |= 0x8000L | 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x100000000L;
                }
            }
            notRecording = !recording;
        }
        else {
            notRecording = false;
        }
        boolean audioDisabled;
        // This reads the audioEnabled field value before the local is overwritten further down, so
        // this order must be kept.
        if ((dirtyFlags & 0x20000L) != 0) {
            audioDisabled = !audioEnabled;
        }
        else {
            audioDisabled = false;
        }
        long highlightedAudioDirty = dirtyFlags & 0xf03L;
        // Net result: audioDisabled = highlighted && !audioEnabled, where highlighted already
        // counts items without audio.
        if (highlightedAudioDirty != 0) {
            if (!highlighted) {
                audioDisabled = false;
            }
            if (highlightedAudioDirty != 0) {
                if (audioDisabled) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            audioDisabled = false;
        }
        long highlightedRecordingDirty = dirtyFlags & 0xf06L;
        // Net result: notRecording = highlighted && !recording.
        if (highlightedRecordingDirty != 0) {
            if (!highlighted) {
                notRecording = false;
            }
            if (highlightedRecordingDirty != 0) {
                if (notRecording) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            notRecording = false;
        }
        long audioEnabledDirty = dirtyFlags & 0xf06L;
        // From here the local audioEnabled means audioEnabled && highlighted && !recording.
        if (audioEnabledDirty != 0) {
            if (!notRecording) {
                audioEnabled = false;
            }
            if (audioEnabledDirty != 0) {
                if (audioEnabled) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            audioEnabled = false;
        }
        long selectedDirty = dirtyFlags & 0xf03L;
        // The local selected becomes selected && highlighted && !audioEnabled.
        if (selectedDirty != 0) {
            if (!audioDisabled) {
                selected = false;
            }
            if (selectedDirty != 0) {
                if (selected) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            selected = false;
        }
        // 0x20080000 joins 0x20000000 (local selected true) and 0x80000 (local audioEnabled true).
        // If either is set, progressReady = progress != 4; otherwise it is false. Example:
        // progress 3 gives true and progress 4 gives false.
        if ((dirtyFlags & 0x20080000L) != 0) {
            if (progress == 4) {
                progressReady = false;
            }
        }
        else {
            progressReady = false;
        }
        long progressBarDirty = dirtyFlags & 0xf06L;
        int progressBarVisibility;
        if (progressBarDirty != 0) {
            // Example: hasAudio false (so highlighted), recording false, audioEnabled true and
            // progress 2 give VISIBLE. The same values with recording true give GONE.
            boolean showProgress;
            if (audioEnabled) {
                showProgress = progressReady;
            }
            else {
                showProgress = false;
            }
            if (progressBarDirty != 0) {
                if (showProgress) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            progressBarVisibility = ((showProgress) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            progressBarVisibility = 0;
        }
        long wordTextDirty = dirtyFlags & 0xf03L;
        int wordTextVisibility;
        if (wordTextDirty != 0) {
            // Example: selected true, highlighted true, audioEnabled false and progress 0 show the
            // word text. Setting audioEnabled true, or progress to 4, hides it.
            if (!selected) {
                progressReady = false;
            }
            if (wordTextDirty != 0) {
                if (progressReady) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            wordTextVisibility = ((progressReady) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            wordTextVisibility = 0;
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The one delete listener goes to all three views, and a null listener clears the
            // click handler on each.
            this.icon.setOnClickListener(deleteClickListener);
            this.root.setOnClickListener(deleteClickListener);
            this.pronounceIcon.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0xf06L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The header gets its text before executeBindingsOn below, so the text shows in this
            // same pass.
            this.header.setText(text);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.wordText, wordTextDrawableRight);
            TextViewBindingAdapter.setText(this.wordText, wordTextText);
        }
        if ((dirtyFlags & 0xf03L) != 0) {
            this.wordText.setVisibility(wordTextVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.wordText.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.exampleText, sentenceTrans);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.exampleText.setVisibility(exampleTextVisibility);
        }
        // Runs the header's own pending bindings last, after its text has been set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
