/*
 * Maps the numeric school-type codes to localized display names taken from string resources. Codes
 * 1 to 5 each have a label. TYPE_UNKNOWN, any other code and a null context all return null, so
 * callers must handle a null label.
 */
package com.cyvofen.main.activity.userinfo.school;

import android.content.Context;

import com.veldetro.andriod.care.R;

public class SchoolTypeLabels {

    /**
     * Marks a route with no school type; CategoryViewModel skips loading when the route's first
     * level equals this value.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_MIDDLE = 2;
    public static final int TYPE_HIGH = 3;
    public static final int TYPE_HIGH_VOCATIONAL = 4;
    public static final int TYPE_COLLEGE = 5;

    public static String getSchoolTypeName(final Context context, final int type) {
        if (context == null)
            return null;
        switch (type) {
            case SchoolTypeLabels.TYPE_PRIMARY:
                return context.getString(R.string.userinfo_edit_school_type_primary);
            case SchoolTypeLabels.TYPE_MIDDLE:
                return context.getString(R.string.userinfo_edit_school_type_middle);
            case SchoolTypeLabels.TYPE_HIGH:
                return context.getString(R.string.userinfo_edit_school_type_high);
            case SchoolTypeLabels.TYPE_HIGH_VOCATIONAL:
                return context.getString(R.string.userinfo_edit_school_type_high_vocation);
            case SchoolTypeLabels.TYPE_COLLEGE:
                return context.getString(R.string.userinfo_edit_school_type_college);
            default:
                return null;
        }
    }

}
