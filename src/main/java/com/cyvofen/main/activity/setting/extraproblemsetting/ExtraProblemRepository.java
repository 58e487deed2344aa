/*
 * Reads and writes three user settings for the extra-problem screen through the UserSettings
 * singleton. A setting counts as enabled only when its stored value is 1, and writes store 1 or
 * -1. The option names map to ids out of order: first is id 2, second is id 1, third is id 3. Each
 * update returns an Observable<Boolean> that emits false at once when the stored state already
 * matches, or true once UserSettings.updateSetting emits.
 */
package com.cyvofen.main.activity.setting.extraproblemsetting;

import com.cyvofen.main.progress.UserSettings;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;


public class ExtraProblemRepository {

    public boolean isFirstOptionEnabled() {
        return UserSettings.getInstance().getSetting(2).getValue() == 1;
    }

    public boolean isSecondOptionEnabled() {
        return UserSettings.getInstance().getSetting(1).getValue() == 1;
    }

    public boolean isThirdOptionEnabled() {
        return UserSettings.getInstance().getSetting(3).getValue() == 1;
    }

    public Observable<Boolean> updateFirstOption(boolean enable) {
        // Nothing changes: emit false so that no success message is shown
        if(enable == isFirstOptionEnabled()) {
            return Observable.just(false);
        }

        // Example: enable false stores -1, so the setting then reads as disabled. The emitted
        // Integer is dropped and turned into true.
        return UserSettings.updateSetting(2, enable ? 1 : -1)
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> updateSecondOption(boolean enable) {
        if(enable == isSecondOptionEnabled()) {
            return Observable.just(false);
        }

        return UserSettings.updateSetting(1, enable ? 1 : -1)
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> updateThirdOption(boolean enable) {
        if(enable == isThirdOptionEnabled()) {
            return Observable.just(false);
        }

        return UserSettings.updateSetting(3, enable ? 1 : -1)
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
