/*
 * Launches the Weixin mini program given by the action's mini_program_id and mini_program_path. It
 * returns false when the id is empty or Weixin is not installed.
 */
package com.cyvofen.client.business.managers.ad.action;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.auth.WeixinAuthHelper;
import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;

public class MiniProgramHandler extends BaseActionHandler {
    @Override
    public boolean perform() {
        if (TextUtils.isEmpty(action.mini_program_id)) {
            return false;
        }

        Context context = getContext();
        if (ThirdpartyAuthDelegate.isWeixinInstalled(context)) {
            WeixinAuthHelper.getInstance().launchMiniProgram(context, action.mini_program_id, action.mini_program_path);
            // Success is reported as soon as the launch is requested.
            return true;
        }

        return false;
    }
}
