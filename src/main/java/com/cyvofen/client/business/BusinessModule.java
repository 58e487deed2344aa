package com.cyvofen.client.business;

import com.cyvofen.client.framework.d.AppModule;

public class BusinessModule extends AppModule {

    /**
     * Intentionally empty; this module needs no startup work.
     */
    @Override
    public void init() {

    }
}
