/*
 * Maps the four education level codes, 1 to 4, to their string resources through a static table
 * filled once when the class loads. getLabel then turns a code into a localized label using a
 * Context.
 */
package com.cyvofen.main.activity.userinfo.data;

import android.content.Context;
import android.util.SparseIntArray;

import com.veldetro.andriod.care.R;

public class EducationLevel {

    /**
     * 专科
     */
    public static final int COLLEGE_LEVEL = 1;

    /**
     * 本科
     */
    public static final int BACHELOR_LEVEL = 2;

    /**
     * 研究生
     */
    public static final int POST_GRADUATE_LEVEL = 3;

    /**
     * 博士
     */
    public static final int PHD_LEVEL = 4;

    private static SparseIntArray labelResIds = new SparseIntArray();

    static {
        labelResIds.put(PHD_LEVEL, R.string.userinfo_edit_edu_phd);
        labelResIds.put(POST_GRADUATE_LEVEL, R.string.userinfo_edit_edu_post_graduate);
        labelResIds.put(BACHELOR_LEVEL, R.string.userinfo_edit_edu_bachelor);
        labelResIds.put(COLLEGE_LEVEL, R.string.userinfo_edit_edu_college);
    }

    public static String getLabel(Context context, int edu_level) {
        // A code outside 1 to 4, such as 0 or 5, has no entry and gets -1, so getLabel returns
        // null instead of calling getString.
        int resId = labelResIds.get(edu_level, -1);
        if (resId == -1) {
            return null;
        }
        return context.getString(resId);
    }
}
