/*
 * Subclasses write doRequest, handleResult and handleError, each handed the live target. The final
 * overrides resolve the target again at every step, so once it is collected or cancel clears it,
 * the remaining steps are skipped.
 */
package com.cyvofen.client.business.thrift;

import java.lang.ref.WeakReference;

import org.apache.thrift.TServiceClient;

/**
 * A thrift request whose work and callbacks run only while the weakly referenced target is still alive.
 */
public abstract class WeakThriftRequest<C, Client extends TServiceClient, Result> extends ThriftRequest<Client, Result> {

    /**
     * Weak, so a pending request does not keep its target reachable.
     */
    private WeakReference<C> target;

    public WeakThriftRequest(String name, C target) {
        super(name);
        this.target = new WeakReference<>(target);
    }

    @Override
    protected final Result doInBackground(Client client) throws Exception {
        C host = target.get();
        // Without a target the request work is skipped and null becomes the result.
        if (host == null) {
            return null;
        }
        return doRequest(host, client);
    }

    @Override
    protected final void onResult(Result result) {
        // Resolved again because the target may be collected between the background work and this
        // callback.
        C host = target.get();
        if (host == null) {
            return;
        }
        handleResult(host, result);
    }

    @Override
    protected final void onError(Exception e) {
        C host = target.get();
        if (host == null) {
            return;
        }
        handleError(host, e);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the reference drops any later result or error, even while the target is still
        // reachable.
        target.clear();
    }

    protected abstract Result doRequest(C host, Client client) throws Exception;
    protected abstract void handleResult(C host, Result result);
    protected abstract void handleError(C host, Exception e);
}
