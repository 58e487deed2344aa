/*
 * Maps a topic id to its tag id by integer division.
 */
package com.cyvofen.client.business.util;

/**
 * The word-set tag of a topic: topic ids are numbered in blocks of 100000 per tag.
 */
public final class TopicIdMapingUtils {

    private TopicIdMapingUtils() {
    }

    public static int getTagId(int topicId) {
        // For example, 1234567 / 100000 = 12.
        return topicId / 100000;
    }
}
