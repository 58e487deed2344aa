/*
 * Concrete binding for the account item. Each setter stores its value, sets one dirty bit,
 * notifies listeners with the property's id and schedules a rebind. executeBindings takes and
 * clears the bits under a lock. It then applies only the properties whose bit, or the
 * invalidate-all bit, is set: the click listener goes on the root layout, and each enabled flag
 * picks the normal or the disabled drawable for its icon. setVariable routes properties given by
 * id to the same setters.
 */
package com.veldetro.andriod.care.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veldetro.andriod.care.R;

public class MytabSettingAccountItemBindingImpl extends MytabSettingAccountItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root layout at slot 0; it receives the click listener, which makes it the tap target for
     * the whole item.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The three icons sit at slots 1 to 3 of the bindings array. They are found by their binding
     * tags, not by id, since sViewsWithIds is null.
     */
    @NonNull
    private final android.widget.ImageView phoneIcon;
    @NonNull
    private final android.widget.ImageView wechatIcon;
    @NonNull
    private final android.widget.ImageView qqIcon;

    // 0x1 phoneEnabled, 0x2 clickListener, 0x4 wechatEnabled, 0x8 qqEnabled, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public MytabSettingAccountItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MytabSettingAccountItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneIcon = (android.widget.ImageView) bindings[1];
        this.phoneIcon.setTag(null);
        this.wechatIcon = (android.widget.ImageView) bindings[2];
        this.wechatIcon.setTag(null);
        this.qqIcon = (android.widget.ImageView) bindings[3];
        this.qqIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10, so the first pass applies every property
        // from its current value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each id matches the one the setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. Passing null for one of the boolean ids throws a
        // NullPointerException on unboxing.
        if (20 == variableId) {
            setPhoneEnabled((boolean) variable);
        }
        else if (53 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setWechatEnabled((boolean) variable);
        }
        else if (51 == variableId) {
            setQqEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneEnabled(boolean PhoneEnabled) {
        this.mPhoneEnabled = PhoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
    public void setWechatEnabled(boolean WechatEnabled) {
        this.mWechatEnabled = WechatEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setQqEnabled(boolean QqEnabled) {
        this.mQqEnabled = QqEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PhoneEnabled = mPhoneEnabled;
        android.view.View.OnClickListener ClickListener = mClickListener;
        boolean WechatEnabled = mWechatEnabled;
        boolean QqEnabled = mQqEnabled;
        android.graphics.drawable.Drawable phoneDrawable = null;
        android.graphics.drawable.Drawable qqDrawable = null;
        android.graphics.drawable.Drawable wechatDrawable = null;

        // The mask 0x11 tests the phone bit and the invalidate-all bit, so a full invalidate also
        // refreshes this icon. Example: after only setPhoneEnabled(false), dirtyFlags is 0x1. Then
        // 0x1 & 0x11 is nonzero, so the disabled phone drawable is loaded. Both 0x1 & 0x14 and 0x1
        // & 0x18 are zero, so the other icons are left as they are.
        if ((dirtyFlags & 0x11L) != 0) {
                if (PhoneEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (PhoneEnabled) {
                    // The drawable is loaded through the icon view's own resources, choosing
                    // either the normal resource or the _disable one.
                    phoneDrawable = getDrawableFromResource(phoneIcon, R.drawable.ic_app_phone);
                }
                else {
                    phoneDrawable = getDrawableFromResource(phoneIcon, R.drawable.ic_app_phone_disable);
                }
        }
        // The mask 0x14 covers the wechat bit and the invalidate-all bit.
        if ((dirtyFlags & 0x14L) != 0) {
                if (WechatEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (WechatEnabled) {
                    wechatDrawable = getDrawableFromResource(wechatIcon, R.drawable.ic_app_wechat);
                }
                else {
                    wechatDrawable = getDrawableFromResource(wechatIcon, R.drawable.ic_app_wechat_disable);
                }
        }
        // The mask 0x18 covers the qq bit and the invalidate-all bit.
        if ((dirtyFlags & 0x18L) != 0) {
                if (QqEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (QqEnabled) {
                    qqDrawable = getDrawableFromResource(qqIcon, R.drawable.ic_app_qq);
                }
                else {
                    qqDrawable = getDrawableFromResource(qqIcon, R.drawable.ic_app_qq_disable);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Setting a non-null listener also makes the root clickable.
            this.rootLayout.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Each drawable is applied only under the same mask that computed it, so the null
            // starting value of a skipped branch is never set on an icon.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.phoneIcon, phoneDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wechatIcon, wechatDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qqIcon, qqDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
