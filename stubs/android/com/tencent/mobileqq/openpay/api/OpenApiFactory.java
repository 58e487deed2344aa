// Stand-in for the QQ open API (com.tencent.mobileqq.openpay, a vendor jar served by no registry).
package com.tencent.mobileqq.openpay.api;

import android.content.Context;

/** Hands out the QQ open API; the stand-in's reports QQ as not installed. */
public final class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return () -> false;
    }
}
