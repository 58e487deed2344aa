/*
 * Names four fields as constants: icon, text, link, duration.
 */
package com.cyvofen.client.business.managers.config;

public interface ItemFields {
    String icon = "icon";
    String text = "text";
    String link = "link";
    String duration = "duration";
}
