/*
 * Declares an empty class with no members or behavior.
 */
package com.cyvofen.client.business.util;

public class LocationUtils {
}
