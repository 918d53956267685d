// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.util;

import java.util.Calendar;
import java.util.Date;

/** Date comparisons for chat headers. */
public final class PeldavikDateUtil {
    private PeldavikDateUtil() {
    }

    public static boolean isDateEqualIgnoreTime(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        Calendar a = Calendar.getInstance();
        a.setTime(date1);
        Calendar b = Calendar.getInstance();
        b.setTime(date2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
