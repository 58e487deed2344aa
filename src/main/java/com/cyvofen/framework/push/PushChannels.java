/*
 * String constants naming push channels in a "_push" suffixed form, separate from the shorter
 * vendor keys in VendorNames such as "huawei".
 */
package com.cyvofen.framework.push;

public class PushChannels {
    public final static String getuiPush = "getui_push"; //个推
    public final static String jpushPush = "jpush_push"; //极光

    public final static String xingePush = "xinge_push";
    public final static String oppoPush = "oppo_push";
    public final static String vivoPush = "vivo_push";
    public final static String meizuPush = "meizu_push";
    public final static String xiaomiPush = "xiaomi_push";
    public final static String huaweiPush = "huawei_push";
}
