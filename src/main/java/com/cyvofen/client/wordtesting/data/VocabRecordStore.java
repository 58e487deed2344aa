/*
 * Loads the records asset lazily: findByVocab calls load whenever records is null, so a failed
 * read is tried again on every lookup. load parses every type's list but keeps only the one at
 * index type. findByVocab then scans that list for the last record whose vocab does not exceed the
 * measured value.
 */
package com.cyvofen.client.wordtesting.data;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The vocabulary descriptions of one test type (0 reading, 1 listening), read from assets
 * wordtesting/vocab_records.json on first use; each list there is ordered by vocab.
 */
public class VocabRecordStore {
    private final int type;
    private List<VocabRecord> records;

    public VocabRecordStore(int type) {
        this.type = type;
    }

    public void load() {
        Reader reader = null;
        try {
            reader = new InputStreamReader(
                    AppModule.getContext().getAssets().open("wordtesting/vocab_records.json"), "UTF-8");
            List<List<VocabRecord>> all = new Gson().fromJson(reader,
                    new TypeToken<List<List<VocabRecord>>>() {
                    }.getType());
            // A null parse result or an out-of-range type throws here. The catch below takes it
            // and records stays null.
            records = all.get(type);
        } catch (Exception e) {
            Logger2.error("VocabRecordStore", "vocabulary records unreadable", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger2.error("VocabRecordStore", "vocabulary records unreadable", e);
                }
            }
        }
    }

    /** The record for a vocabulary of vocab words; null below the first or when unreadable. */
    public VocabRecord findByVocab(int vocab) {
        if (records == null) {
            load();
        }
        VocabRecord found = null;
        if (records != null) {
            for (VocabRecord record : records) {
                // With records at 0, 3000 and 6000, a vocab of 4500 matches the first two and
                // keeps 3000. The loop never breaks, so the ascending order is what makes the last
                // match the largest.
                if (record.getVocab() <= vocab) {
                    found = record;
                }
            }
        }
        return found;
    }
}
