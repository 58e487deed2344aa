package com.cyvofen.main.activity.mytab;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.KeyValueStore;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.online.user_study_api.UserAchievement;
import com.cyvofen.online.user_study_api.UserLimitInfo;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.apache.thrift.TException;

import rx.c.o;
import rx.g.e;

/**
 * Wraps the user study RPC service and the locally stored exam flag as observables.
 */
public class UserStudyRepository {

    public static class AchievementInfo {
        int totalDakaDays;

        int wordDoneCount;

        /**
         * Never filled from the RPC result, so it is always 0.
         */
        int extra;
    }

    public rx.a_2<AchievementInfo> fetchAchievement() {
        rx.a_2<UserStudyApiService.Client> clients = RpcClient.getClient("/rpc/user_study");

        // The RPC call runs on the io scheduler; callers choose the delivery thread.
        return clients.d(e.e())
                .l(new o<UserStudyApiService.Client, rx.a_2<UserAchievement>>() {
                    @Override
                    public rx.a_2<UserAchievement> call(UserStudyApiService.Client client) {
                        return fetchAchievementRpc(client);
                    }

                    private rx.a_2<UserAchievement> fetchAchievementRpc(UserStudyApiService.Client client) {
                        try {
                            return rx.a_2.a(client.get_achievement());
                        } catch (TException e) {
                            // A thrift failure becomes an error emission rather than a thrown
                            // exception, so it reaches the subscriber's onError.
                            return rx.a_2.a(e);
                        }
                    }
                })
                .p(new o<UserAchievement, AchievementInfo>() {
                    @Override
                    public AchievementInfo call(UserAchievement achievement) {
                        return toAchievementInfo(achievement);
                    }

                    private AchievementInfo toAchievementInfo(UserAchievement achievement) {
                        final AchievementInfo info = new AchievementInfo();
                        info.totalDakaDays = achievement.total_daka_days;
                        info.wordDoneCount = achievement.word_done_count;
                        return info;
                    }
                });
    }

    public rx.a_2<UserRecord> fetchUserRecord() {
        return rx.a_2.a(UserManager.getInstance().getCurrentUser());
    }

    public rx.a_2<Boolean> fetchShowExamFlag() {
        return rx.a_2.a(KeyValueStore.getInstance().getBoolean("key_show_exam", false));
    }

    public rx.a_2<Boolean> fetchUserLimitInfo() {
        rx.a_2<UserStudyApiService.Client> clients = RpcClient.getClient("/rpc/user_study");

        // Unlike fetchAchievement, this already delivers on the main thread.
        return clients.d(rx.g.e.e())
                .l(UserStudyRepository::fetchLimitInfoRpc)
                .p(UserStudyRepository::saveShowExam)
                .a(rx.a.b.a_2.a());
    }

    private static rx.a_2<UserLimitInfo> fetchLimitInfoRpc(UserStudyApiService.Client client) {
        try {
            return rx.a_2.a(client.user_limit_info());
        } catch (TException e) {
            return rx.a_2.a(e);
        }
    }

    private static Boolean saveShowExam(UserLimitInfo userLimitInfo) {
        // Any nonzero exam_flag means show, e.g. 2 counts as true; the result is stored before it
        // is emitted.
        final boolean showExam = userLimitInfo.getExam_flag() != 0;
        KeyValueStore.getInstance().putBoolean("key_show_exam", showExam);
        return showExam;
    }

}
