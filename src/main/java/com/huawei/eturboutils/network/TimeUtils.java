/*
 * Formats the current time with a pattern chosen by the caller, typically one of the three public
 * constants.
 */
package com.huawei.eturboutils.network;

import com.huawei.eturboutils.logs.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间工具类
 */
public class TimeUtils {
    // yyyyMMdd'T'HHmmss'Z'
    public static String YYYY_MM_DDT_HHmmSSZ = "yyyyMMdd'T'HHmmss'Z'";
    // yyyyMMddHHmmss
    public static String YYYY_MM_DDHHmmSS = "yyyyMMddHHmmss";
    // yyyy-MM-dd HH:mm:ss
    public static String YYYY_MM_DD_HHmmSS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 返回当前日期,格式根据传入参数决定
     *
     * @param dateType 需要的格式
     * @return 返回当前日期,格式根据传入参数决定
     */
    public static String getCurrentDate(String dateType) {
        LogUtils.debugVipSpeed("TimeUtils", "getCurrentDate");
        java.util.Calendar time = Calendar.getInstance();
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; it
        // uses the default time zone and locale, and the 'Z' in the first pattern is quoted
        // literal text.
        SimpleDateFormat sdf = new SimpleDateFormat(dateType);
        String currentDate = sdf.format(time.getTime());
        return currentDate;
    }
}
