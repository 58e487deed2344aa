/*
 * Declares a presenter callback that is told through onReady, taking no arguments.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface ReadyContract {
    interface ReadyCallback extends WikiPresenter {
        void onReady();
    }
}
