// Stand-in for the QQ open API (com.tencent.mobileqq.openpay, a vendor jar served by no registry).
package com.tencent.mobileqq.openpay.api;

/** The QQ app's open API. */
public interface IOpenApi {

    boolean isMobileQQInstalled();
}
