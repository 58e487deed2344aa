/*
 * Base binding for the search result layout, exposing the included title bar binding as a field.
 */
package com.cyvofen.client.friend.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Typed view holder for friend_search_result_activity_portrait: the included title bar.
 */
public abstract class FriendSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvofen.client.business.databinding.ActionBarBasicBinding titleBar;

    protected FriendSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.cyvofen.client.business.databinding.ActionBarBasicBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as a child, so it is rebound and given a lifecycle owner through
        // this binding.
        setContainedBinding(this.titleBar);
    }
}
