package com.cyvofen.client.business;

import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.common.picparser.PicParser;

import kotlin.Unit;

public class BusinessModule extends AppModule {

    /**
     * Image loading is set up here, before any screen loads a picture.
     */
    @Override
    public void init() {
        PicParser.init(getApplication(), builder -> Unit.INSTANCE);
    }
}
