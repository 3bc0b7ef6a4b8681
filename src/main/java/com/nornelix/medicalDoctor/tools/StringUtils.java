package com.nornelix.medicalDoctor.tools;

import java.math.BigDecimal;

/**
 * Number formatting for chart labels.
 */
public class StringUtils {

    /**
     * Rounds half up to at most scale decimals and drops trailing zeros, e.g. (3.456f, 2) gives
     * "3.46", (2.5f, 2) gives "2.5", (7f, 2) gives "7".
     */
    public static String double2String(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Float.toString gives the short decimal form, so half-up works on the digits as written.
        // For example, 2.675f rounds to 2.68, not to 2.67 from its exact binary value.
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Zero, including -0f, is returned as "0" directly, because stripTrailingZeros leaves
        // values like 0.00 unchanged on older Java versions.
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }
}
