/*
 * Supplies the framework with a single module, BusinessModule, as this app's module list.
 */
package com.cyvofen.client.business;

import com.cyvofen.client.framework.BaseApp;
import com.cyvofen.client.framework.module.AppModule;

public class BusinessApp extends BaseApp {
    @Override
    public AppModule[] createModules() {
        return new AppModule[]{
                new BusinessModule()
        };
    }
}
