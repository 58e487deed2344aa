/*
 * Wraps the notification RPC in an RxJava Observable. Each subscription builds a Thrift client for
 * /rpc/notify and makes one blocking call on the io scheduler.
 */
package com.cyvofen.client.business.rx;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.prefs.UserRecordLoader;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.notify.NotifyResult;
import com.cyvofen.online.notify.NotifyService;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class NotifyRx {

  private NotifyRx() {}

  public static Observable<NotifyResult> fetchLatestNotify(final Context context, final String token) {
    return Observable.create(new Observable.OnSubscribe<NotifyResult>() {
      @Override
      public void call(Subscriber<? super NotifyResult> subscriber) {
        try {
          // A null or empty token falls back to the token stored for the user.
          final String realToken = TextUtils.isEmpty(token) ? UserRecordLoader.loadToken(context) : token;

          NotifyResult result = createClient(context, realToken).get_latest_notify();

          Logger2.info("ROO", "%s", new Gson().toJson(result));

          // Emits exactly one result and then completes; any failure, including client creation,
          // goes to onError instead.
          subscriber.onNext(result);
          subscriber.onCompleted();
        } catch (Throwable e) {
          subscriber.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Builds a non-secure request on which the token is not required, with a retry count of 1; build
   * errors are thrown to the caller.
   */
  public static NotifyService.Client createClient(Context context, String token) throws Exception {
    return new RpcRequest<NotifyService.Client>("/rpc/notify")
        .setSecure(false)
        .setToken(token)
        .setRequireToken(false)
        .setFactory(ThriftClientManager.CLIENT_FACTORY)
        .setRetryCount(1)
        .build();
  }

}
