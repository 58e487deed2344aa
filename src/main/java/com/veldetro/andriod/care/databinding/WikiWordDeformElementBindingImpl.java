/*
 * Concrete binding that copies a WordDeform's pronunciation and meaning strings into two
 * TextViews. setDeform moves observation slot 0 to the new object, sets bit 0x1 and requests a
 * rebind. A whole-object change notification from the observed deform sets the same bit through
 * onChangeDeform. executeBindings reads and clears the flags under the lock; when bit 0x1 or the
 * full-refresh bit 0x2 is set, it writes both texts.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WikiWordDeformElementBindingImpl extends WikiWordDeformElementBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WikiWordDeformElementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WikiWordDeformElementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes pronunciation and slot 2 meaning; the 1 is the observed-field count, used
        // for the deform.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, kept in a private field only so its tag can be cleared;
        // it has no public accessor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pronunciation.setTag(null);
        this.meaning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the first pass write both texts even before any deform is set,
                // so both start from null.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false; a value that is not a WordDeform throws ClassCastException.
        if (48 == variableId) {
            setDeform((com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeform(@Nullable com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform Deform) {
        // Unregisters the previous deform and observes the new one in slot 0; null just
        // unregisters it.
        updateRegistration(0, Deform);
        this.mDeform = Deform;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeform((com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeform(com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform Deform, int fieldId) {
        // Only field id 0 marks the deform dirty; other ids return false and cause no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform deform = mDeform;
        java.lang.String deformPronunciation = null;
        java.lang.String deformMeaning = null;

        // Bit 0x1 or 0x2 triggers the reads. A null deform leaves both strings null, so both
        // TextViews are cleared instead of keeping text from an earlier deform.
        if ((dirtyFlags & 0x3L) != 0) {

            if (deform != null) {
                // read deform.pronunciation
                deformPronunciation = deform.pronunciation;
                // read deform.meaning
                deformMeaning = deform.meaning;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pronunciation, deformPronunciation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meaning, deformMeaning);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deform
        flag 1 (0x2L): null
    flag mapping end*/
}
