/*
 * Builds a typed client synchronously from an explicit token, host list and Thrift client factory,
 * by filling an RpcRequest and calling build.
 */
package com.cyvofen.client.business.thrift;

import android.content.Context;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;

/**
 * Builds a ready client at once, for code that already runs off the main thread.
 */
public final class RpcClients {

    private RpcClients() {
    }

    /**
     * The token may be null (nobody signed in); the client then goes without one.
     */
    public static <C extends TServiceClient> C create(Context context, String token, String path, String[] hosts,
            final TServiceClientFactory<C> factory) throws Exception {
        // setRequireToken(false) lets a null token through; the adapter ignores the service path
        // and uses the caller's factory.
        return new RpcRequest<C>(path).setRequireToken(false).setToken(token).setHosts(hosts)
                .setFactory((servicePath, protocol) -> factory.getClient(protocol)).build();
    }
}
