/*
 * Copies a school search result's name, description, id and university flag into a plain holder;
 * unlike PositionItem, it replaces no null text with an empty string.
 */
package com.cyvofen.main.activity.userinfo.data;

import com.cyvofen.online.unified_user_service.SearchSchoolItem;

public class SchoolItem {
    public boolean university;
    public String schoolName;
    public String description;
    public int schoolId;

    public static SchoolItem fromSearchSchoolItem(SearchSchoolItem item) {
        SchoolItem schoolItem = new SchoolItem();
        schoolItem.description = item.getDescrp();
        schoolItem.schoolName = item.getSchool_name();
        schoolItem.schoolId = item.school_id;
        schoolItem.university = item.is_university;
        return schoolItem;
    }
}
