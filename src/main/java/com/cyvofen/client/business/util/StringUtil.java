/*
 * Static checks on account strings against precompiled patterns, plus small rewrites of hashes,
 * URLs and multi-line text.
 */
package com.cyvofen.client.business.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and small rewrites of strings: accounts, URLs, meanings.
 */
public final class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * A 1 followed by exactly ten digits; a leading "+" or a country code fails.
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private StringUtil() {
    }

    public static boolean isValidEmailAddr(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isValidMobilePhone(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isAllLetters(String s) {
        // Tests UTF-16 units, so Chinese characters count as letters; "" is rejected.
        return s != null && !s.isEmpty() && s.chars().allMatch(Character::isLetter);
    }

    /**
     * The 32-digit MD5 of the text, in lower or upper case.
     */
    public static String md5Hex(String s, boolean lowerCase) {
        // "%32s" left-pads a shorter hex string with spaces, which then become zeros, so a
        // 30-digit result turns into "00" plus those digits.
        String hex = String.format("%32s", Md5Utils.getStringMD5(s)).replace(' ', '0');
        return lowerCase ? hex : hex.toUpperCase(Locale.US);
    }

    /**
     * The url with "key=value" added to its query.
     */
    public static String appendUrlQueryParam(String url, String keyValue) {
        // "a?x=1" with "y=2" gives "a?x=1&y=2"; keyValue is appended without encoding.
        return url + (url.contains("?") ? "&" : "?") + keyValue;
    }

    /**
     * The text on one line: line breaks become spaces.
     */
    public static String unlines(String s) {
        // The whitespace around each newline collapses to one space: " a \n  b " becomes "a b".
        return s == null ? "" : s.trim().replaceAll("\\s*\\n\\s*", " ");
    }
}
