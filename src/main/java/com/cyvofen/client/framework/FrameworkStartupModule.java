/*
 * Framework module, started first by BaseApp, that sets up networking and preferences with the
 * module context and registers the foreground tracker when created. It adds nothing to teardown.
 */
package com.cyvofen.client.framework;

import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.framework.network.NetworkConfigurator;
import com.cyvofen.client.framework.preference.PreferenceInit;
import com.cyvofen.client.framework.util.ForegroundTracker;

public class FrameworkStartupModule extends AppModule {

    @Override
    public void onCreate() {
        NetworkConfigurator.init(getContext());
        PreferenceInit.init();
        ForegroundTracker.getInstance().register(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
