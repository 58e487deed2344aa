/*
 * String constants naming common analytics events, shared by the stats code so every caller
 * reports the same event names.
 */
package com.cyvofen.client.business.stats.events;

/**
 * 通用事件打点
 */
public class CommonEvents {
    public static final String accountRegister = "account-register";

    public static final String mainStudy = "main-study";

    public static final String newUserHint = "new-user-hint";

    public static final String detentionTestEvent = "detention-test-event";

    public static final String notifyPopup = "notify-popup";

    public static final String cakeCommon = "cake-common";
}
