/*
 * Declares a presenter callback that is invoked through onPlay with no arguments.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface PlayContract {
    interface PlayCallback extends WikiPresenter {
        void onPlay();
    }
}
