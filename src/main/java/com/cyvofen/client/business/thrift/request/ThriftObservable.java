/*
 * Wraps client building in a cold Observable. Each subscription runs builder.build() once, emits
 * the client and completes. If the build throws, the Throwable goes to onError instead.
 */
package com.cyvofen.client.business.thrift.request;

import org.apache.thrift.TServiceClient;

import rx.Observable;
import rx.Subscriber;

public final class ThriftObservable {

    private ThriftObservable() {
    }

    /**
     * Uses a fresh builder with every default: the default path, the stored token (which it
     * requires), compact protocol and two retries.
     */
    public static <T extends TServiceClient> Observable<T> createObservable() {
        return createObservable(new ThriftRequestBuilder<T>());
    }

    public static <T extends TServiceClient> Observable<T> createObservable(final ThriftRequestBuilder<T> builder) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Throwable is caught, not only Exception, so a failing build, such as a missing
                // token, always reaches the subscriber instead of escaping from subscribe.
                try {
                    T client = builder.build();
                    subscriber.onNext(client);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
