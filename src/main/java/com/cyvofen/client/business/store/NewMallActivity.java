/*
 * Web activity that opens the mall page, with custom slide animations. launch uses the fixed mall
 * URL, while launchWithUrl takes any URL. Both pack the user, the URL, a url_strategy of 0 and a
 * fixed title into the extras read by BczWebActivity. Entering slides in from the left, and finish
 * slides out to the right.
 */
package com.cyvofen.client.business.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.webview.ui.BczWebActivity;

public class NewMallActivity extends BczWebActivity {

    public static final String mallUrl = "http://mall.shop.example?trace=app_main";
    public static final String mallHost = "mall.shop.example?trace=app_main";

    @Override
    public void finish() {
        // The exit animation must be set right after super.finish() for Android to apply it to
        // this transition.
        super.finish();
        overridePendingTransition(R.anim.business_push_right_in,
                R.anim.business_push_right_out);
    }

    public static void launch(Context context, UserRecord user) {
        launchWithUrl(context, user, mallUrl);
    }

    /**
     * The context must be an Activity, because it is cast to one for the enter animation; any
     * other Context throws ClassCastException after the activity has already been started.
     */
    public static void launchWithUrl(Context context, UserRecord user, String url) {
        Intent intent = new Intent(context, NewMallActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("user", user);
        b.putString("default_url", url);
        b.putInt("url_strategy", 0);
        b.putString("title", "单词商城");
        intent.putExtras(b);
        context.startActivity(intent);
        //默认左右滑动效果
        ((Activity)context).overridePendingTransition(R.anim.business_push_left_in,
                R.anim.business_push_left_out);
    }

}
