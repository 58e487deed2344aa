/*
 * Sets the path on a ThriftRequestBuilder and narrows the return type of setRequireToken, so
 * chained setters keep the RpcRequest type.
 */
package com.cyvofen.client.business.thrift;

import com.cyvofen.client.business.thrift.request.ThriftRequestBuilder;

import org.apache.thrift.TServiceClient;

/**
 * Builds a ready client of the service at one rpc path; RpcClient hands it out as an Observable.
 */
public class RpcRequest<C extends TServiceClient> extends ThriftRequestBuilder<C> {

    public RpcRequest(String path) {
        this.path = path;
    }

    /**
     * false for calls made before sign-in, when no token is stored.
     */
    @Override
    public RpcRequest<C> setRequireToken(boolean requireToken) {
        // Returning this as RpcRequest<C> lets RpcClients chain further calls after it.
        super.setRequireToken(requireToken);
        return this;
    }
}
