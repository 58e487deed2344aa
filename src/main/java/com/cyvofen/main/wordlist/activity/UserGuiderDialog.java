/*
 * Shows a one-time, two-page full-screen guide in a dialog that back presses and outside taps
 * cannot cancel. show checks and clears a stored preference flag, then opens the dialog with page
 * one. Each tap on a page goes through onClick, which swaps in page two and dismisses the dialog
 * on the next tap.
 */
package com.cyvofen.main.wordlist.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.veldetro.andriod.care.R;

public class UserGuiderDialog implements View.OnClickListener {

    private Dialog dialog;

    private static final String KEY_NEED_SHOW_GUIDER = "need_show_guider";

    public static boolean shouldShowGuider() {
        return PreferenceHelper.getBoolean(KEY_NEED_SHOW_GUIDER, true);
    }

    public void show(final Activity activity) {

        if (!shouldShowGuider()) {
            return;
        }

        // The flag is cleared before the dialog appears, so later calls return early even if the
        // user never reaches page two.
        PreferenceHelper.putBoolean(KEY_NEED_SHOW_GUIDER, false);

        dialog = new Dialog(activity, R.style.popupDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        showPart(activity, R.layout.wordlist_user_guider_part_1);
    }

    private void showPart(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        view.setOnClickListener(this);

        // Stretches the dialog window to fill the screen; this is reapplied on every page swap.
        Window w = dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setContentView(view, layoutParams);
    }

    @Override
    public void onClick(View v) {
        // v is the inflated root of a page layout, so those roots must carry these ids for taps to
        // advance or close the guide.
        if (v.getId() == R.id.wordlist_user_guider_part_1) {

            showPart(v.getContext(), R.layout.wordlist_user_guider_part_2);
        } else if (v.getId() == R.id.wordlist_user_guider_part_2) {
            dialog.dismiss();
        }

    }
}
