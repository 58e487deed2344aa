/*
 * Extends a ConstraintLayout Group so that setting its visibility also sets it at once on every
 * view the group references, each looked up by id in the parent ConstraintLayout.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/**
 * ConstraintLayout Group whose visibility reaches the referenced views at once: the library's
 * Group only applies it on the next layout pass, so a view shown meanwhile flickers.
 */
public class FixBugGroup extends Group {

    public FixBugGroup(Context context) {
        super(context);
    }

    public FixBugGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixBugGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // The group's own state is set first, and the loop then copies the same value to each
        // member.
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent instanceof ConstraintLayout) {
            for (int id : getReferencedIds()) {
                View view = ((ConstraintLayout) parent).findViewById(id);
                // Ids with no matching view are skipped, and with no ConstraintLayout parent only
                // the group itself changes.
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }
}
