/*
 * Reports a splash ad being shown or clicked through two channels: a stats event logged locally,
 * and an AdEvent sent over RPC to the advertise service. reportShow and reportClick differ only in
 * their stats labels and in the event code they pass to sendStartupEvent (1 for a show, 2 for a
 * click). The RPC work is moved onto the IO scheduler, so callers return without waiting for it.
 */
package com.cyvofen.client.business.managers.ad;

import android.content.Context;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.online.advertise_api.AdEvent;
import com.cyvofen.online.advertise_api.AdvertiseApiService;
import com.cyvofen.client.framework.log.Logger2;

import java.util.Collections;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AdStartupReporter {
    private static final int eventShow = 1;
    private static final int eventClick = 2;

    public static void reportShow(Context context, int ad_id) {
        StatsManager.getInstance().logAdEvent(context, "splashshow", "advertisement", "show_ad", String.valueOf(ad_id));
        sendStartupEvent(ad_id, eventShow);
    }

    public static void reportClick(Context context, int ad_id) {
        StatsManager.getInstance().logAdEvent(context, "splashclick", "advertisement", "ad_click", String.valueOf(ad_id));
        sendStartupEvent(ad_id, eventClick);
    }

    // Sends the event over RPC; failures are only logged.
    private static void sendStartupEvent(final int adId, final int eventType) {
        RpcClient.observeClient(new RpcRequest("/rpc/advertise"))
                .flatMap(new Func1<Object, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Object client) {
                        AdvertiseApiService.Client client1 = (AdvertiseApiService.Client) client;
                        try {
                            // The list holds one event, so each show or click makes its own remote
                            // call.
                            client1.report_startup_ad_event(Collections.singletonList(new AdEvent(adId, eventType)));
                        } catch (Exception e) {
                            Logger2.error("", "", e);
                        }
                        // Emits one null item even after a caught failure, so the chain finishes
                        // normally.
                        return Observable.just((Void) null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
