/*
 * Implements the single setting fragment binding by mapping inflated views into slots and pushing
 * the four bindable values into the included action bar binding, with changes batched in a bit
 * mask. Each setter stores its value, sets its own bit, notifies observers and requests a rebind.
 * executeBindings then takes the mask under the lock and pushes only the values whose bits, or the
 * all bit 0x20, are set. The included action bar follows this binding for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.client.business.databinding.ActionBarBasicBinding;

public class SingleSettingFragmentBindingImpl extends SingleSettingFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 1, the LinearLayout, includes action_bar_basic, and that binding lands
        // in slot 2. Slot 3 is the fragment container found by id, and slot 0 is the bottom sheet
        // root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_basic"},
            new int[] {2},
            new int[] {com.veldetro.andriod.care.R.layout.action_bar_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldetro.andriod.care.R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SingleSettingFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleSettingFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the single observed field is the action bar, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (ActionBarBasicBinding) bindings[2]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.bottomSheet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit 0x20, which every mask test in executeBindings includes,
                // so the next pass writes every value.
                dirtyFlags = 0x20L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included action bar also counts, since executeBindings runs that
        // binding at the end of its pass.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unlisted ids leave the result false, telling the caller this binding has no such
        // variable. The casts assume the matching type and unbox booleans, so a null for id 9 or
        // 83 throws.
        boolean variableSet = true;
        if (9 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (104 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setDark((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDark(boolean Dark) {
        this.dark = Dark;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x30, so a dark change recomputes the background color and
            // the dark theme together.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ActionBarBasicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(ActionBarBasicBinding ActionBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it in one locked step, so bits that a setter sets during
            // this pass stay for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        java.lang.String text = this.text;
        boolean dark = this.dark;
        int dynamicColor = 0;

        // Example: after setDark(true) the mask is 0x10, and 0x10 & 0x30 is nonzero, so bit 0x80
        // is added and the black main color is read. With dark false, bit 0x40 is added and the
        // white color is read instead.
        if ((dirtyFlags & 0x30L) != 0) {



                if (dark) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            if(dark) {
                    dynamicColor= getColorFromResource(getRoot(), com.veldetro.andriod.care.R.color.main_color_black);
            } else {
                    dynamicColor= getColorFromResource(getRoot(), com.veldetro.andriod.care.R.color.main_color_white);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.actionBar.setLeftClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.actionBar.setBackgroundColor(dynamicColor);
            this.actionBar.setDarkTheme(dark);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.actionBar.setBottomVisible(enabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionBar.setTitle(text);
        }
        // Lets the included action bar apply the values just pushed into it within this same pass.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): enabled
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): text
        flag 4 (0x10L): dark
        flag 5 (0x20L): all
        flag 6 (0x40L): @color/main_color_white
        flag 7 (0x80L): @color/main_color_black
    flag mapping end*/
}
