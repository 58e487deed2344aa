/*
 * Wraps each friend RPC as a Call lambda and hands it to submit. submit builds a ThriftRequest for
 * PATH whose doInBackground runs the lambda against the client it is given, then passes the result
 * or the exception to the Listener. Calls that return nothing wrap the void RPC and return null,
 * so they fit Listener<Void>. The class holds no state, so every call is independent and can only
 * be dropped through its tag.
 */
package com.cyvofen.client.friend.model;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.online.bs_socials.BBFeed;
import com.cyvofen.online.bs_socials.BBFriendMsg;
import com.cyvofen.online.bs_socials.BBFriendRankInfo;
import com.cyvofen.online.bs_socials.BBSearchResult;
import com.cyvofen.online.bs_socials.BSSocials;

import java.util.List;

/**
 * The friend calls of /rpc/socials for the signed-in account. Each runs on a worker thread and
 * answers its Listener on the main thread; the tag lets ThriftClientManager.cancel(tag) drop it.
 */
public final class SocialNetwork {

    /**
     * Every request made here goes to this one path.
     */
    public static final String PATH = "/rpc/socials";

    /** The answer of one call. */
    public interface Listener<T> {
        void onResult(T result);

        void onError(Exception e);
    }

    /**
     * One RPC against a client. It may throw, and submit routes any exception to the listener's
     * onError.
     */
    private interface Call<T> {
        T run(BSSocials.Client client) throws Exception;
    }

    /**
     * Only static methods; no instances.
     */
    private SocialNetwork() {
    }

    /**
     * The single place where requests are built and queued, so every public call shares the same
     * threading and error path.
     */
    private static <T> void submit(String tag, final Call<T> call, final Listener<T> listener) {
        ThriftRequest<BSSocials.Client, T> request = new ThriftRequest<BSSocials.Client, T>(PATH) {
            @Override
            protected T doInBackground(BSSocials.Client client) throws Exception {
                // Whatever the lambda throws leaves through here to the request's onError.
                return call.run(client);
            }

            @Override
            protected void onResult(T result) {
                listener.onResult(result);
            }

            @Override
            protected void onError(Exception e) {
                listener.onError(e);
            }
        };
        // The tag is set before the request is queued, so it is already in place when the request
        // is pending.
        request.setTag(tag);
        ThriftClientManager.getInstance().submit(request);
    }

    /** Whether friend messages came that the account has not loaded yet. */
    public static void checkHasNewNotifications(String tag, Listener<Boolean> listener) {
        // A method reference fits Call when the RPC takes no argument besides the client.
        submit(tag, BSSocials.Client::check_has_new_notifications, listener);
    }

    /** Whether the feed has entries the account has not loaded yet. */
    public static void checkHasNewFeed(String tag, Listener<Boolean> listener) {
        submit(tag, BSSocials.Client::check_has_new_feed, listener);
    }

    /** Friend requests and acceptances; loading them marks them seen. */
    public static void loadNotifications(String tag, Listener<List<BBFriendMsg>> listener) {
        submit(tag, BSSocials.Client::load_notifications, listener);
    }

    /** Refuses the request msgId. */
    public static void ignore(String tag, long msgId, Listener<Void> listener) {
        submit(tag, client -> {
            client.ignore(msgId);
            // Void has no instance, so null is the only result; listeners get nothing to read.
            return null;
        }, listener);
    }

    /** Accepts the request msgId of the account publicKey: the two become friends. */
    public static void accept(String tag, long msgId, String publicKey, Listener<Void> listener) {
        submit(tag, client -> {
            client.accept(msgId, publicKey);
            return null;
        }, listener);
    }

    /** Up to limit feed entries from offset, newest first; loading marks the feed seen. */
    public static void loadFeed(String tag, int offset, int limit, Listener<List<BBFeed>> listener) {
        // offset and limit pass through unchanged; paging is left to the caller.
        submit(tag, client -> client.load_feed(offset, limit), listener);
    }

    /** This week's learned words of the friends and the account, most first. */
    public static void loadWeekRank(String tag, Listener<List<BBFriendRankInfo>> listener) {
        submit(tag, BSSocials.Client::load_week_rank, listener);
    }

    /** Other accounts whose name holds the text. */
    public static void search(String tag, String name, Listener<List<BBSearchResult>> listener) {
        // name is passed as given, with no trimming or empty check here.
        submit(tag, client -> client.search(name), listener);
    }

    /** Asks the account publicKey to be friends. */
    public static void apply(String tag, String publicKey, Listener<Void> listener) {
        submit(tag, client -> {
            client.apply(publicKey);
            // Returns the same null result as ignore and accept.
            return null;
        }, listener);
    }
}
