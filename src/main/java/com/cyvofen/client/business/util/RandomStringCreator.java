/*
 * Builds random strings of lowercase letters and digits from one shared SecureRandom; the two
 * public methods differ only in length.
 */
package com.cyvofen.client.business.util;

import java.security.SecureRandom;

/**
 * Random pieces for share links: a short letters-and-digits segment, a sub-domain label.
 */
public final class RandomStringCreator {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringCreator() {
    }

    /**
     * Six characters from 36 symbols give 36^6 = 2,176,782,336 possible values.
     */
    public static String bornNumCharString() {
        return born(6);
    }

    /**
     * Four characters give 36^4 = 1,679,616 possible labels.
     */
    public static String bornDomain() {
        return born(4);
    }

    private static String born(int length) {
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) picks each index from 0 to 35 with equal chance.
            s.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return s.toString();
    }
}
