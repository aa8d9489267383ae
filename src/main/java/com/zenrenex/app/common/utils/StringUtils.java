/*
 * Checks strings for blankness, mainland mobile number format and 18-digit ID numbers. The ID
 * check also verifies the check character using the two tables.
 */
package com.zenrenex.app.common.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    /** 身份证前17位的加权因子 (ISO 7064 MOD 11-2) */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以11的余数对应的校验码 */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null、"" 或只含空白字符时返回 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 或 "" 时返回 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 大陆手机号：11位数字，以1开头，第二位为3-9
     */
    public static boolean isPhoneNumber(String phone) {
        // matches requires the whole string to fit. For example, 13812345678 passes and
        // 12812345678 fails on its second digit.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18位身份证号：17位数字加一位校验码（数字或X/x），校验码必须正确
     */
    public static boolean isIdCard(String card) {
        // The regex guarantees that the first 17 characters are digits, so subtracting '0' yields
        // 0-9.
        if (card == null || !card.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Worked case: seventeen 1s give a weight sum of 100, and 100 mod 11 is 1, so the expected
        // check character is '0'. The last character is upper-cased, so 'x' matches 'X'.
        return ID_CHECK_CODES[sum % 11] == Character.toUpperCase(card.charAt(17));
    }
}
