/*
 * Sends each message to logcat and appends it to a per-day file under Log/ through
 * FileUtils.createFile. The methods differ only in the tag and the file-name prefix, and
 * printException uses the fixed tag "exception".
 */
package com.huawei.eturboutils.logs;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    public static void debugMgSa(String tag, String msg) {
        Log.d(tag, msg);
        FileUtils.createFile(msg, "Log/", "sasdk-" + getCurrentDate() + ".log");
    }

    public static void debugMgSpeed(String tag, String msg) {
        Log.d(tag, msg);
        FileUtils.createFile(msg, "Log/", "gamespeedsdk-" + getCurrentDate() + ".log");
    }

    public static void debugOpera(String tag, String msg) {
        Log.d(tag, msg);
        FileUtils.createFile(msg, "Log/", "ordersdk-" + getCurrentDate() + ".log");
    }

    public static void debugVipSa(String tag, String msg) {
        Log.d(tag, msg);
        FileUtils.createFile(msg, "Log/", "vipsdk-" + getCurrentDate() + ".log");
    }

    public static void debugVipSpeed(String tag, String msg) {
        Log.d(tag, msg);
        FileUtils.createFile(msg, "Log/", "speedsdk-" + getCurrentDate() + ".log");
    }

    public static void printException(String msg) {
        Log.d("exception", msg);
        FileUtils.createFile(msg, "Log/", "sdk-exception-" + getCurrentDate() + ".log");
    }


    /**
     * The yyyy-MM-dd stamp puts all messages of one day with the same prefix into a single file.
     */
    private static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

}
