/*
 * Assembles a Thrift service client whose calls travel over HTTP. The setters only record values
 * and return the builder for chaining, and nothing is checked until build(). build() first
 * resolves the access token. It then creates a HostUrlBuilder and a ThriftClient that shares it,
 * and wraps that client in a ThriftTransport. Next it applies headers, retries, security, timeouts
 * and the listener to the client, opens the transport, and layers a compact or binary protocol
 * over it. The protocol is decorated so each outgoing message name is set on the shared
 * HostUrlBuilder, and the factory turns path plus protocol into the typed client.
 */
package com.cyvofen.client.business.thrift.request;

import android.app.Application;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.thrift.ApplicationKeyValueStore;
import com.cyvofen.client.business.thrift.HostUrlBuilder;
import com.cyvofen.client.business.thrift.IntLookup;
import com.cyvofen.client.business.thrift.KeyValueStore;
import com.cyvofen.client.business.thrift.ThriftClientFactory;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftTransport;
import com.cyvofen.client.framework.FrameworkStartupModule;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolDecorator;

/**
 * Builds a ready client of the service at path, whose calls go over HTTP to that path's hosts.
 */
public class ThriftRequestBuilder<T> {

    /**
     * The rpc path of the service; a builder given none makes the HeroApi client.
     */
    protected String path = "/rpc/hero_api";

    /**
     * Null makes build() use HostUrlBuilder's path-only constructor.
     */
    private String[] hosts;

    private boolean secure;

    private int protocol = 1;

    private ThriftClientFactory factory = ThriftClientManager.CLIENT_FACTORY;

    /**
     * Consulted only when no token was set and none is stored. Then true makes build() throw,
     * while false builds a client that sends no access_token header.
     */
    private boolean requireToken = true;

    /**
     * When still null at build time, this is filled from the stored user_token preference. The
     * field keeps that value, so a second build() on the same builder reuses it rather than
     * reading the preference again.
     */
    private String token;

    /**
     * Passed unchanged to ThriftClient.setRetries on every build.
     */
    private int retries = 2;

    private IntLookup listener = null;

    /**
     * -1, 0 and any negative value leave ThriftClient's own connect timeout in place.
     */
    private int connectTimeout = -1;

    private int readTimeout = -1;

    public ThriftRequestBuilder<T> setRequireToken(boolean requireToken) {
        this.requireToken = requireToken;
        return this;
    }

    public ThriftRequestBuilder<T> setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The hosts to call in place of DnsHosts' list for the path.
     */
    public ThriftRequestBuilder<T> setHosts(String... hosts) {
        this.hosts = hosts;
        return this;
    }

    public ThriftRequestBuilder<T> setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    /**
     * 1 (the default) speaks TCompactProtocol, any other value TBinaryProtocol.
     */
    public ThriftRequestBuilder<T> setProtocol(int protocol) {
        this.protocol = protocol;
        return this;
    }

    public ThriftRequestBuilder<T> setFactory(ThriftClientFactory factory) {
        this.factory = factory;
        return this;
    }

    public ThriftRequestBuilder<T> setRetryCount(int retries) {
        this.retries = retries;
        return this;
    }

    public ThriftRequestBuilder<T> setListener(IntLookup listener) {
        this.listener = listener;
        return this;
    }

    public ThriftRequestBuilder<T> setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    public ThriftRequestBuilder<T> setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    @SuppressWarnings("unchecked")
    public T build() throws Exception {
        final Application application = FrameworkStartupModule.getApplication();
        // A token from setToken always wins. The stored preference is read only when the field is
        // still null.
        if (token == null) {
            token = PreferenceHelper.getString("user_token");
            if (token == null && requireToken) {
                throw new IllegalStateException("token null");
            }
        }

        final HostUrlBuilder urls = hosts == null ? new HostUrlBuilder(path) : new HostUrlBuilder(path, hosts);
        final ThriftClient httpClient = new ThriftClient(urls);
        final ThriftTransport transport = new ThriftTransport(httpClient);
        final KeyValueStore headers = new ApplicationKeyValueStore(application);
        // A null or empty token adds no header. That happens with requireToken false, or with an
        // empty string from setToken or from the preference, which passes the null check above.
        if (! TextUtils.isEmpty(token)) {
            headers.putValue("access_token", token);
        }
        httpClient.setHeaders(headers);
        httpClient.setRetries(retries);
        httpClient.setSecure(secure);

        if (readTimeout > 0) {
            httpClient.setReadTimeout(readTimeout);
        }
        if (connectTimeout > 0) {
            httpClient.setConnectTimeout(connectTimeout);
        }

        if (listener != null) {
            httpClient.setListener(listener);
        }

        // The transport is opened before the protocol and client are layered on it, so the
        // returned client can be called at once.
        transport.open();

        final TProtocol wire = protocol == 1 ? new TCompactProtocol(transport) : new TBinaryProtocol(transport);
        // Each call's method name becomes the path segment of its URL.
        final TProtocol named = new TProtocolDecorator(wire) {
            @Override
            public void writeMessageBegin(TMessage message) throws TException {
                // urls is the same HostUrlBuilder instance that httpClient holds. Setting the path
                // here, before the message header is written, therefore decides which URL this
                // call is sent to.
                urls.setPath(message.name);
                super.writeMessageBegin(message);
            }
        };
        // The unchecked cast trusts the factory to return a T for this path. A mismatch does not
        // fail here; it surfaces as a ClassCastException where the caller uses the result.
        return (T) factory.create(path, named);
    }
}
