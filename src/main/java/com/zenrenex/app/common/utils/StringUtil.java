package com.zenrenex.app.common.utils;

/**
 * 与 StringUtils.isEmpty 相同
 */
public class StringUtil {

    /**
     * null 或 "" 时返回 true
     */
    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }
}
