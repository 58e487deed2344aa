/*
 * Merges the video view's fullscreen and toggle listeners with WikiPresenter into one callback
 * type that adds no methods.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface VideoContract {
    interface VideoCallback extends WikiVideoView.OnFullscreenListener, WikiVideoView.OnToggleListener, WikiPresenter {
    }
}
