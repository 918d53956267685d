/*
 * Static helpers that read device data: the percent of RAM and of external storage in use, an int
 * returned by a no-argument method called through reflection, and a number taken from
 * space-separated key=value text such as a cell signal string. Failures return a default instead
 * of throwing. The reflection and parsing helpers use Integer.MAX_VALUE to mark an unknown value.
 */
package com.huawei.eturboutils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.huawei.eturboutils.logs.LogUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Description new class to get phone data.
 *
 */
public class PhoneDataUtils {

    private static final String MEMORY = "PhoneDataUtils";

    /**
     * Checks every token, and each one that contains key overwrites the result, so the last match
     * wins. A value that is not an integer gives -1 through NumUitls.numberFormatInt, and no match
     * keeps defaultValue.
     */
    private static int getPhoneValue(String key, int defaultValue, String[] strings) {
        int value = defaultValue;
        for (int index0 = 0; index0 < strings.length; index0++) {
            String str = strings[index0];
            if (str != null && str.contains(key)) {
                String[] strings2 = str.split("=");
                if (strings2.length > 1) {
                    value = NumUitls.numberFormatInt(strings2[1]);
                }
            }
        }
        return value;
    }

    /**
     * get  private int method .
     *
     * @param cls
     * @param obj
     * @param method
     * @return int  value
     **/
    public static int getPrivateIntMethod(Class cls, Object obj, String method) {
        Object object = null;
        try {
            // getMethod finds only public methods, inherited ones included; lookup and call errors
            // are logged and leave object null.
            Method method1 = cls.getMethod(method);
            method1.setAccessible(true);
            object = method1.invoke(obj);
        } catch (NoSuchMethodException e) {
            LogUtils.printException("setCellInfoListRate NoSuchMethodException");
        } catch (InvocationTargetException e) {
            LogUtils.printException("setCellInfoListRate InvocationTargetException");
        } catch (IllegalAccessException e) {
            LogUtils.printException("setCellInfoListRate IllegalAccessException");
        }
        // A failed call or a non-Integer result maps to Integer.MAX_VALUE, the unknown marker the
        // callers test for.
        if (object != null &&  object instanceof Integer) {
            return (Integer) object;
        } else {
            return Integer.MAX_VALUE;
        }

    }

    /**
     * get used memory size.
     *
     * @param context
     * @return memory size
     */
    public static int getUsedMemory(Context context) {
        LogUtils.debugVipSpeed(MEMORY, "getUsedMemory");
        if (context == null) {
            return 0;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Percent used, with integer division: availMem 3 GB of a totalMem of 8 GB gives 300/8 =
        // 37 percent free, so 63 is returned.
        return 100 - (int) (memoryInfo.availMem * 100 / memoryInfo.totalMem);
    }

    /**
     * get used internal storage size.
     *
     * @param context
     * @return internal storage size
     */
    public static int getUsedStorage(Context context) {
        LogUtils.debugVipSpeed(MEMORY, "getUsedStorage");
        if (context == null) {
            return 0;
        }
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        // Reports 0 when external storage is not mounted, the same result as for a null context.
        if (!sdCardExist) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long totalBytes = statFs.getTotalBytes();
        long availableBytes = statFs.getFreeBytes();
        return 100 - (int) (availableBytes * 100 / totalBytes);
    }

    /**
     * split cell info string and get the value of key.
     *
     * @param cellInfo
     * @param key
     * @return int value
     */
    public static int splitCellInfoValue(String cellInfo, String key) {
        if (cellInfo == null) {
            return Integer.MAX_VALUE;
        }
        int value = Integer.MAX_VALUE;
        // Example: cellInfo "mCi=1234 mPci=5" with key "mCi=" splits into two tokens. The token
        // "mCi=1234" then splits on '=' into "mCi" and "1234", and 1234 is returned.
        if (cellInfo.contains(key)) {
            String[] strings = cellInfo.split(" ");
            value = getPhoneValue(key, Integer.MAX_VALUE, strings);
        }
        return value;
    }



}
