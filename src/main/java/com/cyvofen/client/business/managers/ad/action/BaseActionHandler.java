/*
 * Shared base for the concrete click handlers, holding the Action and Context that ActionFactory
 * assigns after construction.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.content.Context;

import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.managers.ad.entity.Action;

public abstract class BaseActionHandler implements ClickAction {
    Context context;
    Action action;

    /**
     * Falls back to the module-wide context when none was assigned.
     */
    public Context getContext() {
        return null == context ? BusinessModule.getContext() : context;
    }
}
