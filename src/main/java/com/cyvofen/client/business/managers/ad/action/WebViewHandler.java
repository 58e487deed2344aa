/*
 * Opens the action's link inside the app's ad web activity; only an empty link counts as failure.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.text.TextUtils;

import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;

public class WebViewHandler extends BaseActionHandler {
    @Override
    public boolean perform() {
        if (TextUtils.isEmpty(action.link)) return false;
        BczWebActivityIntentFactory.AdWeb.go(getContext(), action.link);
        return true;
    }
}
