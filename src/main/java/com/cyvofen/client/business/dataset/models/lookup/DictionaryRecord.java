/*
 * Plain holder of one dictionary entry, keyed by topic id, with public fields only.
 */
package com.cyvofen.client.business.dataset.models.lookup;

/**
 * A dictionary entry: the word of a topic with its Chinese meaning and accent.
 */
public class DictionaryRecord {

    public int topicId;
    public String word;
    public String meanCn;
    public String accent;
}
