/*
 * Fetches the user's reminder settings from the notify RPC service and reduces the reply to a
 * RemindInfo holder. The chain gets a client for "/rpc/notify" and makes the blocking
 * get_remind_info call on the IO scheduler. It then copies the reply's two flags and delivers the
 * result on the Android main thread, so subscribers may call setValue on LiveData directly.
 */
package com.cyvofen.main.activity.setting.remainder;

import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.online.notify.NotifyService;
import com.cyvofen.online.notify.UserRemindInfo;

import org.apache.thrift.TException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


public class RemindRepository {

    static class RemindInfo {
        public boolean wxEnabled;
        public boolean enabled;
    }

    public Observable<RemindInfo> fetchRemindInfo() {
        return RpcClient.<NotifyService.Client>observeClient("/rpc/notify")
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<NotifyService.Client, Observable<UserRemindInfo>>() {
                    @Override
                    public Observable<UserRemindInfo> call(NotifyService.Client client) {
                        // A Thrift failure becomes an onError signal instead of an exception, so
                        // subscribers handle it like any other failed fetch.
                        try {
                            return Observable.just(client.get_remind_info());
                        } catch (TException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .map(new Func1<UserRemindInfo, RemindInfo>() {
                    @Override
                    public RemindInfo call(UserRemindInfo userRemindInfo) {
                        RemindInfo remindInfo = new RemindInfo();
                        remindInfo.enabled = userRemindInfo.isEnable();
                        remindInfo.wxEnabled = userRemindInfo.isWx_enable();
                        return remindInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
