/*
 * Starts app modules when the process name can be read, and stops them when the app terminates.
 * The framework startup module is created first, then the modules from createModules; each gets
 * onCreate and joins the modules list. onTerminate calls onDestroy on them in that same order,
 * then empties the list.
 */
package com.cyvofen.client.framework;

import android.app.Application;
import android.util.Log;

import com.cyvofen.client.framework.crash.DebugConfig2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.framework.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApp extends Application {

    private final List<AppModule> modules = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = DensityUtil.getProcessName(this);
        Log.d("whiz", "process name: " + processName);

        // Only initialize when the current process name is known
        if (processName == null || processName.equals("")) {
            // A null or empty name skips debug setup and all module creation, so modules stays
            // empty and onTerminate does nothing.
            return;
        }

        DebugConfig2.init();

        initModules();
    }

    private void initModules() {
        AppModule.init(this);

        FrameworkStartupModule frameworkStartupModule = new FrameworkStartupModule();
        frameworkStartupModule.onCreate();
        modules.add(frameworkStartupModule);

        AppModule[] innerModules = createModules();
        // A null array from the subclass means only the framework module is started.
        if (innerModules != null) {
            for (AppModule module : innerModules) {
                module.onCreate();
                modules.add(module);
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppModule module : modules) {
            module.onDestroy();
        }
        modules.clear();
    }

    public abstract AppModule[] createModules();
}
