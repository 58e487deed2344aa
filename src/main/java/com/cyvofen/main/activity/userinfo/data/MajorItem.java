/*
 * Copies a major's id and name from a SchoolMajorItem into a plain holder; a null source yields
 * null rather than an empty item.
 */
package com.cyvofen.main.activity.userinfo.data;

import com.cyvofen.online.unified_user_service.SchoolMajorItem;

public class MajorItem {
    public int majorId;
    public String majorName;

    public static MajorItem fromSchoolMajorItem(SchoolMajorItem data) {
        if (data == null) return null;

        MajorItem majorItem = new MajorItem();
        majorItem.majorId = data.getMajor_id();
        majorItem.majorName = data.getMajor_name();
        return majorItem;
    }
}
