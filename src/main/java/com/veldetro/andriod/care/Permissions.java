/*
 * Holds push-messaging permission names as string constants in a nested class, so other code can
 * refer to each name through a field instead of repeating the literal string.
 */
package com.veldetro.andriod.care;

public final class Permissions {
    public static final class PushPermissions {

        /**
         * Unlike the other names here, this one neither begins nor ends with the application ID.
         */
        public static final String TOP_LEVEL_PERMISSION =
                "com.cyvofen.permission.TOP_LEVEL";

        public static final String PROCESS_PUSH_MSG_PERMISSION =
                "com.veldetro.andriod.care.permission.PROCESS_PUSH_MSG";

        public static final String MIPUSH_RECEIVE_PERMISSION =
                "com.veldetro.andriod.care.permission.MIPUSH_RECEIVE";

        public static final String PUSH_MESSAGE_PERMISSION =
                "com.veldetro.andriod.care.push.permission.MESSAGE";

        public static final String C2D_MESSAGE_PERMISSION =
                "com.veldetro.andriod.care.permission.C2D_MESSAGE";

        /**
         * Ends with the application ID rather than beginning with it.
         */
        public static final String GETUI_SERVICE_PERMISSION =
                "getui.permission.GetuiService.com.veldetro.andriod.care";

        public static final String JPUSH_MESSAGE_PERMISSION =
                "com.veldetro.andriod.care.permission.JPUSH_MESSAGE";
    }
}
