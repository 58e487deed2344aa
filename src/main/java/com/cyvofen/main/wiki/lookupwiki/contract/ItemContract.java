/*
 * Declares a presenter that can load, refresh and retry its item, plus release2.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface ItemContract {
    interface ItemPresenter extends WikiPresenter {
        void retry();

        void load();

        void refresh();

        void release2();
    }
}
