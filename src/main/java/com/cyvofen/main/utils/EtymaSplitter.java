/*
 * Walks the "+"-separated etyma pieces in order. Each piece is reduced to its lowercase Latin
 * letters and must continue the word at the current offset. The matched slices of the original
 * word, with their case kept, are collected. Any mismatch, letters left over at the end, or fewer
 * than two parts gives an empty list.
 */
package com.cyvofen.main.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Splits a word into the parts its etyma text names, e.g. "in(不)+cred(相信)+ible(能…的)" splits
 * "incredible" into "in", "cred", "ible". The parts are cut from the word itself; when the etyma
 * parts don't spell the word, the result is empty.
 */
public final class EtymaSplitter {

    private EtymaSplitter() {
    }

    public static List<String> split(String word, String etyma) {
        if (word == null || etyma == null) {
            return Collections.emptyList();
        }
        List<String> parts = new ArrayList<>();
        int pos = 0;
        for (String piece : etyma.split("\\+")) {
            // Drops everything from the first ASCII or full-width opening parenthesis, then every
            // non-letter, so "cred(相信)" becomes "cred".
            String letters = piece.replaceAll("[(（].*$", "").replaceAll("[^A-Za-z]", "").toLowerCase(Locale.US);
            // A piece with no letters, such as one left by a stray "+", is skipped without moving
            // pos.
            if (letters.isEmpty()) {
                continue;
            }
            if (!word.toLowerCase(Locale.US).startsWith(letters, pos)) {
                return Collections.emptyList();
            }
            parts.add(word.substring(pos, pos + letters.length()));
            pos += letters.length();
        }
        // A single part would be the whole word, so it does not count as a split; "in+cred" on
        // "incredible" stops at pos 6 of 10 and gives an empty list.
        return pos == word.length() && parts.size() > 1 ? parts : Collections.<String>emptyList();
    }
}
