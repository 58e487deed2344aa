/*
 * Static entry point that wraps an rpc path in an RpcRequest, or takes a prepared request builder,
 * and passes it to ThriftObservable to get an Observable of the typed client.
 */
package com.cyvofen.client.business.thrift;

import com.cyvofen.client.business.thrift.request.ThriftObservable;
import com.cyvofen.client.business.thrift.request.ThriftRequestBuilder;

import org.apache.thrift.TServiceClient;

import rx.Observable;

/**
 * Hands out a ready client of an rpc path as an Observable; the client is built, on the
 * subscriber's thread, when it is subscribed to.
 */
public final class RpcClient {

    private RpcClient() {
    }

    /**
     * The caller picks C by type argument.
     */
    public static <C extends TServiceClient> Observable<C> observeClient(String path) {
        return observeClient(new RpcRequest<C>(path));
    }

    public static <C extends TServiceClient> Observable<C> observeClient(ThriftRequestBuilder<C> request) {
        return ThriftObservable.createObservable(request);
    }
}
