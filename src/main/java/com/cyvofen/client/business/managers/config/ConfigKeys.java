/*
 * Holds three config entry keys as string constants.
 */
package com.cyvofen.client.business.managers.config;

public interface ConfigKeys {
    String dialogDetentionInStudy = "CONFIG_DIALOG_DETENTION_IN_STUDY";
    String circleBanner = "CONFIG_CIRCLE_BANNER";
    String ireadingButton = "CONFIG_IREADING_BUTTON";
}
