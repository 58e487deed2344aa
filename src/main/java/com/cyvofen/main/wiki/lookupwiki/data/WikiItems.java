/*
 * Lets a section expose the MediaItems it holds as a single collection.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import java.util.Collection;

public interface WikiItems {
    Collection<MediaItem> getItems();
}
