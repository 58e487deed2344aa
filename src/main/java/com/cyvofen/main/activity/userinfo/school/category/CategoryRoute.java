/*
 * Tracks the path a user has drilled into through up to four category levels, as a stack whose
 * bottom entry holds an integer school type at level one and whose later entries hold string
 * values at levels two to four. pushRoot works only on an empty route; each later pushNext adds
 * one level, and popRoute steps back one. buildTitle and the getters read the stack from bottom to
 * top, to build a breadcrumb title and to look up the value chosen at a given level.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.content.Context;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels;
import com.veldetro.andriod.care.R;

import java.util.Stack;

class CategoryRoute
{
    public static final String TAG = "CategoryRoute";

    static class RouteEntry
    {
        public int level;
        public Object value;

        RouteEntry(Object value, int level) {
            this.level = level;
            this.value = value;
        }

        @Override
        public String toString() {
            return "{" + value + "," + level + "}";
        }
    }

    public static class CategoryLevel
    {
        public static final int LEVEL_ONE   = 1;
        public static final int LEVEL_TWO   = 2;
        public static final int LEVEL_THREE = 3;
        public static final int LEVEL_FOUR  = 4;

        /**
         * Caps the level at four: 3 gives 4, while 4 or anything higher comes back unchanged,
         * which pushNext reads as "no deeper level".
         */
        public static int nextLevel(int lv)
        {
            if (lv >= LEVEL_FOUR) {
                return lv;
            } else {
                return lv + 1;
            }
        }
    }

    private Stack<RouteEntry> routes = new Stack<>();

    /**
     * Stack.pop throws EmptyStackException on an empty route, so call this only after a successful
     * push.
     */
    public void popRoute()
    {
        // 1. pop stack
        RouteEntry e = routes.pop();
        Logger2.info(TAG, "%s", e==null?"null":e.toString());
    }

    public boolean pushRoot(int root)
    {
        if (!routes.isEmpty()) {
            return false;
        }
        final RouteEntry entry = new RouteEntry(root, CategoryLevel.LEVEL_ONE);
        routes.push(entry);
        return true;
    }

    public boolean pushNext(String value)
    {
        if (routes.isEmpty()) {
            return false;
        }
        final RouteEntry top = routes.peek();
        final int nextLevel = CategoryLevel.nextLevel(top.level);
        // Returns false once the top entry is at level four, so the route never holds more than
        // four entries.
        if (nextLevel == top.level) {
            return false;
        }
        final RouteEntry entry = new RouteEntry(value, nextLevel);
        routes.push(entry);
        return true;
    }

    public String buildTitle(Context context)
    {
        StringBuffer title = new StringBuffer();
        title.append(context.getString(R.string.userinfo_category_all));
        // Index order on a Stack runs from bottom to top, so pushRoot(2) followed by pushNext("A")
        // yields the all-categories label, then " / " and the name of school type 2, then " / A".
        for (int i = 0; i < routes.size(); i++) {
            final String splitter = " / ";
            title.append(splitter);
            if (routes.get(i).level == CategoryLevel.LEVEL_ONE) {
                title.append(SchoolTypeLabels.getSchoolTypeName(context, (Integer) routes.get(i).value));
            } else {
                title.append(routes.get(i).value);
            }
        }
        return title.toString();
    }

    public String getLevelTwo()
    {
        return (String) findValue(CategoryLevel.LEVEL_TWO);
    }

    public String getLevelThree()
    {
        return (String) findValue(CategoryLevel.LEVEL_THREE);
    }

    public String getLevelFour()
    {
        return (String) findValue(CategoryLevel.LEVEL_FOUR);
    }

    public int getLevelOneId()
    {
        Object v = findValue(CategoryLevel.LEVEL_ONE);
        return v == null ? -1 : (Integer) v;
    }

    private Object findValue(int level)
    {
        for (RouteEntry entry : routes) {
            if (entry.level == level) {
                return entry.value;
            }
        }
        return null;
    }
}
