/*
 * Checks EtymaSplitter.split on two cases: etyma parts that spell the word cut it while keeping
 * the word's own letter case, and parts that do not spell it give an empty list.
 */
package com.cyvofen.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** The word is cut into the parts its etyma names, or not at all when they don't spell it. */
public class EtymaSplitterTest {

    @Test
    public void cutsTheWordAlongItsEtyma() {
        // "ap" and "ply" together spell "apply", so the word is cut after two letters. "ad" does
        // not match the start of the word.
        assertEquals(Arrays.asList("Ap", "ply"), EtymaSplitter.split("Apply", "ap-(to) + ply(fold)"));
        assertTrue(EtymaSplitter.split("apply", "ad(to) + ply(fold)").isEmpty());
    }
}
