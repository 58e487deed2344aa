/*
 * A module registered by the application, whose init does nothing.
 */
package com.cyvofen.client.wordtesting.application;

import com.cyvofen.client.framework.module.AppModule;

public class WordTestingModule extends AppModule {
    @Override
    public void init() {

    }
}
