/*
 * Turns an ad item's click configuration into a ClickAction that callers run later through
 * perform(). Each Action's jump_type picks a handler, which then receives the action and context.
 * When both a primary and a backup are present, a CompositeAction runs the backup only if the
 * primary returns false.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.content.Context;

import com.cyvofen.client.business.managers.ad.entity.Action;
import com.cyvofen.client.business.managers.ad.entity.AdItem;
import com.cyvofen.client.framework.log.Logger2;
import com.google.gson.Gson;

public class ActionFactory {

    public static ClickAction createForItem(Context context, AdItem item) {
        // Example: action jump_type 3 with backup_atcion jump_type 1 tries AppLinkHandler first,
        // then WebViewHandler if the app link fails.
        if (null != item.action && null != item.backup_atcion) {
            CompositeAction actions = new CompositeAction();
            actions.addAction(createForAction(context, item.action));
            actions.addAction(createForAction(context, item.backup_atcion));
            return actions;
        } else if (null != item.action) {
            return createForAction(context, item.action);
        } else if (null != item.backup_atcion){
            return createForAction(context, item.backup_atcion);
        } else {
            return new AlwaysSucceedHandler();
        }
    }

    /**
     * action must be non-null, since its jump_type is read before anything else.
     */
    public static ClickAction createForAction(Context context, Action action) {
        BaseActionHandler handler = null;
        switch (action.jump_type) {
            case 1:
                handler = new WebViewHandler();
                break;

            case 2:
                handler = new BrowserHandler();
                break;

            case 3:
                handler = new AppLinkHandler();
                break;

            case 4:
                handler = new MiniProgramHandler();
                break;

            default:
                break;
        }

        // An unknown jump_type is logged as JSON and replaced by a handler that always succeeds,
        // so any backup queued behind it is never reached.
        if (handler == null) {
            Logger2.warn("ActionFactory", "%s", new Gson().toJson(action));
            handler = new AlwaysSucceedHandler();
        }

        handler.action = action;
        handler.context = context;
        return handler;
    }
}
