/*
 * Builds a bottom sheet view in code and shows it in the given BottomSheetLayout. The view is a
 * vertical list with a title row and one row per app that can handle a market details link for the
 * package. Tapping a row opens its intent through JumpUtils, dismisses the sheet and passes the
 * tapped view to the optional listener.
 */
package com.cyvofen.client.business.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Bottom sheets the app shows.
 */
public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    /**
     * A sheet titled title listing the app stores that can install packageName (a browser when
     * there is none); a tap opens the store, closes the sheet and tells onChosen, if given.
     */
    public static void showAppStoreBottomSheet(final Context context, final BottomSheetLayout sheet,
            String packageName, String title, final View.OnClickListener onChosen) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(32, 24, 32, 24);
        list.addView(titleView);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // Asked with no flags; every activity that matches the market link is listed.
        java.util.List<ResolveInfo> stores = context.getPackageManager().queryIntentActivities(market, 0);
        if (stores.isEmpty()) {
            // No app handles the market link, so the only row opens the same details page as an
            // https link.
            list.addView(item(context, sheet, "浏览器", web, onChosen));
        }
        for (ResolveInfo store : stores) {
            // A copy of the market intent pinned to this store's activity, so the tap opens that
            // store directly instead of asking the system to choose.
            Intent intent = new Intent(market).setClassName(store.activityInfo.packageName, store.activityInfo.name);
            list.addView(item(context, sheet, String.valueOf(store.loadLabel(context.getPackageManager())),
                    intent, onChosen));
        }
        sheet.showWithSheetView(list);
    }

    private static View item(final Context context, final BottomSheetLayout sheet, String label, final Intent intent,
            final View.OnClickListener onChosen) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(v -> {
            // open adds FLAG_ACTIVITY_NEW_TASK and swallows a missing or forbidden target, so the
            // sheet still closes if the store cannot be started.
            JumpUtils.open(context, intent);
            sheet.dismissSheet();
            if (onChosen != null) {
                onChosen.onClick(v);
            }
        });
        return view;
    }
}
