/*
 * Base class holding a request's path, optional tag and cancel flag; subclasses override
 * doInBackground and the two callbacks, whose defaults return null and do nothing.
 */
package com.cyvofen.client.business.thrift;

import org.apache.thrift.TServiceClient;

/**
 * One job against the service at path, queued with ThriftClientManager.submit: doInBackground gets
 * a client of that service on a worker thread, then onResult or onError runs on the main thread,
 * unless the request was cancelled meanwhile.
 */
public class ThriftRequest<C extends TServiceClient, R> {

    private final String path;

    private String tag;

    /**
     * volatile: set by cancel on the caller's thread, read by the worker and by the main-thread
     * post.
     */
    private volatile boolean cancelled;

    public ThriftRequest(String path) {
        this.path = path;
    }

    protected R doInBackground(C client) throws Exception {
        return null;
    }

    protected void onResult(R result) {
    }

    protected void onError(Exception e) {
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void cancel() {
        cancelled = true;
    }

    String getPath() {
        return path;
    }

    String getTag() {
        return tag;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
