/*
 * Declares a presenter callback that is invoked through onToggle with no arguments.
 */
package com.cyvofen.main.wiki.lookupwiki.contract;

import com.cyvofen.main.wiki.lookupwiki.WikiPresenter;

public interface ToggleContract {
    interface ToggleCallback extends WikiPresenter {
        void onToggle();
    }
}
