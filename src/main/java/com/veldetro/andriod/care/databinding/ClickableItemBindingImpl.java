/*
 * Binds a settings-row layout: seven variables, set directly or through setVariable, become text,
 * visibility, an image, a click listener and a background on six views. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object lock, announces its property id and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * touches only the views whose inputs changed. Bit 7 is the invalidate-all bit: invalidateAll sets
 * it alone, and every mask in executeBindings contains 0x80, so a full invalidation refreshes all
 * six views.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

/**
 * iconView, arrowView and titleView are handed to the superclass constructor, while the root
 * container, divider and subtitleView are kept as private fields here.
 */
public class ClickableItemBindingImpl extends MytabSettingBasicItemBinding {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView subtitleView;

    /**
     * mapBindings walks the inflated tree into a six-slot array, which the private constructor
     * then unpacks by index.
     */
    public ClickableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is iconView, 1 is arrowView, 2 is titleView, 0 is the root container, 3 is the
        // divider and 4 is subtitleView; the three passed up must follow the superclass parameter
        // order. The 0 is the count of observable local fields, which is why onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // bind so that every view gets its initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value with bit 7
                // alone, which every mask below still matches.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll runs until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric ids that the setters also pass to notifyPropertyChanged, and
     * returns false for any other id. The casts are unchecked: a wrong type throws
     * ClassCastException, and a null for the primitive variables, ids 64 and 17, throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (64 == variableId) {
                setShowArrow((boolean) variable);
            }
            else if (53 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (6 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (27 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (40 == variableId) {
                setIcon((android.graphics.drawable.Drawable) variable);
            }
            else if (37 == variableId) {
                setSwitchOn((java.lang.Boolean) variable);
            }
            else if (17 == variableId) {
                setEndIconVisibility((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter runs in the same order: store the field, set its bit under the lock, notify,
     * then request a rebind, so the pass that runs sees both the new value and its bit.
     */
    @Override
    public void setShowArrow(boolean ShowArrow) {
        this.mShowArrow = ShowArrow;
        synchronized(this) {
            // Bits follow the flag mapping at the end of the class: showArrow is bit 0, and so on
            // up to endIconVisibility at bit 6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSwitchOn(@Nullable java.lang.Boolean SwitchOn) {
        this.mSwitchOn = SwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEndIconVisibility(int EndIconVisibility) {
        this.mEndIconVisibility = EndIconVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Returns false because nothing is observed; the binding was built with zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing mDirtyFlags in one locked step means a setter that runs during binding
     * leaves its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showArrow = this.mShowArrow;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        android.graphics.drawable.Drawable icon = this.mIcon;
        java.lang.Boolean switchOn = this.mSwitchOn;
        int endIconVisibility = this.mEndIconVisibility;
        boolean safeUnboxSwitchOn = false;
        boolean switchOnIsNull = false;
        int backgroundColorSwitchOn = 0;
        boolean subtitleEmpty = false;
        boolean iconIsBindNull = false;
        int arrowViewVisibilityShowArr = 0;
        int arrowViewVisibilityMainIco = 0;
        int subtitleViewVisibility = 0;

        // Mask 0x81 means showArrow or invalidate-all: true gives VISIBLE and false gives GONE,
        // and the result is applied to the divider further down.
        if ((dirtyFlags & 0x81L) != 0) {
            if((dirtyFlags & 0x81L) != 0) {
                if(showArrow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read showArrow ? View.VISIBLE : View.GONE
                arrowViewVisibilityShowArr = ((showArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // TextUtils.isEmpty treats null and "" alike, so a subtitle of "" hides subtitleView while
        // "a" shows it.
        if ((dirtyFlags & 0x88L) != 0) {

                // read TextUtils.isEmpty(subtitle)
                subtitleEmpty = TextUtils.isEmpty(subtitle);
            if((dirtyFlags & 0x88L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE
                subtitleViewVisibility = ((subtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x90 covers icon: a null drawable gives GONE for arrowView, and any drawable gives
        // VISIBLE.
        if ((dirtyFlags & 0x90L) != 0) {

                // read icon == null
                iconIsBindNull = (icon) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(iconIsBindNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read icon == null ? View.GONE : View.VISIBLE
                arrowViewVisibilityMainIco = ((iconIsBindNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The null check comes first so that the unboxing in the next block cannot throw.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read switchOn == null
                switchOnIsNull = (switchOn) == (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(switchOnIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A null switchOn counts as false, so null and FALSE both pick main_color_white and only
        // TRUE picks main_color_item_press, which is looked up through the container view.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read switchOn == null ? false : switchOn.booleanValue()
                safeUnboxSwitchOn = ((switchOnIsNull) ? (false) : (switchOn.booleanValue()));
            if((dirtyFlags & 0xa0L) != 0) {
                if(safeUnboxSwitchOn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read switchOn ? @color/main_color_item_press : @color/main_color_white
                backgroundColorSwitchOn = ((safeUnboxSwitchOn) ? ((getColorFromResource(container, R.color.main_color_item_press))) : ((getColorFromResource(container, R.color.main_color_white))));
        }

        // Mask 0xc0: the raw int goes straight to iconView.setVisibility, so it is expected to be
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.iconView.setVisibility(endIconVisibility);
        }
        // arrowView gets both the drawable and the visibility derived from it, so passing null
        // clears the image and hides the view in the same pass.
        if ((dirtyFlags & 0x90L) != 0) {

            this.arrowView.setVisibility(arrowViewVisibilityMainIco);
            this.arrowView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColorSwitchOn));
        }
        // Mask 0x82: the listener, including null, is set on the whole container, which makes the
        // entire row the click target.
        if ((dirtyFlags & 0x82L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.divider.setVisibility(arrowViewVisibilityShowArr);
        }
        // Text and visibility are written together, so an empty subtitle is both cleared and
        // hidden.
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        // Mask 0x84 updates only the title text; its visibility is never changed here.
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showArrow
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): icon
        flag 5 (0x20L): switchOn
        flag 6 (0x40L): endIconVisibility
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
