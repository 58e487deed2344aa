package com.cyvofen.client.business.thrift.request;

import android.app.Application;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.thrift.ApplicationKeyValueStore;
import com.cyvofen.client.business.thrift.IntLookup;
import com.cyvofen.client.business.thrift.KeyValueStore;
import com.cyvofen.client.business.thrift.ThriftTransport;
import com.cyvofen.client.framework.FrameworkStartupModule;
import com.cyvofen.online.hero_api.HeroApi;

import org.apache.thrift.protocol.TCompactProtocol;

public class ThriftRequestBuilder<T> {

    private boolean requireToken = true;

    private String token;

    private int retries = 2;

    private IntLookup listener = null;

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

    public ThriftRequestBuilder<T> setRetries(int retries) {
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
        if (token == null) {
            token = PreferenceHelper.getString("user_token");
            if (token == null && requireToken) {
                throw new IllegalStateException("token null");
            }
        }

        final ThriftClient httpClient = new ThriftClient(new ThriftHttpConfig());
        final ThriftTransport transport = new ThriftTransport(httpClient);
        final KeyValueStore headers = new ApplicationKeyValueStore(application);
        if (! TextUtils.isEmpty(token)) {
            headers.putValue("access_token", token);
        }
        httpClient.setHeaders(headers);
        httpClient.setRetries(retries);

        if (readTimeout > 0) {
            httpClient.setReadTimeout(readTimeout);
        }
        if (connectTimeout > 0) {
            httpClient.setConnectTimeout(connectTimeout);
        }

        if (listener != null) {
            httpClient.setListener(listener);
        }

        transport.a();

        final TCompactProtocol protocol = new TCompactProtocol(transport);
        final HeroApi.Client client = new HeroApi.Client.Factory().getClient(protocol);

        return (T) client;
    }
}
