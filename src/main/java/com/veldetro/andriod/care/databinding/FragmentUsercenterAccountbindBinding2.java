/*
 * Holds the views of the linked-accounts layout and applies one variable, the click listener, to
 * the root LinearLayout. Each setter stores its value, sets that variable's bit in mDirtyFlags
 * under the object lock and calls requestRebind; executeBindings later takes and clears the bits
 * and updates the views. Of the seven variables only clickListener ever reaches a view, and only
 * setClickListener and setViewModel can be reached through setVariable. The constructor must run
 * mapBindings first, because every view field is taken from the array it returns.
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
 * Binds fragment_usercenter_accountbind, the rows of linked accounts; the click listener goes on the root.
 */
public class FragmentUsercenterAccountbindBinding2 extends FragmentUsercenterAccountbindBinding {

    /**
     * Both tables are null: no included layouts and no id-only views, so mapBindings finds every
     * view from the layout's binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root into an array of 29 slots; slot 0 is the root LinearLayout and slots
     * 1 to 28 go to the superclass constructor in that order.
     */
    public FragmentUsercenterAccountbindBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentUsercenterAccountbindBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type expected at a slot; a layout whose view at that slot has
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Resets the tag of every mapped view to null once the array has been built.
        this.wechatTitle.setTag(null);
        this.wechatStatus.setTag(null);
        this.wechatIcon.setTag(null);
        this.wechatUnbindLabel.setTag(null);
        this.wechatDetail.setTag(null);
        this.wechatHint.setTag(null);
        this.phoneIcon.setTag(null);
        this.phoneTitle.setTag(null);
        this.phoneStatus.setTag(null);
        this.phoneDetail.setTag(null);
        this.emailIcon.setTag(null);
        this.emailTitle.setTag(null);
        this.emailStatus.setTag(null);
        this.emailDetail.setTag(null);
        this.ssoTitle.setTag(null);
        this.ssoIcon.setTag(null);
        this.ssoStatus.setTag(null);
        this.ssoContainer.setTag(null);
        this.ssoDetail.setTag(null);
        this.qqIcon.setTag(null);
        this.qqTitle.setTag(null);
        this.passwordTitle.setTag(null);
        this.passwordIcon.setTag(null);
        this.passwordStatus.setTag(null);
        this.passwordDetail.setTag(null);
        this.bindHint.setTag(null);
        this.hintIcon.setTag(null);
        this.hintTitle.setTag(null);
        // The root is kept in a private field because it is the only view executeBindings writes
        // to.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x80 set so the first executeBindings applies the root listener even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier bits are dropped and the all-ones start value
            // becomes 0x80; that one bit is enough because the only view update tests it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits such as 0x1 or 0x4 whose change updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 89 goes to setClickListener and id 4 to setViewModel; any other id returns false and
        // stores nothing, so the remaining setters are reached only by direct calls.
        if (89 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.cyvofen.client.business.view.loadingview.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindStatus(int BindStatus) {
        this.mBindStatus = BindStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is one of the two bits executeBindings tests, so this is the setter whose
            // value reaches a view.
            mDirtyFlags |= 0x2L;
        }
        // Only this setter and setViewModel notify observers, using the same ids that setVariable
        // accepts.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setBound(boolean Bound) {
        this.mBound = Bound;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setWechatInfo(@Nullable com.cyvofen.main.activity.userinfo.data.AccountBindingMgr.BindInfo WechatInfo) {
        this.mWechatInfo = WechatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setQqInfo(@Nullable com.cyvofen.main.activity.userinfo.data.AccountBindingMgr.BindInfo QqInfo) {
        this.mQqInfo = QqInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setPhoneInfo(@Nullable com.cyvofen.main.activity.userinfo.data.AccountBindingMgr.BindInfo PhoneInfo) {
        this.mPhoneInfo = PhoneInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cyvofen.client.business.view.loadingview.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter called while this pass runs
        // sets its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x82 covers clickListener and the invalidateAll bit. Example: right after
        // invalidateAll the flags are 0x80, 0x80 & 0x82 is nonzero and the listener is set, null
        // if none was given; after only setBindStatus the flags are 0x1, 0x1 & 0x82 is zero and
        // the root is left alone.
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindStatus
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): bound
        flag 3 (0x8L): wechatInfo
        flag 4 (0x10L): qqInfo
        flag 5 (0x20L): phoneInfo
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
