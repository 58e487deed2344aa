package com.cyvofen.client.business.dataset.models;

/**
 * A word's id across books: the book id in the high 32 bits, the topic id in the low 32 bits.
 */
public final class UniverseTopicId {

    private UniverseTopicId() {
    }

    public static long make(int bookId, int topicId) {
        return ((long) bookId << 32) | (topicId & 0xFFFFFFFFL);
    }

    public static int getTopicId(long universeTopicId) {
        return (int) universeTopicId;
    }

    public static int getBookId(long universeTopicId) {
        return (int) (universeTopicId >>> 32);
    }
}
