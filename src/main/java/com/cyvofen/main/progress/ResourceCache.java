/*
 * Holds up to 200 saved word entries in an LRU map keyed by topic id.
 * OfflineResourceManager.loadDay fills it through load, and screens read it with get.
 */
package com.cyvofen.main.progress;

import android.util.LruCache;

import com.cyvofen.online.resource_api.TopicResourceV2;

import java.io.File;

/** The offline word entries of the loaded study day, held in memory by topic id. */
public final class ResourceCache {

    private static final ResourceCache INSTANCE = new ResourceCache();
    private static final int MAX_WORDS = 200;

    /**
     * Sized by entry count, since sizeOf is not overridden; the 201st put drops the least recently
     * used word.
     */
    private final LruCache<Integer, TopicResourceV2> words = new LruCache<>(MAX_WORDS);

    private ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    /** The word's entry read from the offline folder, or null when it is not loaded. */
    public TopicResourceV2 get(int topicId) {
        return words.get(topicId);
    }

    public void evictAll() {
        words.evictAll();
    }

    /** Reads up to MAX_WORDS saved entries of a book's offline folder. */
    void load(File bookDir) {
        // Only all-digit names pass, so the total file is skipped.
        File[] files = bookDir.listFiles((d, name) -> name.matches("\\d+"));
        // Stops after MAX_WORDS files in listing order, and earlier entries are not cleared first.
        for (int i = 0; files != null && i < files.length && i < MAX_WORDS; i++) {
            TopicResourceV2 entry = OfflineResourceManager.readWord(files[i]);
            if (entry != null) {
                // Unreadable files are left out instead of failing the load.
                words.put(Integer.valueOf(files[i].getName()), entry);
            }
        }
    }
}
