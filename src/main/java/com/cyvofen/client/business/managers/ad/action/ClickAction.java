/*
 * Contract for responding to an ad click: perform() returns whether the click was handled.
 */
package com.cyvofen.client.business.managers.ad.action;

public interface ClickAction {
    boolean perform();
}
