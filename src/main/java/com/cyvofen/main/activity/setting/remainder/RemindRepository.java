package com.cyvofen.main.activity.setting.remainder;

import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.online.notify.NotifyService;
import com.cyvofen.online.notify.UserRemindInfo;

import org.apache.thrift.TException;

import rx.a_2;
import rx.c.o;
import rx.g.e;

/**
 * Fetches the user's remind settings through the notify RPC client and maps them to RemindInfo.
 */
public class RemindRepository {

    static class RemindInfo {
        public boolean wxEnabled;
        public boolean enabled;
    }

    public a_2<RemindInfo> fetchRemindInfo() {
        return RpcClient.getClient("/rpc/notify")
                .d(e.e())
                .l(new o<NotifyService.Client, a_2<UserRemindInfo>>() {
                    @Override
                    public a_2<UserRemindInfo> call(NotifyService.Client client) {
                        try {
                            return a_2.a(client.get_remind_info());
                        } catch (TException e) {
                            // A thrift failure becomes an error in the stream, so subscribers see
                            // it in onError.
                            return a_2.a(e);
                        }
                    }
                })
                .p(new o<UserRemindInfo, RemindInfo>() {
                    @Override
                    public RemindInfo call(UserRemindInfo userRemindInfo) {
                        RemindInfo remindInfo = new RemindInfo();
                        remindInfo.enabled = userRemindInfo.isEnable();
                        remindInfo.wxEnabled = userRemindInfo.isWx_enable();
                        return remindInfo;
                    }
                })
                .a(rx.a.b.a_2.a());
    }
}
