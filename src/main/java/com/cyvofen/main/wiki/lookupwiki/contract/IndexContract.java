/*
 * Declares a presenter callback that is told the new index whenever it changes.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface IndexContract {
    interface IndexCallback extends WikiPresenter {
        void onIndexChanged(int newIndex);
    }
}
