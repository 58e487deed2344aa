/*
 * Declares the binding for a video row: a RelativeLayout item holding a FrameLayout container and
 * a WikiVideoView, plus a WordMediaRecord variable. It exposes the three views as final fields and
 * stores the record for getMedia, leaving setMedia to the implementing class. Inflate and bind
 * factories tie it to lookup_wiki_item_new_tv.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.veldetro.andriod.care.R;

public abstract class WikiVideoItemBinding extends ViewDataBinding {
    @Bindable
    protected WordMediaRecord mMedia;

    /**
     * The three views are final and set once by the constructor from the arguments the
     * implementing class passes.
     */
    @NonNull
    public final WikiVideoView video;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final RelativeLayout item;

    protected WikiVideoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout item
        , WikiVideoView video
        , FrameLayout videoContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
        this.video = video;
        this.videoContainer = videoContainer;
    }

    /**
     * Implementations decide whether a new record touches the views.
     */
    public abstract void setMedia(@Nullable WordMediaRecord Media);
    @Nullable
    public WordMediaRecord getMedia() {
        return mMedia;
    }

    @NonNull
    public static WikiVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WikiVideoItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_tv, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WikiVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WikiVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root.
        return android.databinding.DataBindingUtil.<WikiVideoItemBinding>inflate(inflater, R.layout.lookup_wiki_item_new_tv, null, false, bindingComponent);
    }
    public static WikiVideoItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WikiVideoItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from lookup_wiki_item_new_tv.
        return (WikiVideoItemBinding)bind(bindingComponent, view, R.layout.lookup_wiki_item_new_tv);
    }
}
