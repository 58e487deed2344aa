/*
 * update only resets the school-mode cache, so the next config read goes to storage again.
 */
package com.cyvofen.main.utils.cake;

import com.cyvofen.main.utils.school.SchoolModeUtils;

/** Keeps the learn tab's idea of the new ("cake") learning mode current. */
public final class CakeModeHelper {

    private CakeModeHelper() {
    }

    /** Makes the next school-mode question read the stored config afresh. */
    public static void update() {
        SchoolModeUtils.reload();
    }
}
