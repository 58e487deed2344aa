/*
 * Offers an app-store install sheet when the host has a bottom sheet, then logs a click statistic
 * either way, tagged by page type.
 */
package com.cyvofen.main.wiki.click;

import android.view.View;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.util.BottomSheetUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class WordShareClickListener extends WikiActionBase implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        final BottomSheetLayout bottomSheet = host.getBottomSheet();
        if (bottomSheet != null) {
            BottomSheetUtils.showAppStoreBottomSheet(host.getContext(), bottomSheet, "com.cyvofen.dict", "安装方式", null);
        }

        String sourceType;
        int aSourceType = adapter.getPageType();
        // Page type 2 maps to word_list and 4 to word_search; every other value, including unknown
        // ones, is reported as main_study.
        if (aSourceType == 2) {
            sourceType = "word_list";
        } else if (aSourceType == 4) {
            sourceType = "word_search";
        } else {
            sourceType = "main_study";
        }
        StatsManager.getInstance().logEventWithSource(host.getContext(), 1, "word_wiki", "word_wiki", "cyvofen", "btn_click", "get_bcz_dict", sourceType);
    }
}
