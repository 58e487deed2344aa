/*
 * A process-wide singleton that runs ThriftRequests on a cached thread pool and posts their
 * outcome back to the main looper. submit records a request in the pending list and queues run.
 * run builds a client for the request's path with the current token and calls doInBackground;
 * then, on the main thread, it drops the request from pending and calls onResult or onError unless
 * the request was cancelled. The pending list is shared by worker threads, the main thread and
 * cancel callers, and is always touched under its own lock.
 */
package com.cyvofen.client.business.thrift;

import android.os.Handler;
import android.os.Looper;

import com.cyvofen.online.advertise_api.AdvertiseApiService;
import com.cyvofen.online.bcz_system_api.BczSystemService;
import com.cyvofen.online.bs_socials.BSSocials;
import com.cyvofen.online.bs_stats.ConanService;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_users.BSUsers;
import com.cyvofen.online.hero_api.HeroApi;
import com.cyvofen.online.notify.NotifyService;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ThriftRequests (work on a worker thread, callbacks on the main thread), cancels them by tag,
 * and hands out ready clients that carry the token set here.
 */
public final class ThriftClientManager {

    /**
     * The generated client of each rpc path the app calls.
     */
    public static final ThriftClientFactory CLIENT_FACTORY = new ThriftClientFactory() {
        // Filled once in the instance initializer and only read afterwards.
        private final Map<String, TServiceClientFactory<?>> factories = new HashMap<>();

        {
            factories.put("/rpc/users", new BSUsers.Client.Factory());
            factories.put("/rpc/studys", new BSStudys.Client.Factory());
            factories.put("/rpc/stats", new ConanService.Client.Factory());
            factories.put("/rpc/notify", new NotifyService.Client.Factory());
            factories.put("/rpc/unified_user_service", new UnifiedUserService.Client.Factory());
            factories.put("/rpc/user_study", new UserStudyApiService.Client.Factory());
            factories.put("/rpc/resource_api", new ResourceService.Client.Factory());
            factories.put("/rpc/advertise", new AdvertiseApiService.Client.Factory());
            factories.put("/rpc/hero_api", new HeroApi.Client.Factory());
            factories.put("/rpc/socials", new BSSocials.Client.Factory());
            factories.put("/rpc/bcz_system", new BczSystemService.Client.Factory());
        }

        @Override
        public TServiceClient create(String path, TProtocol protocol) {
            TServiceClientFactory<?> factory = factories.get(path);
            if (factory == null) {
                // An unknown path fails here instead of yielding a client of some other service.
                throw new IllegalArgumentException("no thrift service at " + path);
            }
            return factory.getClient(protocol);
        }
    };

    private static final ThriftClientManager INSTANCE = new ThriftClientManager();

    /**
     * Cached pool: each submitted request gets an idle or new thread, with no cap on how many run
     * at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final List<ThriftRequest<?, ?>> pending = new ArrayList<>();

    /**
     * volatile, so a token set on one thread is seen by the worker threads that build clients.
     */
    private volatile String token;

    private ThriftClientManager() {
    }

    public static ThriftClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * The token the clients from here send; with none set they send the stored one, if any.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public TServiceClient getClient(String path) throws Exception {
        // setRequireToken(false), so a client is built even while token is null.
        return new RpcRequest<TServiceClient>(path).setToken(token).setRequireToken(false).build();
    }

    public void submit(final ThriftRequest<?, ?> request) {
        // Added before the task is queued, so a cancel right after submit already finds it.
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(() -> run(request));
    }

    /**
     * Cancels every queued or running request with this tag: none of its callbacks runs.
     */
    public void cancel(String tag) {
        synchronized (pending) {
            for (ThriftRequest<?, ?> request : pending) {
                // A null tag matches nothing, so requests that were never given a tag cannot be
                // cancelled this way.
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <C extends TServiceClient, R> void run(final ThriftRequest<C, R> request) {
        R result = null;
        Exception error = null;
        try {
            // If the request was cancelled before it started, no client is built and
            // doInBackground is skipped.
            if (!request.isCancelled()) {
                result = request.doInBackground((C) getClient(request.getPath()));
            }
        } catch (Exception e) {
            // Any failure, from building the client or from doInBackground, is kept and handed to
            // onError on the main thread.
            error = e;
        }
        final R done = result;
        final Exception failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (pending) {
                pending.remove(request);
            }
            // Checked again on the main thread, so a cancel that lands while doInBackground is
            // still running also suppresses both callbacks.
            if (request.isCancelled()) {
                return;
            }
            if (failure != null) {
                request.onError(failure);
            } else {
                request.onResult(done);
            }
        });
    }
}
