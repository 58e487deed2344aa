/*
 * Supplies the about page's bound values once, when the model is built: a version text made from
 * the build's version name, and an update mark set to false. The two clicks only raise events, and
 * the host observes them to open the pages.
 */
package com.cyvofen.main.activity.setting.aboutus;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.veldetro.andriod.care.BuildConfig;

/**
 * The about page: the app's version, no update mark (the app has no source of newer versions),
 * and the join-us and upgrade links, which the host opens on their events.
 */
public class AboutUsViewModel extends AndroidViewModel {

    public final MutableLiveData<String> version = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showUpdateMark = new MutableLiveData<>();
    public final ClickProtectedEvent<Void> joinUsEvent = new ClickProtectedEvent<>();
    public final ClickProtectedEvent<Void> upgradeEvent = new ClickProtectedEvent<>();

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
        // Prefixed with V and set once, since the build's version name cannot change while the app
        // runs.
        version.setValue("V" + BuildConfig.VERSION_NAME);
        // Set to false here, and no other code in this class changes it.
        showUpdateMark.setValue(false);
    }

    public void onJoinUsClick() {
        joinUsEvent.call();
    }

    public void onUpgradeClick() {
        upgradeEvent.call();
    }
}
