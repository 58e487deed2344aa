/*
 * Vendor keys; PushHandlerFactory maps five of them to handlers and registers the chosen one.
 */
package com.cyvofen.framework.push;

public interface VendorNames {
    String huaweiVendor = "huawei";
    String miVendor = "mi";
    String meizuVendor = "meizu";
    String oppoVendor = "oppo";
    String vivoVendor = "vivo";
    String xingeVendor = "xingge";

    String getuiVendor = "getui";
    String jpushVendor = "jpush";
}
