/*
 * Combines an in-memory switch with a stored preference to decide whether the study reminder
 * dialog counts as already shown.
 */
package com.cyvofen.client.business.util;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

/**
 * Whether the study reminder dialog may still show, in this run and for good.
 */
public final class TempStatus {

    public static boolean sRemindStudyDialogEnabled = true;

    private TempStatus() {
    }

    /**
     * True once the study reminder dialog has shown in this run or been answered before.
     */
    public static boolean isRemindStudyOpened() {
        // A preference that was never written reads as true, so only the in-memory flag matters
        // until false is saved.
        return !sRemindStudyDialogEnabled || !PreferenceHelper.getBoolean("pref_remind_study_dialog", true);
    }
}
