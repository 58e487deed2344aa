/*
 * Plain constants with no behaviour; OTHERS is the last value and the fallback.
 */
package com.cyvofen.main.utils;

/**
 * Phone makers the app tells apart (matched case-insensitively against Build.MANUFACTURER
 * in enum order); OTHERS when none matches.
 */
public enum DeviceManufacturer {
    HUAWEI, XIAOMI, VIVO, OPPO, MEIZU, SMARTISAN, OTHERS
}
