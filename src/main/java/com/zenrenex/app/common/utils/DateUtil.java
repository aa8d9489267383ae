/*
 * Formats epoch-millisecond timestamps with a pattern. It also turns an elapsed duration into one
 * coarse unit, using the MINUTE, HOUR and DAY constants.
 */
package com.zenrenex.app.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 按 pattern 格式化时间戳
     *
     * @param stamp   时间戳，单位毫秒 (epoch milliseconds)
     * @param pattern 例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String simpleFormatUnixTime(long stamp, String pattern) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(stamp));
    }

    /**
     * 经过的时长转成 "5分钟"、"3小时"、"2天"、"1个月"、"1年"，调用方再加 "前"。
     * 不足1分钟（或为负数）时返回 "1分钟"。
     *
     * @param elapsedMs 经过的毫秒数
     */
    public static String getStringTimeFormY(long elapsedMs) {
        // Integer division truncates. For example, 150000ms gives 2分钟 and 59 min 59 s gives 59分钟.
        if (elapsedMs < HOUR) {
            return Math.max(1, elapsedMs / MINUTE) + "分钟";
        }
        if (elapsedMs < DAY) {
            return elapsedMs / HOUR + "小时";
        }
        // A month counts as 30 days and a year as 365. For example, 45 days gives 1个月, 364 days
        // gives 12个月 and 400 days gives 1年.
        long days = elapsedMs / DAY;
        if (days < 30) {
            return days + "天";
        }
        if (days < 365) {
            return days / 30 + "个月";
        }
        return days / 365 + "年";
    }
}
