/*
 * Supplies the application's module list, which holds only a WordTestingModule.
 */
package com.cyvofen.client.wordtesting.application;

import com.cyvofen.client.framework.BaseApp;
import com.cyvofen.client.framework.module.AppModule;

public class WordTestingApplication extends BaseApp {

    @Override
    public AppModule[] createModules() {
        return new AppModule[] {
                new WordTestingModule()
        };
    }

}
