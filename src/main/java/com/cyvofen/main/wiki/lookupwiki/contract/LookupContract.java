/*
 * Pairs the lookup screen's view with its presenter. The view receives the item list, a loading
 * flag, video bindings and the fullscreen state, and it also acts as a bottom-sheet host and as a
 * result callback typed on the presenter. The presenter is given a word, a collected card, a group
 * with a finish listener or a media controller to show. It reacts to width changes, reports its
 * visibility, and offers retry, refresh and collect-state sync.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.main.collect.CollectManager;
import com.cyvofen.main.customview.BottomSheetHost;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.lookupwiki.ResultCallback;
import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;
import com.cyvofen.main.wiki.lookupwiki.data.BaseItem;
import com.cyvofen.main.wiki.lookupwiki.data.MediaItem;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.veldetro.andriod.care.databinding.WikiVideoItemBinding;

import java.util.List;

public interface LookupContract {
    interface LookupView extends BottomSheetHost, ResultCallback<LookupPresenter> {
        void showItems(List<BaseItem> items);
        void setLoading(final boolean show);
        void bindVideo(WikiVideoItemBinding binding, MediaItem item, boolean fullscreen);
        void setFullscreen(boolean show);
    }

    interface LookupPresenter extends WikiPresenter {
        void showWord(Word w);
        void showCard(CollectManager wiki);
        void onSizeChanged(int newWidth, int oldWidth);
        void showMediaController(MediaController c);
        void showGroup(OnWikiFinishListener stateListener);
        boolean isVisible();

        void retry();
        void refresh();

        void syncCollectState();
    }
}
