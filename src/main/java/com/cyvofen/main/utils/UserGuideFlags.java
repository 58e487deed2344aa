/*
 * Stores the four guide-shown bits (values 1, 2, 4, 8) in a single int preference. Each setter
 * reads the current value, changes bits and writes the whole int back.
 */
package com.cyvofen.main.utils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

/**
 * 老用户引导页的标记
 */
public final class UserGuideFlags {
    public static final int FLAG_FIRST_GUIDE = 1 << 0;
    public static final int FLAG_SECOND_GUIDE = 1 << 1;
    public static final int FLAG_THIRD_GUIDE = 1 << 2;
    public static final int FLAG_FOURTH_GUIDE = 1 << 3;

    private UserGuideFlags() {
    }

    public static int getGuideFlags() {
        return PreferenceHelper.getInt("pref_old_user_guide_flags");
    }

    public static void setGuideFlags(int flags) {
        PreferenceHelper.putInt("pref_old_user_guide_flags", flags);
    }

    public static boolean isFirstGuideShown() {
        return (getGuideFlags() & FLAG_FIRST_GUIDE) > 0;
    }

    // 仅在第一个标记已设置且给定标记尚未设置时返回 true
    public static boolean shouldShowGuide(int guide) {
        int flags = getGuideFlags();
        // Example: flags 0b0011 and guide FLAG_THIRD_GUIDE (4) gives 3&1 = 1 and 3&4 = 0, so the
        // result is true.
        return ((flags & FLAG_FIRST_GUIDE) > 0) && ((flags & guide) == 0);
    }

    public static void addGuideFlags(int flag) {
        // OR keeps the bits already set; several flags can be passed combined.
        setGuideFlags(getGuideFlags() | flag);
    }

    public static void setFirstAndSecondGuideShown() {
        setGuideFlags(getGuideFlags() | FLAG_FIRST_GUIDE | FLAG_SECOND_GUIDE);
    }

    public static void switchToSecondGuide() {
        // Example: 0b0001 becomes 0b0010. With the first bit cleared, shouldShowGuide then returns
        // false for every guide.
        setGuideFlags((getGuideFlags() & ~FLAG_FIRST_GUIDE) | FLAG_SECOND_GUIDE);
    }

    public static boolean isSecondGuideShown() {
        return (getGuideFlags() & FLAG_SECOND_GUIDE) > 0;
    }

    public static void clearSecondGuide() {
        setGuideFlags(getGuideFlags() & ~FLAG_SECOND_GUIDE);
    }
}
