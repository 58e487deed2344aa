/*
 * Declares the binding type for R.layout.fragment_mytab. It holds the layout's public views, seven
 * included MytabSettingBasicItemBinding items, and three variables: a MyTabViewModel, a
 * MainNotificationViewModel and an unread flag, whose setters a subclass implements. The
 * constructor stores each view and links every included item binding to this one. The static
 * inflate and bind methods create instances through DataBindingUtil and cast them to this type.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.main.activity.mytab.MyTabViewModel;
import com.cyvofen.main.model.live.MainNotificationViewModel;
import com.veldetro.andriod.care.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentMytabBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once in the constructor, so an instance refers to the
     * same views for its whole lifetime.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView logoImage;
    /**
     * headerItem and itemFirst through itemSixth are child bindings of included layouts rather
     * than plain views; their own views and variables are reached through them.
     */
    @NonNull
    public final MytabSettingBasicItemBinding headerItem;
    @NonNull
    public final MytabSettingBasicItemBinding itemFirst;
    @NonNull
    public final MytabSettingBasicItemBinding itemSecond;
    @NonNull
    public final MytabSettingBasicItemBinding itemThird;
    @NonNull
    public final MytabSettingBasicItemBinding itemFourth;
    @NonNull
    public final MytabSettingBasicItemBinding itemFifth;
    @NonNull
    public final MytabSettingBasicItemBinding itemSixth;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected MyTabViewModel mViewModel;
    @Bindable
    protected MainNotificationViewModel mNotificationViewModel;
    /**
     * A primitive field, so it reads false until setUnread stores a value.
     */
    @Bindable
    protected boolean mUnread;

    /**
     * The parameters come in the order the subclass resolved them. Adding or reordering a view
     * means changing this signature and its caller together.
     */
    protected FragmentMytabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , RoundedImageView avatarImage
        , TextView titleText
        , NestedScrollView scrollView
        , View topDivider
        , View bottomDivider
        , ImageView logoImage
        , MytabSettingBasicItemBinding headerItem
        , MytabSettingBasicItemBinding itemFirst
        , MytabSettingBasicItemBinding itemSecond
        , MytabSettingBasicItemBinding itemThird
        , MytabSettingBasicItemBinding itemFourth
        , MytabSettingBasicItemBinding itemFifth
        , MytabSettingBasicItemBinding itemSixth
        , TextView emptyText
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView nameText
        , TextView levelText
        , TextView countText
        , TextView timeText
    ) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.logoImage = logoImage;
        this.headerItem = headerItem;
        // setContainedBinding records this binding as the container of each item binding, so
        // rebind requests from the item are routed through this binding.
        setContainedBinding(this.headerItem);
        this.itemFirst = itemFirst;
        setContainedBinding(this.itemFirst);
        this.itemSecond = itemSecond;
        setContainedBinding(this.itemSecond);
        this.itemThird = itemThird;
        setContainedBinding(this.itemThird);
        this.itemFourth = itemFourth;
        setContainedBinding(this.itemFourth);
        this.itemFifth = itemFifth;
        setContainedBinding(this.itemFifth);
        this.itemSixth = itemSixth;
        setContainedBinding(this.itemSixth);
        this.emptyText = emptyText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.nameText = nameText;
        this.levelText = levelText;
        this.countText = countText;
        this.timeText = timeText;
    }

    /**
     * Each abstract setter has to store its value in the matching field for the getter beside it
     * to return it.
     */
    public abstract void setViewModel(@Nullable MyTabViewModel ViewModel);
    @Nullable
    public MyTabViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setNotificationViewModel(@Nullable MainNotificationViewModel NotificationViewModel);
    @Nullable
    public MainNotificationViewModel getNotificationViewModel() {
        return mNotificationViewModel;
    }
    public abstract void setUnread(boolean Unread);
    public boolean isUnread() {
        return mUnread;
    }

    @NonNull
    public static FragmentMytabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil.getDefaultComponent(). All four
        // inflate fragment_mytab and cast the result.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMytabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentMytabBinding)android.databinding.DataBindingUtil.<FragmentMytabBinding>inflate(inflater, R.layout.fragment_mytab, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMytabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMytabBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // The root is inflated with no parent and is not attached, so the caller adds it to a
        // container.
        return (FragmentMytabBinding)android.databinding.DataBindingUtil.<FragmentMytabBinding>inflate(inflater, R.layout.fragment_mytab, null, false, component);
    }
    public static FragmentMytabBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_mytab, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMytabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The fragment_mytab layout id tells DataBindingUtil which binding to produce for the
        // view, and the result is cast to this type.
        return (FragmentMytabBinding)bind(component, view, R.layout.fragment_mytab);
    }
}
