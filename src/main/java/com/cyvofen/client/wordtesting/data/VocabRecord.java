/*
 * Gson fills both fields from the records asset by reflection. VocabRecordStore chooses a record
 * by comparing vocab with a measured value.
 */
package com.cyvofen.client.wordtesting.data;

/**
 * What a measured vocabulary means: the description that applies from vocab words upwards.
 */
public class VocabRecord {
    private int vocab;
    private String description;

    public int getVocab() {
        return vocab;
    }

    public String getDescription() {
        return description;
    }
}
