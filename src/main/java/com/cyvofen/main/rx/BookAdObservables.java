/*
 * Reads a book's ad JSON from the book_ad config section on an io thread and parses it with Gson
 * into BookAdInfo.
 */
package com.cyvofen.main.rx;

import android.text.TextUtils;

import com.cyvofen.client.framework.config.ConfigManager;
import com.google.gson.Gson;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The printed edition of a word book that the learn card advertises, configured as JSON per book
 * id in the "book_ad" config section.
 */
public final class BookAdObservables {

    /** The ad of one book: its label, and where a tap goes (jump_type 1 the app page, 2 the store app first). */
    public static class BookAdInfo {
        public String show_name;
        public int jump_type;
        public String taobao_link;
        public String local_link;
    }

    private BookAdObservables() {
    }

    /** Emits the book's ad, or null when it has none. */
    public static Observable<BookAdInfo> getBookAd(int bookId) {
        return Observable.fromCallable(() -> {
            // The key is the book id as a string.
            String json = ConfigManager.getInstance().getString("book_ad", String.valueOf(bookId));
            // Null or empty config emits null instead of failing; JSON that Gson can't parse makes
            // it throw, and the error reaches onError.
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BookAdInfo.class);
        }).subscribeOn(Schedulers.io());
    }
}
