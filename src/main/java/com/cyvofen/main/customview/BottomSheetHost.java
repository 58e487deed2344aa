/*
 * Implemented by a screen to hand out the BottomSheetLayout it owns.
 */
package com.cyvofen.main.customview;

import com.flipboard.bottomsheet.BottomSheetLayout;

/** A screen that owns a bottom sheet, in which rich-text word taps open their pop-up. */
public interface BottomSheetHost {

    BottomSheetLayout getBottomSheet();
}
