/*
 * Both callbacks pass in the SearchFragment itself, so a host that owns several search fragments
 * can tell them apart.
 */
package com.cyvofen.client.wordlock.fragment;

import com.cyvofen.client.business.lookup.Word;

/**
 * The parent fragment of a SearchFragment: it hears which word was chosen and when the search
 * closed.
 */
public interface SearchHost {
    void onSearchWordChosen(SearchFragment fragment, Word word);

    void onSearchClosed(SearchFragment fragment);
}
