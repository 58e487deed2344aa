// Stands in for com.flipboard:bottomsheet-core (BottomSheetLayout), which no served registry has.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A layout over its content that shows one sheet view at its bottom until dismissed. */
public class BottomSheetLayout extends FrameLayout {
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows sheetView at the bottom, in place of a sheet already showing. */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        this.sheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
    }
}
