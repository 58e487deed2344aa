/*
 * Holds the data of one discovery entry and builds lists of them. loadDefaultItems returns the
 * fixed local entries, and loadItems parses the remote config into web entries on an IO thread.
 * Each entry carries its own JumpTo, so the tap action travels with the data. The campaign entry's
 * mark and its tap share one preference: the tap sets it and checkNewOfZhanjia reads it.
 */
package com.cyvofen.client.friend.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.wordtesting.activity.VocabularyTestGuideActivity;
import com.google.gson.Gson;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * One entry of the discovery list: icon (a resource or a URL), title, subtitle, the stats tag,
 * a "new" mark, and where a tap goes. The list starts with the built-in entries; the remote
 * config (section "discovery", key "items": a JSON array of {title, subtitle, icon, link, tag})
 * adds web entries.
 */
public class DiscoveryAppItem {

    /** Where a tap on the entry goes. */
    public interface JumpTo {
        void jumpto(Context context, DiscoveryAppItem item, Object extra);
    }

    /** The tag of the campaign entry whose "new" mark follows the campaign's last visit. */
    private static final String ZHANJIA_TAG = "zhan_campaign";
    /**
     * Set to true by a tap on the campaign entry and never cleared here, so the mark shows until
     * that first tap.
     */
    private static final String PREF_ZHANJIA_SEEN = "pref_discovery_zhanjia_seen";

    /**
     * Built-in entries set this; remote ones leave it 0 and set iconUrl instead.
     */
    public int iconRes;
    public String iconUrl;
    public String title;
    public String subtitle;
    /**
     * Never null for remote entries, because a missing tag becomes an empty string.
     */
    public String statTag;
    /**
     * Computed when the item is built, so a tap does not clear it until the list is loaded again.
     */
    public boolean hasNew;
    public JumpTo jumpTo;

    /** A remote entry as the config holds it. */
    private static class Remote {
        /**
         * The field names must match the JSON keys, because Gson maps them by name.
         */
        String title;
        String subtitle;
        String icon;
        String link;
        String tag;
    }

    /** The built-in entries, in a list the caller may add to. */
    public static List<DiscoveryAppItem> loadDefaultItems(Context context) {
        DiscoveryAppItem test = new DiscoveryAppItem();
        test.iconRes = R.drawable.ic_mytab_test;
        test.title = context.getString(R.string.my_tab_item_word_tests);
        test.statTag = "vocab_test";
        test.jumpTo = (ctx, item, extra) -> ctx.startActivity(new Intent(ctx, VocabularyTestGuideActivity.class));
        // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list that would
        // reject the caller's additions.
        return new ArrayList<>(Arrays.asList(test));
    }

    /** The remote config's entries, read off the main thread. */
    public static Observable<List<DiscoveryAppItem>> loadItems(Context context) {
        // fromCallable defers the config read and parse until subscription, and subscribeOn runs
        // that work on the io scheduler. Results arrive on that thread unless the subscriber adds
        // observeOn.
        return Observable.fromCallable(() -> {
            List<DiscoveryAppItem> items = new ArrayList<>();
            String json = ConfigManager.getInstance().getString("discovery", "items");
            // A missing or empty config yields an empty list, not an error.
            if (TextUtils.isEmpty(json)) {
                return items;
            }
            // Malformed JSON throws here, and fromCallable hands that to the subscriber as
            // onError.
            for (Remote remote : new Gson().fromJson(json, Remote[].class)) {
                DiscoveryAppItem item = new DiscoveryAppItem();
                item.title = remote.title;
                item.subtitle = remote.subtitle;
                item.iconUrl = remote.icon;
                item.statTag = remote.tag == null ? "" : remote.tag;
                // Only the entry tagged ZHANJIA_TAG can ever be marked new.
                item.hasNew = ZHANJIA_TAG.equals(item.statTag) && checkNewOfZhanjia();
                // Captured per item, so each lambda opens its own link.
                final String link = remote.link;
                item.jumpTo = (ctx, clicked, extra) -> {
                    // Marks the campaign seen before opening it, so the next load shows no mark.
                    if (ZHANJIA_TAG.equals(clicked.statTag)) {
                        PreferenceHelper.putBoolean(PREF_ZHANJIA_SEEN, true);
                    }
                    BczWebActivityIntentFactory.AdWeb.go(ctx, link);
                };
                items.add(item);
            }
            return items;
        }).subscribeOn(Schedulers.io());
    }

    /** True while the campaign entry has not been opened. */
    public static boolean checkNewOfZhanjia() {
        // The default of false means the mark shows until the first tap is recorded.
        return !PreferenceHelper.getBoolean(PREF_ZHANJIA_SEEN, false);
    }
}
