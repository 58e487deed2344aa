/*
 * Abstract binding for the activity_daka_page layout. It holds final references to the layout's
 * bottom sheet, images, text views and content frame, plus a bindable DakaViewModel that a
 * concrete subclass sets. The static inflate and bind helpers resolve to that layout and fall back
 * to the default DataBindingComponent when none is given.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

abstract public class DakaPageBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheet;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView wordCountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView retryText;
    // variables
    @Bindable
    protected com.cyvofen.main.activity.daka.dakapage.DakaViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots a subclass may register. The views are stored as
     * given and are final, so they cannot be swapped after construction.
     */
    protected DakaPageBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.flipboard.bottomsheet.BottomSheetLayout bottomSheet
        , ImageView backImage
        , ImageView addImage
        , TextView titleText
        , TextView dateText
        , TextView wordCountText
        , TextView timeText
        , android.widget.FrameLayout contentFrame
        , TextView statusText
        , TextView submitText
        , TextView retryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.backImage = backImage;
        this.addImage = addImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.wordCountText = wordCountText;
        this.timeText = timeText;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
        this.submitText = submitText;
        this.retryText = retryText;
    }
    /**
     * The getter below returns whatever the subclass last stored, which is null until a model is
     * set.
     */
    public abstract void setViewModel(@Nullable com.cyvofen.main.activity.daka.dakapage.DakaViewModel ViewModel);
    @Nullable
    public com.cyvofen.main.activity.daka.dakapage.DakaViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DakaPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DakaPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Every inflate variant passes the same layout id, so all of them yield this binding type.
        return android.databinding.DataBindingUtil.<DakaPageBinding>inflate(inflater, R.layout.activity_daka_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DakaPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DakaPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DakaPageBinding>inflate(inflater, R.layout.activity_daka_page, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; no new views are created.
     */
    public static DakaPageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DakaPageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the framework which binding class to build for the view.
        return (DakaPageBinding) bind(bindingComponent, view, R.layout.activity_daka_page);
    }
}
