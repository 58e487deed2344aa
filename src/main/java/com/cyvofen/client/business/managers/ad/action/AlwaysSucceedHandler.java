/*
 * Click handler that does nothing and reports success, used when no usable action exists.
 */
package com.cyvofen.client.business.managers.ad.action;

public class AlwaysSucceedHandler extends BaseActionHandler {
    @Override
    public boolean perform() {
        return true;
    }
}
