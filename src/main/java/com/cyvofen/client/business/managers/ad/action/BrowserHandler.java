/*
 * Opens the action's link in an external browser through JumpUtils, returning false for an empty
 * link so that a backup can run.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.text.TextUtils;

import com.cyvofen.client.business.util.JumpUtils;

public class BrowserHandler extends BaseActionHandler {
    @Override
    public boolean perform() {
        if (TextUtils.isEmpty(action.link)) {
            return false;
        }

        return JumpUtils.redirectToBrowser(getContext(), action.link);
    }
}
