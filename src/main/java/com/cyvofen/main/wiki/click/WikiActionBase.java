/*
 * Holds the state every wiki action shares: the list adapter and the host, both filled in by
 * WikiActionFactory.attach.
 */
package com.cyvofen.main.wiki.click;

import com.cyvofen.main.wiki.WikiAdapterBase;
import com.cyvofen.main.wiki.WikiHost;

public class WikiActionBase {
    protected WikiAdapterBase adapter;
    protected WikiHost host;
}
