package com.huawei.eturboutils.logs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrappers over private SharedPreferences files named by sharedPreName. Missing keys return
 * false, 0, 0L or null unless a default is given.
 */
public class SharePreferencesUtils {
    /**
     * getBoolean
     * @param context
     * @param sharedPreName
     * @param key
     * @return boolean
     */
    public static boolean getBoolean(Context context, String sharedPreName, String key) {
        return getBoolean(context, sharedPreName, key, false);
    }
    /**
     * getInt
     * @param context
     * @param sharedPreName
     * @param key
     * @return int
     */
    public static int getInt(Context context, String sharedPreName, String key) {
        return getInt(context, sharedPreName, key, 0);
    }

    /**
     * getLong
     * @param context
     * @param sharedPreName
     * @param key
     * @return long
     */
    public static long getLong(Context context, String sharedPreName, String key) {
        return getLong(context, sharedPreName, key, (long) 0);
    }

    /**
     * getString
     * @param context
     * @param sharedPreName
     * @param key
     * @return String
     */
    public static String getString(Context context, String sharedPreName, String key) {
        // The default is null, so callers must check the result; ProvinceUtil uses
        // TextUtils.isEmpty.
        return getString(context, sharedPreName, key, null);
    }

    /**
     * putBoolean
     * @param context
     * @param sharedPreName
     * @param key
     * @param value
     */
    public static void putBoolean(Context context, String sharedPreName, String key, boolean value) {
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // ignored. The same applies to every put method.
        SharedPreferences.Editor editor = getSharedPreferences(context, sharedPreName).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * putInt
     * @param context
     * @param sharedPreName
     * @param key
     * @param value
     */
    public static void putInt(Context context, String sharedPreName, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, sharedPreName).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * putLong
     * @param context
     * @param sharedPreName
     * @param key
     * @param value
     */
    public static void putLong(Context context, String sharedPreName, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, sharedPreName).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * putString
     * @param context
     * @param sharedPreName
     * @param key
     * @param value
     */
    public static void putString(Context context, String sharedPreName, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context, sharedPreName).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * getBoolean
     * @param context
     * @param sharedPreName
     * @param key
     * @param defValue
     * @return Boolean
     */
    public static boolean getBoolean(Context context, String sharedPreName, String key,
        boolean defValue) {
        // Reading a key stored as another type throws ClassCastException from SharedPreferences.
        return getSharedPreferences(context, sharedPreName).getBoolean(key, defValue);
    }

    /**
     * getInt
     * @param context
     * @param sharedPreName
     * @param key
     * @param defValue
     * @return int
     */
    public static int getInt(Context context, String sharedPreName, String key, int defValue) {
        return getSharedPreferences(context, sharedPreName).getInt(key, defValue);
    }

    /**
     * getLong
     * @param context
     * @param sharedPreName
     * @param key
     * @param defValue
     * @return Long
     */
    public static long getLong(Context context, String sharedPreName, String key, long defValue) {
        return getSharedPreferences(context, sharedPreName).getLong(key, defValue);
    }

    /**
     * getString
     * @param context
     * @param sharedPreName
     * @param key
     * @param defValue
     * @return String
     */
    public static String getString(Context context, String sharedPreName, String key,
        String defValue) {

        return getSharedPreferences(context, sharedPreName).getString(key, defValue);
    }

    /**
     * getSharedPreferences
     * @param context
     * @param sharedPreName
     * @return SharePreferences
     */
    private static SharedPreferences getSharedPreferences(Context context, String sharedPreName) {
        // MODE_PRIVATE limits the file to this app. The platform returns the same instance for the
        // same name, so repeated lookups share one in-memory copy.
        return context.getSharedPreferences(sharedPreName, Context.MODE_PRIVATE);
    }
}
