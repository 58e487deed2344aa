// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Chart helpers. */
public final class Utils {
    private Utils() {
    }

    /**
     * The number with digitCount decimals, rounded half up; with separateThousands, groups of three
     * digits are split by separatorChar.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separatorChar) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        String plain = value.toPlainString();
        if (!separateThousands) {
            return plain;
        }
        boolean negative = plain.startsWith("-");
        String digits = negative ? plain.substring(1) : plain;
        int dot = digits.indexOf('.');
        String whole = dot < 0 ? digits : digits.substring(0, dot);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                out.append(separatorChar);
            }
            out.append(whole.charAt(i));
        }
        return (negative ? "-" : "") + out + (dot < 0 ? "" : digits.substring(dot));
    }
}
