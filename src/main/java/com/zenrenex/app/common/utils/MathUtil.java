/*
 * Parses amount strings into BigDecimal rounded half-up to two decimals, then prints them either
 * plain or with thousands separators. toScale2 is the shared step that turns blank or unparsable
 * input into zero.
 */
package com.zenrenex.app.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化
 */
public class MathUtil {

    /**
     * 用于显示的金额：保留两位小数并带千分位分隔符，例如 "1234.5" → "1,234.50"。
     * 不加货币符号，调用方在外面写 "元"（如 "可提现%s元"）。空或无法解析时返回 "0.00"。
     */
    public static String priceForAppWithSign(String price) {
        // Locale.US symbols keep the comma for grouping and the dot for decimals whatever the
        // device locale is.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(toScale2(price));
    }

    /**
     * 保留两位小数（四舍五入），例如 "12.345" → "12.35"。空或无法解析时返回 "0.00"。
     */
    public static String stringKeep2Decimal(String number) {
        // toPlainString never uses exponent notation. For example, "1E+3" becomes "1000.00".
        return toScale2(number).toPlainString();
    }

    private static BigDecimal toScale2(String number) {
        BigDecimal value = BigDecimal.ZERO;
        if (!StringUtils.isBlank(number)) {
            try {
                value = new BigDecimal(number.trim());
            } catch (NumberFormatException e) {
                value = BigDecimal.ZERO;
            }
        }
        // Ties round away from zero: "2.005" gives 2.01 and "-2.005" gives -2.01.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
