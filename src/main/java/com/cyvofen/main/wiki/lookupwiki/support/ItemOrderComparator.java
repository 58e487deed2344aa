/*
 * Orders lookup items for display by a number derived from each item's class. An item scores 1001
 * times its type rank, and a section header scores 1000 times the rank of the item it wraps. As a
 * result, each header lands just before its items, and the types keep the order of the rank table.
 */
package com.cyvofen.main.wiki.lookupwiki.support;

import com.cyvofen.main.wiki.lookupwiki.data.BaseItem;
import com.cyvofen.main.wiki.lookupwiki.data.DeformList;
import com.cyvofen.main.wiki.lookupwiki.data.DeformationImage;
import com.cyvofen.main.wiki.lookupwiki.data.DetailedMean;
import com.cyvofen.main.wiki.lookupwiki.data.EnMeans;
import com.cyvofen.main.wiki.lookupwiki.data.Etyma;
import com.cyvofen.main.wiki.lookupwiki.data.MediaEntry;
import com.cyvofen.main.wiki.lookupwiki.data.RelatedWords;
import com.cyvofen.main.wiki.lookupwiki.data.SectionItem;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases;
import com.cyvofen.main.wiki.lookupwiki.data.WikiItem;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;

import java.util.HashMap;
import java.util.Map;

public class ItemOrderComparator {
    private static final int BASE_WEIGHT = 1000;

    /**
     * Lookup uses the exact runtime class; a class missing from this map yields null, and unboxing
     * that null in rankOf throws NullPointerException.
     */
    private static Map<Class, Integer> typeRanks = new HashMap<Class, Integer>() {{
        put(WordEntry.class,                1);
        put(DeformList.class,               2);
        put(SentenceItem.class,             3);
        put(DetailedMean.class,             4);
        put(MediaEntry.class,               5);
        put(ShortPhrases.class,             6);
        put(RelatedWords.Synonyms.class,   7);
        put(RelatedWords.Antonyms.class,   8);
        put(RelatedWords.SimilarWords2.class,  9);
        put(Etyma.class,                   10);
        put(EnMeans.class,                 11);
        put(DeformationImage.class,        12);
        put(WikiItem.class, 100);
    }};

    private static ItemOrderComparator instance;

    /**
     * Lazily creates the single shared instance; it carries no per-instance state, because the
     * rank table is static.
     */
    public static ItemOrderComparator getInstance() {
        if (instance == null) {
            synchronized (ItemOrderComparator.class) {
                if (instance == null) {
                    instance = new ItemOrderComparator();
                }
            }
        }
        return instance;
    }

    public int compare(BaseItem i1, BaseItem i2) {
        int r1 = rankOf(i1);
        int r2 = rankOf(i2);

        // Scores reach at most 100100 (WikiItem), so the subtraction stays within int range; a
        // negative result puts i1 first.
        return r1 - r2;
    }

    // A section header sorts just before the items of its own type.
    public int rankOf(BaseItem item) {
        // Example: a DeformList (rank 2) scores 2002 and its header scores 2000, while a
        // SentenceItem header scores 3000. Because every listed rank is at most 100, 1001*k stays
        // below 1000*(k+1), so no item passes the next type's header.
        if (!(item instanceof SectionItem)) {
            return (1 + BASE_WEIGHT) * typeRanks.get(item.getClass());
        } else {
            return (BASE_WEIGHT) * typeRanks.get(((SectionItem) item).getItem().getClass());
        }
    }
}
