/*
 * Lets CollectManager read a screen's word and context and set its collect control's enabled and
 * collected states.
 */
package com.cyvofen.main.collect;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;

/**
 * 收藏/取消逻辑的接口
 */
public interface CollectView {

    void setCollectEnabled(boolean enabled);

    void setCollectedState(boolean isCollected);

    CollectWordRecord getCollectWord();

    Context getContext();
}
