/*
 * Binds thirteen action-bar values to seven views. Each setter stores a value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one pass,
 * recomputes only the values whose bits are set, and pushes them onto the views. dirtyFlags is
 * shared between the setters and executeBindings, and every access is guarded by synchronized
 * (this). Bit 0x2000 marks a full refresh and is part of every view-update mask, so the
 * invalidateAll call in the constructor makes the first pass apply every value. darkTheme picks
 * the back, close and share drawables and the title color, and it picks the subtitle color when
 * titleColor is 0.
 */
package com.cyvofen.client.business.databinding;

import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.client.business.BR;
import com.cyvofen.client.business.R;

public class ActionBarBinding extends ActionBarBasicBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone; all seven views come from binding indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.View containerView;

    // dirty flags
    private long dirtyFlags = -1;

    /**
     * mapBindings with a count of 7 collects the layout's bound views into an array indexed 0 to
     * 6, which the private constructor then casts by position.
     */
    public ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order. The 0 passed as local
        // field count means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.support.constraint.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3]);
        // Index 6 belongs to this subclass alone; it is not part of ActionBarBasicBinding.
        this.containerView = (android.view.View) bindings[6];
        // Each view's tag is cleared once it has been mapped. setRootTag then ties the root view
        // to this binding.
        this.containerView.setTag(null);
        this.leftIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.background.setTag(null);
        this.shareIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with the single full-refresh bit, so the first
        // executeBindings applies every value even though no setter has run.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than ORing it, which drops any pending per-field bits because the
     * full-refresh bit already reaches every view update. The rebind is requested after the lock
     * is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own dirty bits. It is true from construction until the first
     * executeBindings, and true again after any setter call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. For an id this layout doesn't declare it
     * returns false and changes nothing. The leftIconVisible and rightContainerVisible casts keep
     * Boolean, so a null can reach their defaults in executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.titleColor == variableId) {
            setTitleColor((int) variable);
        }
        else if (BR.bottomVisible == variableId) {
            setBottomVisible((boolean) variable);
        }
        else if (BR.shareClickListener == variableId) {
            setShareClickListener((View.OnClickListener) variable);
        }
        else if (BR.leftClickListener == variableId) {
            setLeftClickListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (BR.leftIconVisible == variableId) {
            setLeftIconVisible((Boolean) variable);
        }
        else if (BR.rightVisible == variableId) {
            setRightVisible((boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.rightContainerVisible == variableId) {
            setRightContainerVisible((Boolean) variable);
        }
        else if (BR.darkTheme == variableId) {
            setDarkTheme((boolean) variable);
        }
        else if (BR.rightClickListener == variableId) {
            setRightClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows one pattern: store the field, OR its own bit (0x1 here, up to 0x1000
     * for the last setter) under the lock, notify the property, then request a rebind. A nonzero
     * titleColor colors subtitleText, while 0 falls back to the theme color. titleText takes its
     * color from darkTheme alone.
     */
    @Override
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }

    /**
     * Bit 0x2 affects only containerView's visibility: true shows it, false sets it to GONE.
     */
    @Override
    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x4. The same listener is installed on both shareIcon and subtitleText.
     */
    @Override
    public void setShareClickListener(@Nullable View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x8 updates only leftIcon's click listener.
     */
    @Override
    public void setLeftClickListener(@Nullable View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leftClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10. A null or zero-length title sets titleText to GONE.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Bit 0x20. A non-null icon is shown on shareIcon as given. A null icon falls back to the
     * themed share drawable, which is why icon updates also read darkTheme.
     */
    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    /**
     * Bit 0x40. The color int is wrapped in a drawable and set as the background view's
     * background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }

    /**
     * Bit 0x80. A null value keeps leftIcon visible, and only an explicit false hides it.
     */
    @Override
    public void setLeftIconVisible(@Nullable Boolean leftIconVisible) {
        this.leftIconVisible = leftIconVisible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.leftIconVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x100 controls shareIcon's visibility only; closeIcon is governed by
     * rightContainerVisible.
     */
    @Override
    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rightVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x200. A null or zero-length subtitle sets subtitleText to GONE.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Bit 0x400 drives closeIcon's visibility. A null value hides it, which is the opposite of
     * leftIconVisible's null default.
     */
    @Override
    public void setRightContainerVisible(@Nullable Boolean rightContainerVisible) {
        this.rightContainerVisible = rightContainerVisible;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.rightContainerVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x800 appears in the titleColor and icon masks as well as its own. A theme change
     * therefore redraws the back and close icons and the title color, plus the share drawable when
     * icon is null and the subtitle color when titleColor is 0.
     */
    @Override
    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.darkTheme);
        super.requestRebind();
    }

    /**
     * Bit 0x1000. The listener goes on closeIcon, not shareIcon.
     */
    @Override
    public void setRightClickListener(@Nullable View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.rightClickListener);
        super.requestRebind();
    }

    /**
     * Copies and zeroes dirtyFlags inside the lock, then works only on the local copy, so a setter
     * that runs during the pass sets its bit for the next pass instead of losing it. Bits above
     * 0x2000 never come from setters. The pass ORs them into its local copy to record which branch
     * a condition took, and later blocks test them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field values are read after the flags are taken, and every later step uses these locals.
        int titleColor = this.titleColor;
        boolean bottomVisible = this.bottomVisible;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener leftClickListener = this.leftClickListener;
        java.lang.String title = this.title;
        android.graphics.drawable.Drawable icon = this.icon;
        int backgroundColor = this.backgroundColor;
        java.lang.Boolean leftIconVisible = this.leftIconVisible;
        boolean rightVisible = this.rightVisible;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean rightContainerVisible = this.rightContainerVisible;
        boolean darkTheme = this.darkTheme;
        android.view.View.OnClickListener rightClickListener = this.rightClickListener;
        boolean titleColorTestFlag = false;
        int bottomVisibleViewVISIBLEViewGONE = 0;
        int titleVisibleDynamicValue = 0;
        boolean iconIsNull = false;
        boolean leftIconVisibleIsNull = false;
        int rightVisibleViewVISIBLEViewGONE = 0;
        boolean subtitleIsEmpty = false;
        int subtitleVisibleViewGONEViewVISIBLE = 0;
        boolean rightContainerVisibleIsNull = false;
        android.graphics.drawable.Drawable leftIconButtonActionBarLightBackButtonActionBarDarkBack = null;
        android.graphics.drawable.Drawable closeIconButtonActionBarLightCloseButtonActionBarDarkClose = null;
        int titleTextColorMainColorWhiteMainColorBlack = 0;
        boolean rightContainerVisibleValue = false;
        int rightContainerVisibleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable shareIconButtonActionBarLightShareButtonActionBarDarkShare = null;
        int subtitleTextColorMainColorWhiteMainColorBlack = 0;
        // a null leftIconVisible keeps the back icon visible
        boolean leftIconVisibleValue = true;
        int leftIconVisibleViewVISIBLEViewGONE = 0;
        int subtitleTextColor = 0;
        boolean titleIsEmpty = false;

        // Mask 0x2801 covers titleColor, darkTheme and full refresh, because the subtitle color
        // depends on both values. titleColor 0 sets 0x10000, and that bit later triggers the
        // themed subtitle color lookup.
        if ((dirtyFlags & 0x2801L) != 0) {

                // read titleColor != 0
                titleColorTestFlag = titleColor != 0;
        if((dirtyFlags & 0x2801L) != 0) {
            if(titleColorTestFlag) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        }
        // Mask 0x2002 covers bottomVisible and full refresh. The resulting visibility is used only
        // for containerView.
        if ((dirtyFlags & 0x2002L) != 0) {
        if((dirtyFlags & 0x2002L) != 0) {
            if(bottomVisible) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }

                // read bottomVisible ? View.VISIBLE : View.GONE
                bottomVisibleViewVISIBLEViewGONE = bottomVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // TextUtils.isEmpty is true for both null and zero-length text, so either one hides
        // titleText.
        if ((dirtyFlags & 0x2010L) != 0) {

                // read TextUtils.isEmpty(title)
                titleIsEmpty = android.text.TextUtils.isEmpty(title);
        if((dirtyFlags & 0x2010L) != 0) {
            if(titleIsEmpty) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }

                // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleVisibleDynamicValue = titleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // darkTheme is in this mask because a null icon is replaced by a themed drawable. A null
        // icon sets 0x200000, which the theme block and the share lookup both test.
        if ((dirtyFlags & 0x2820L) != 0) {

                // read icon == null
                iconIsNull = icon == null;
        if((dirtyFlags & 0x2820L) != 0) {
            if(iconIsNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        }
        // Computed under the same mask as the later leftIconVisible block, so that block always
        // sees a fresh null test.
        if ((dirtyFlags & 0x2080L) != 0) {

                // read leftIconVisible == null
                leftIconVisibleIsNull = leftIconVisible == null;
        if((dirtyFlags & 0x2080L) != 0) {
            if(leftIconVisibleIsNull) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
        }
        }
        if ((dirtyFlags & 0x2100L) != 0) {
        if((dirtyFlags & 0x2100L) != 0) {
            if(rightVisible) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }

                // read rightVisible ? View.VISIBLE : View.GONE
                rightVisibleViewVISIBLEViewGONE = rightVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2200L) != 0) {

                // read TextUtils.isEmpty(subtitle)
                subtitleIsEmpty = android.text.TextUtils.isEmpty(subtitle);
        if((dirtyFlags & 0x2200L) != 0) {
            if(subtitleIsEmpty) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }

                // read TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE
                subtitleVisibleViewGONEViewVISIBLE = subtitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Must run before the rightContainerVisible value block, which reads this null test under
        // the same mask.
        if ((dirtyFlags & 0x2400L) != 0) {

                // read rightContainerVisible == null
                rightContainerVisibleIsNull = rightContainerVisible == null;
        if((dirtyFlags & 0x2400L) != 0) {
            if(rightContainerVisibleIsNull) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
        }
        }
        // Runs after the titleColor and icon blocks, so the 0x10000 and 0x200000 bits they set are
        // already present when it records the theme branch for those lookups. darkTheme true
        // selects the light back and close drawables and main_color_white for titleText. False
        // selects the dark drawables and main_color_black.
        if ((dirtyFlags & 0x2800L) != 0) {
        if((dirtyFlags & 0x2800L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000000L;
            }
        }
        if((dirtyFlags & 0x200000L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }

                // read darkTheme ? @drawable/button_action_bar_light_back : @drawable/button_action_bar_dark_back
                leftIconButtonActionBarLightBackButtonActionBarDarkBack = darkTheme ? getDrawableFromResource(leftIcon, R.drawable.button_action_bar_light_back) : getDrawableFromResource(leftIcon, R.drawable.button_action_bar_dark_back);

                // read darkTheme ? @drawable/button_action_bar_light_close : @drawable/button_action_bar_dark_close
                closeIconButtonActionBarLightCloseButtonActionBarDarkClose = darkTheme ? getDrawableFromResource(closeIcon, R.drawable.button_action_bar_light_close) : getDrawableFromResource(closeIcon, R.drawable.button_action_bar_dark_close);

                // read darkTheme ? @color/main_color_white : @color/main_color_black
                titleTextColorMainColorWhiteMainColorBlack = darkTheme ? getColorFromResource(titleText, R.color.main_color_white) : getColorFromResource(titleText, R.color.main_color_black);
        }
        // A null value becomes false, so closeIcon is GONE unless rightContainerVisible is
        // explicitly true.
        if ((dirtyFlags & 0x2400L) != 0) {

                // read rightContainerVisible == null ? false : rightContainerVisible
                rightContainerVisibleValue = rightContainerVisibleIsNull ? false : rightContainerVisible;
        if((dirtyFlags & 0x2400L) != 0) {
            if(rightContainerVisibleValue) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }

                rightContainerVisibleViewVISIBLEViewGONE = rightContainerVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Entered only when icon is null (0x200000) or titleColor is 0 (0x10000), the two cases
        // that need a themed lookup. Example: only darkTheme changes, titleColor is 0 and icon is
        // non-null. Then 0x10000 is set and 0x200000 is not, so the subtitle color is fetched and
        // the share drawable is not.
        if ((dirtyFlags & 0x210000L) != 0) {
        if((dirtyFlags & 0x2800L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000000L;
            }
        }
        if((dirtyFlags & 0x200000L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(darkTheme) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        // The themed share drawable is loaded only when icon is null: light for darkTheme, dark
        // otherwise.
        if((dirtyFlags & 0x200000L) != 0) {
            if(darkTheme) {
                    shareIconButtonActionBarLightShareButtonActionBarDarkShare = getDrawableFromResource(shareIcon, R.drawable.button_action_bar_light_share);
            }
            else {
                    shareIconButtonActionBarLightShareButtonActionBarDarkShare = getDrawableFromResource(shareIcon, R.drawable.button_action_bar_dark_share);
            }
        }
        // The themed subtitle color is needed only when titleColor is 0, since a nonzero
        // titleColor overrides it.
        if((dirtyFlags & 0x10000L) != 0) {
            if(darkTheme) {
                    subtitleTextColorMainColorWhiteMainColorBlack = getColorFromResource(subtitleText, R.color.main_color_white);
            }
            else {
                    subtitleTextColorMainColorWhiteMainColorBlack = getColorFromResource(subtitleText, R.color.main_color_black);
            }
        }
        }
        // leftIconVisibleValue starts as true and is overwritten only by a non-null
        // leftIconVisible, so null yields VISIBLE.
        if ((dirtyFlags & 0x2080L) != 0) {

                // read leftIconVisible == null ? true : leftIconVisible
                if (!leftIconVisibleIsNull) {
                        leftIconVisibleValue = leftIconVisible;
                }
        if((dirtyFlags & 0x2080L) != 0) {
            if(leftIconVisibleValue) {
                    dirtyFlags |= 0x80000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000L;
            }
        }

                leftIconVisibleViewVISIBLEViewGONE = leftIconVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: titleColor 0 with darkTheme false gives main_color_black. A nonzero titleColor
        // is used as it is, whatever the theme.
        if ((dirtyFlags & 0x2801L) != 0) {

                // read titleColor != 0 ? titleColor : themed color
                subtitleTextColor = titleColorTestFlag ? titleColor : subtitleTextColorMainColorWhiteMainColorBlack;
        }
        // read icon == null ? themed share drawable : icon
        android.graphics.drawable.Drawable shareIconDrawable = (dirtyFlags & 0x2820L) != 0 ? (iconIsNull ? shareIconButtonActionBarLightShareButtonActionBarDarkShare : icon) : null;
        // batch finished
        if ((dirtyFlags & 0x2008L) != 0) {
            // From here on, each view property is set only when one of the bits it depends on is
            // dirty; otherwise the view keeps its previous value.
            this.leftIcon.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconButtonActionBarLightBackButtonActionBarDarkBack);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconButtonActionBarLightCloseButtonActionBarDarkClose);
            this.titleText.setTextColor(titleTextColorMainColorWhiteMainColorBlack);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibleViewVISIBLEViewGONE);
        }
        // 0x3000 is the rightClickListener bit plus full refresh.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.closeIcon.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.closeIcon.setVisibility(rightContainerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // The color int is wrapped in a ColorDrawable before it is applied as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.background, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.shareIcon.setOnClickListener(shareClickListener);
            // subtitleText shares shareIcon's listener, so a tap on the subtitle acts like a tap
            // on the share icon.
            this.subtitleText.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            // shareIconDrawable was chosen under this same 0x2820 mask, so the value applied is
            // either the given icon or the themed fallback.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconDrawable);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.shareIcon.setVisibility(rightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // This is separate from the subtitle text update because the color depends on
            // titleColor and darkTheme rather than on subtitle.
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // containerView's visibility follows bottomVisible alone.
            this.containerView.setVisibility(bottomVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibleDynamicValue);
        }
    }

    /**
     * Returns false because this binding observes no fields; the local field count passed to the
     * base constructor is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
