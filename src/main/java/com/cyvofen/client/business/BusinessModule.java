package com.cyvofen.client.business;

import com.cyvofen.client.framework.module.AppModule;

public class BusinessModule extends AppModule {

    /**
     * Intentionally empty; this module needs no startup work.
     */
    @Override
    public void init() {

    }
}
