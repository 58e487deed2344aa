/*
 * Supplies the profile tab's data as RxJava Observables: achievement counts and the exam-entry
 * flag from the user_study Thrift service, the current user from UserManager, and the last saved
 * exam flag from KeyValueStore. Both RPC methods get a client from RpcClient for the same path and
 * subscribe on the io scheduler. Each turns a TException into an error emission, so the failure
 * reaches the subscriber's onError. fetchUserLimitInfo writes its result into the same key that
 * fetchShowExamFlag reads, which links the server path and the cached path.
 */
package com.cyvofen.main.activity.mytab;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.KeyValueStore;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.online.user_study_api.UserAchievement;
import com.cyvofen.online.user_study_api.UserLimitInfo;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.apache.thrift.TException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


public class UserStudyRepository {

    /**
     * MyTabViewModel reads these package-private fields directly from this package;
     * fetchAchievement fills in only the two counts.
     */
    public static class AchievementInfo {
        int totalDakaDays;

        int wordDoneCount;

        int extra;
    }

    public Observable<AchievementInfo> fetchAchievement() {
        Observable<UserStudyApiService.Client> clients = RpcClient.observeClient("/rpc/user_study");

        // Results are not moved to the main thread here; MyTabViewModel adds observeOn itself
        // before touching LiveData.
        return clients.subscribeOn(Schedulers.io())
                .flatMap(new Func1<UserStudyApiService.Client, Observable<UserAchievement>>() {
                    @Override
                    public Observable<UserAchievement> call(UserStudyApiService.Client client) {
                        return fetchAchievementRpc(client);
                    }

                    private Observable<UserAchievement> fetchAchievementRpc(UserStudyApiService.Client client) {
                        try {
                            return Observable.just(client.get_achievement());
                        } catch (TException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .map(new Func1<UserAchievement, AchievementInfo>() {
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

    public Observable<UserRecord> fetchUserRecord() {
        return Observable.just(UserManager.getInstance().getCurrentUser());
    }

    public Observable<Boolean> fetchShowExamFlag() {
        // Defaults to false when no server value has been stored yet.
        return Observable.just(KeyValueStore.getInstance().getBoolean("key_show_exam", false));
    }

    public Observable<Boolean> fetchUserLimitInfo() {
        Observable<UserStudyApiService.Client> clients = RpcClient.observeClient("/rpc/user_study");

        // Unlike fetchAchievement, this stream ends on the main thread, and the flag is saved in
        // map before it is delivered.
        return clients.subscribeOn(Schedulers.io())
                .flatMap(UserStudyRepository::fetchLimitInfoRpc)
                .map(UserStudyRepository::saveShowExam)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<UserLimitInfo> fetchLimitInfoRpc(UserStudyApiService.Client client) {
        try {
            return Observable.just(client.user_limit_info());
        } catch (TException e) {
            return Observable.error(e);
        }
    }

    private static Boolean saveShowExam(UserLimitInfo userLimitInfo) {
        // Any nonzero exam_flag counts as shown, so 0 gives false and 1 or 2 give true.
        final boolean showExam = userLimitInfo.getExam_flag() != 0;
        KeyValueStore.getInstance().putBoolean("key_show_exam", showExam);
        return showExam;
    }

}
