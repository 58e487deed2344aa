/*
 * Opens an ad's deep link. Links beginning with "taobao" go through JumpUtils, and any other link
 * is sent as a generic VIEW intent to whichever app handles the URI.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyvofen.client.business.util.JumpUtils;
import com.cyvofen.client.framework.log.Logger2;

public class AppLinkHandler extends BaseActionHandler {

    private static final String TAOBAO_PREFIX = "taobao";

    @Override
    public boolean perform() {
        if (TextUtils.isEmpty(action.link)) {
            return false;
        }

        String link = action.link;
        if (link.startsWith(TAOBAO_PREFIX)) {
            return JumpUtils.redirectToTaobaoApp(getContext(), link);
        }

        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK is needed because getContext() may return a non-Activity context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(it);
            return true;
        } catch (Exception e) {
            Logger2.error("AppStrategy", "", e);
        }
        return false;
    }
}
