/*
 * Loads the course list from the bundled JSON asset on an io thread. It then joins each group with
 * its learnt flag from the "phrase_learnt" preferences and hands both to the listener on the main
 * thread. markLearnt writes the same flag, keyed by the group id as a string, so the next load()
 * reports that group as learnt. readGroups can also be called directly, synchronously, by code
 * that already runs off the main thread. Instances are made only through the builder.
 */
package com.cyvofen.main.phrasetraining.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.SparseArray;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.main.phrasetraining.data.bean.PhraseGroup;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The phrase-training courses, read from the asset phrase/phrase_groups.json, and which of them
 * the user has learnt (kept on the device); load() reports both on the main thread.
 */
public class PhraseGroupDataSource {

    static final String ASSET = "phrase/phrase_groups.json";

    /** Receives the loaded courses, or ok = false. */
    public interface PhraseGroupDataListener {
        void onPhraseGroupsLoaded(boolean ok, List<PhraseGroup> groups, SparseArray<Boolean> learnt);
    }

    private final AssetManager assets;
    private final PhraseGroupDataListener listener;

    private PhraseGroupDataSource(AssetManager assets, PhraseGroupDataListener listener) {
        this.assets = assets;
        this.listener = listener;
    }

    /**
     * Each call starts a new, independent load. The subscription is not kept, so it cannot be
     * cancelled and the listener may be called after its screen is gone.
     */
    public void load() {
        Observable.fromCallable(() -> readGroups(assets)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(groups -> {
            SparseArray<Boolean> learnt = new SparseArray<>();
            for (PhraseGroup group : groups) {
                // A group with no stored flag counts as not learnt. For example, after
                // markLearnt(3), group 3 maps to true and every other group maps to false.
                learnt.put(group.getGroupId(), prefs().getBoolean(String.valueOf(group.getGroupId()), false));
            }
            listener.onPhraseGroupsLoaded(true, groups, learnt);
        }, e -> {
            Logger2.error("PhraseGroupDataSource", "load", e);
            // Any failure, whether a missing asset, bad JSON or a preferences error, reaches the
            // listener as ok = false with both collections null.
            listener.onPhraseGroupsLoaded(false, null, null);
        });
    }

    /** Remembers that the user finished a course. */
    public static void markLearnt(int groupId) {
        // apply() writes in the background. The value is already visible to a later
        // prefs().getBoolean call in the same process.
        prefs().edit().putBoolean(String.valueOf(groupId), true).apply();
    }

    /** Reads the courses on the caller's thread. */
    public static List<PhraseGroup> readGroups(AssetManager assets) throws Exception {
        // The asset is read as UTF-8 whatever the platform's default charset is.
        Reader in = new InputStreamReader(assets.open(ASSET), StandardCharsets.UTF_8);
        try {
            // The returned list is fixed-size and backed by the parsed array, so callers cannot
            // add or remove groups from it.
            return Arrays.asList(new Gson().fromJson(in, PhraseGroup[].class));
        } finally {
            // Closing in finally releases the asset stream even when parsing throws.
            in.close();
        }
    }

    private static SharedPreferences prefs() {
        return AppModule.getContext().getSharedPreferences("phrase_learnt", Context.MODE_PRIVATE);
    }

    /** Builds a data source from the app's assets and a listener. */
    public static class PhraseGroupDataSourceBuilder {
        private AssetManager assets;
        private PhraseGroupDataListener listener;

        public PhraseGroupDataSourceBuilder setAssets(AssetManager assets) {
            this.assets = assets;
            return this;
        }

        public PhraseGroupDataSourceBuilder setListener(PhraseGroupDataListener listener) {
            this.listener = listener;
            return this;
        }

        public PhraseGroupDataSource build() {
            return new PhraseGroupDataSource(assets, listener);
        }
    }
}
