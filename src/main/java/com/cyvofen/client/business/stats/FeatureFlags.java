/*
 * Exposes one compile-time constant, ENABLED, fixed at true, in a class that cannot be
 * instantiated.
 */
package com.cyvofen.client.business.stats;

public class FeatureFlags {

    public final static boolean ENABLED = true;

    private FeatureFlags() {

    }

}
