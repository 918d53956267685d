package com.huawei.eturboutils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Description num utils.
 *
 */
public class NumUitls {

    /**
     * replace ISDN digital to ****
     *
     * @param strFromDB
     * @param isdn
     * @return
     */
    public static String desensitization(final String strFromDB, final String isdn) {
        // A null or empty isdn returns the text unchanged. Otherwise strFromDB must be non-null.
        if (TextUtils.isEmpty(isdn)) {
            return strFromDB;
        }
        // Example: "12345678901" becomes "123****8901". Numbers shorter than 8 characters are
        // masked entirely. Every occurrence is replaced.
        String regex = (isdn.length() < 8) ? "****" : isdn.substring(0, 3) + "****" +
                isdn.substring(7);
        return strFromDB.replace(isdn, regex);
    }

    /**
     * change string to int
     *
     * @param value
     * @return
     */
    public static int numberFormatInt(final String value) {
        int ret = -1;
        try {
            // A null or non-numeric value also yields -1, which cannot be told apart from a parsed
            // "-1".
            ret = Integer.parseInt(value);
        } catch (NumberFormatException nel) {
            Log.d("NumberUtil", "NumberFormatException");
        }
        return ret;
    }

}
