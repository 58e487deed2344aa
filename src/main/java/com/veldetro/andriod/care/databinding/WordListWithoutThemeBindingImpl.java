/*
 * Concrete binding for the word list screen. mapBindings fills a nine-slot array: slot 0 is the
 * root LinearLayout, slot 1 the included action bar, and slots 2 to 8 the id-mapped views. The
 * constructor passes those to the parent in its parameter order. Two dirty flags drive the pass.
 * 0x2, set by invalidateAll, makes executeBindings write the action bar's background color and
 * title from resources. 0x1 is set when the observed action bar reports a change to all of its
 * fields. Every pass ends by running the action bar's own pending bindings, and lifecycle owner
 * and invalidation are forwarded to it.
 */
package com.veldetro.andriod.care.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.R;

public class WordListWithoutThemeBindingImpl extends WordListWithoutThemeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots. The entry for slot 0 says the root contains an include
        // named action_bar_basic, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"action_bar_basic"},
                new int[] {1},
                new int[] {R.layout.action_bar_basic});
        // The ids fill slots 2 to 8, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigator, 2);
        sViewsWithIds.put(R.id.wordlist_edit_bar, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.sort, 5);
        sViewsWithIds.put(R.id.word_count_header, 6);
        sViewsWithIds.put(R.id.collect_word_review, 7);
        sViewsWithIds.put(R.id.placeholder, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WordListWithoutThemeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, action bar and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WordListWithoutThemeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, which onFieldChange handles as id 0, the action bar.
        super(bindingComponent, root, 1
            , (com.cyvofen.client.business.databinding.ActionBarBasicBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.cyvofen.client.business.widget.RoundedButton) bindings[4]
            , (com.cyvofen.main.customview.WordListNavigation) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.cyvofen.client.business.widget.RoundedButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag for the resource-derived action bar values. The action
                // bar is invalidated on its own in the next line.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too, because this pass
        // runs it.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id returns false and causes no
                // rebind.
                return onActionBarChanged((com.cyvofen.client.business.databinding.ActionBarBasicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onActionBarChanged(com.cyvofen.client.business.databinding.ActionBarBasicBinding ActionBar, int fieldId) {
        // field id 0 means that every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A change to the action bar alone sets 0x1 and skips these
        // writes, because color and title come from fixed resources.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionBar.setBackgroundColor(getColorFromResource(getRoot(), R.color.main_color_white));
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.word_list_word_list));
        }
        // Runs after the writes above so the action bar applies its pending bindings, including
        // work caused by the setters, in this same pass.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
