/*
 * Runs a prefix word search against the resource RPC service as an Rx stream of two Params values.
 * The first is built at once and says a search is running. The second is computed on an io thread
 * from the server's WordMedia list, each converted to a Word. Failures never reach onError. They
 * come back as an errcode on the result, with whatever words were already added.
 */
package com.cyvofen.client.business.lookup.rx;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;

import org.apache.thrift.transport.TTransportException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Looks words up by the start of their spelling on /rpc/resource_api.
 */
public final class LookupEngine {

    /** No network (or the server cannot be reached). */
    public static final int ERROR_NETWORK = -100;

    private LookupEngine() {
    }

    /** One state of a lookup: still searching, or the results for the keyword (errcode 0 if found fine). */
    public static class Params {
        public boolean searching;
        public String keyword;
        public List<Word> results;
        public int errcode;
    }

    /**
     * Emits a searching state, then the result (an empty keyword gives no words); the lookup runs
     * on an io thread. mode 0 looks up while typing, 1 when the keyboard's search key is pressed:
     * both search the same way.
     */
    public static Observable<Params> lookup(final Context context, final String keyword, int mode, final int limit) {
        // This first value has results null and errcode 0, so subscribers must check searching
        // before reading results.
        Params searching = new Params();
        searching.searching = true;
        searching.keyword = keyword;
        // concatWith only subscribes to the callable after the searching state is emitted, so a
        // subscriber always sees the searching state first.
        return Observable.just(searching).concatWith(Observable.fromCallable(() -> {
            Params result = new Params();
            result.keyword = keyword;
            result.results = new ArrayList<>();
            // A null or zero-length keyword makes no request and yields an empty list with errcode
            // 0.
            if (TextUtils.isEmpty(keyword)) {
                return result;
            }
            try {
                // The token is set on the shared Thrift setup before the client is fetched, so the
                // request carries the current user's credentials.
                ThriftToken.setToken(context);
                ResourceService.Client client = (ResourceService.Client) ThriftClientManager.getInstance()
                        .getClient("/rpc/resource_api");
                for (WordMedia media : client.search_words(keyword.trim(), limit)) {
                    result.results.add(Word.fromWordMedia(media));
                }
            } catch (TTransportException e) {
                result.errcode = ERROR_NETWORK;
            } catch (Exception e) {
                result.errcode = -1;
            }
            return result;
        }).subscribeOn(Schedulers.io()));
    }
}
