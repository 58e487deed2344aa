/*
 * Opens CategoryFragment inside SingleFragmentActivity, passing the school type as an int argument
 * and using that type's label from SchoolTypeLabels as the screen title.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.app.Activity;
import android.os.Bundle;

import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels;

/**
 * Opens the school catalogue at one school type (SchoolTypeLabels), in CategoryFragment.
 */
public final class CategoryLauncher {

    /**
     * Key that CategoryFragment reads back from its arguments.
     */
    static final String ARG_SCHOOL_TYPE = "school_type";

    private CategoryLauncher() {
    }

    public static void start(Activity activity, int schoolType) {
        Bundle args = new Bundle();
        args.putInt(ARG_SCHOOL_TYPE, schoolType);
        SingleFragmentActivity.start(activity, CategoryFragment.class, args,
                SchoolTypeLabels.getSchoolTypeName(activity, schoolType));
    }
}
